/*
 * Carries a nickname, a headPic and a birthday string; all three must be given, as none has a
 * default.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class CreateAccountForm(var nickname :String, var headPic:String, var birthday:String):Serializable {
}
