/*
 * Greeting words and picture with a UserBasic, freshly constructed by default.
 */
package com.galravan.kaco.common.bean.beans

data class GreetingAutoBean (
        var words:String = "",
        var pic:String = "",
        var friendInfo: UserBasic = UserBasic()
)
