/*
 * Lower-case operation names for the image screen.
 */
package com.galravan.kaco.common.constant

object ImageActivityOperate {
    const val REPORT = "report"
    const val EDIT = "edit"
    const val SAVE = "save"
    const val PREVIEW = "preview"
}
