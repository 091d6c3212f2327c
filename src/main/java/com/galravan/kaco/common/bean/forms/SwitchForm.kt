package com.galravan.kaco.common.bean.forms

/**
 *切換頻道或節目
 *
 */
class SwitchForm(
        var fromType: String? = null,
        var programId: Long,//切到哪一個節目id
        var typeCode: String = ""
)
