/*
 * Data class carrying a nickname and headPic string, both defaulting to empty strings.
 */
package com.galravan.kaco.common.bean.beans

data class PkAnchorInfo(
        var nickname: String = "",
        var headPic: String = "")
