package com.galravan.kaco.common.bean.forms

/**
 * 弹幕form类
 */
class DanmuForm(
        var programId: Long,
        var content: String,
        var dmlevel: Int,
        var acceptprogramId: Long? = null
):SessionForm() {
}
