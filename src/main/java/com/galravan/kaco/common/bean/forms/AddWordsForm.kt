package com.galravan.kaco.common.bean.forms

import java.io.Serializable

/**
 * 标签的请求表单
 */
class AddWordsForm(var words: String): Serializable
