/*
 * Pairs text with an integer drawable; only the drawable lacks a default.
 */
package com.galravan.kaco.common.bean.beans

data class TopDialogBean(var content: String = "", var drawable: Int)
