/*
 * Five nullable profile strings that stay null when not supplied, with equals and copy generated
 * from all of them.
 */
package com.galravan.kaco.common.bean.forms

data class UserBasicInfoForm(
        var nickname: String? = null,
        var headPic: String? = null,
        var mySign: String? = null,
        var birthDate: String? = null,
        var country: String? = null
) {
}
