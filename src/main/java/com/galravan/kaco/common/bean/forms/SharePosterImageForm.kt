/*
 * Carries the required program id for a share poster image request.
 */
package com.galravan.kaco.common.bean.forms

class SharePosterImageForm(
    var programId: Long
)
