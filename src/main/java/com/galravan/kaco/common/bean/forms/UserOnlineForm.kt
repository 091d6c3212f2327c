/*
 * Keeps two flags as strings rather than booleans, each "False" unless set.
 */
package com.galravan.kaco.common.bean.forms

class UserOnlineForm(
        var pushEnable: String= "False",
        var outerMessage: String= "False"
) {
}
