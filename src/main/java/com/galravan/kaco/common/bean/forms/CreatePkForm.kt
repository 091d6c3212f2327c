/*
 * Adds a nullable giftId, a joinNum, a duration and a programIds string to the fields inherited
 * from SessionForm.
 */
package com.galravan.kaco.common.bean.forms

class CreatePkForm(
        var giftId: Int? = null,
        var joinNum: Int,
        var duration: Int,
        var programIds: String
):SessionForm() {
}
