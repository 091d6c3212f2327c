package com.galravan.kaco.common.bean.forms

/**
 * 列表请求form
 */
class ContactsForm(
        var userDataTabType: String = "",
        var offset: Int = 0,
)
