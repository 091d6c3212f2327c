/*
 * Holds three nullable fields, offset, pushOpen and program id, all null unless set.
 */
package com.galravan.kaco.common.bean.forms

class LiveRemindForm(
    var offset: Int? = null,
    var pushOpen: String? = null,
    var programId: Long? = null
)
