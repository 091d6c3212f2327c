/*
 * Copies the constructor's phone argument into the mutable mobile field during init.
 */
package com.galravan.kaco.common.bean.forms

class GetValidCode(phone:String) {

    var mobile:String=""

    init {
        mobile=phone
    }
}
