/*
 * Adds a nullable program id, null by default, to the fields inherited from SessionForm.
 */
package com.galravan.kaco.common.bean.forms

class LiveGiftForm(
    var programId: Long? = null
) : SessionForm()
