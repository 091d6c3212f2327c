package com.galravan.kaco.common.bean.forms

/**
 * 分享直播表单
 */
class ShareLiveForm(
        var programId: Long
)
