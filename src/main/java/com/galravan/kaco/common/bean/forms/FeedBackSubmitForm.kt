/*
 * Data class of four required strings with value-based equality and copy.
 */
package com.galravan.kaco.common.bean.forms

data class FeedBackSubmitForm(
    var type: String,
    var email: String,
    var description:String,
    var pics:String
)
