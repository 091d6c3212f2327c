package com.galravan.kaco.common.bean.forms

import java.io.Serializable

/**
 * 评价请求form
 */
class EvaluateForm(
        var friendId: Long,
        var content: String,
):Serializable
