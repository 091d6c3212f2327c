/*
 * Holds a program's id, name and head picture, plus a showGuides flag that defaults to false.
 */
package com.galravan.kaco.common.bean.beans

data class ThemeRoomVO(
    var showGuides: Boolean = false,
    var programId: Long = 0,
    var programName: String = "",
    var headPic: String = ""
)
