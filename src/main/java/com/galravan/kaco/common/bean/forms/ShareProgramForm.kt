package com.galravan.kaco.common.bean.forms

/**
 * 分享节目表单
 */
class ShareProgramForm(
        var programId: Long? = null
) : SessionForm()
