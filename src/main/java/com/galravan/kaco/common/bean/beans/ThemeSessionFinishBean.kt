package com.galravan.kaco.common.bean.beans

//节目ID和专场ID
data class ThemeSessionFinishBean(
    var programId: Long = 0,
    var themeSessionId: Int = 0
)
