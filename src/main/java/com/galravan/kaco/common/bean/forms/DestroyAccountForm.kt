/*
 * Holds a reason type, empty by default, and an optional remark, null by default.
 */
package com.galravan.kaco.common.bean.forms

class DestroyAccountForm(
        var reasonType: String = "",
        var remark : String? = null,
) {
}
