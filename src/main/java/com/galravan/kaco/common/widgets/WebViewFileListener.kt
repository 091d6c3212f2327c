/*
 * Callback that receives a file path for the implementer to open and check.
 */
package com.galravan.kaco.common.widgets

interface WebViewFileListener {
    fun openAndCheckFile(path : String)
}
