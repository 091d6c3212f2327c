package com.galravan.kaco.common.bean.forms

/**
 * Changes the user's nickname.
 */
data class UpdateUserInfoForm(var nickname: String)
