/*
 * Adds a required Long programId to the fields inherited from SessionForm.
 */
package com.galravan.kaco.common.bean.forms

class NewLiveHeartForm(
    var programId: Long
) : SessionForm()
