/*
 * Data form pairing a log id with a cover picture, both defaulting to null.
 */
package com.galravan.kaco.common.bean.forms

data class SaveCoverForm(var logId: Long? = null,
                         var coverPic: String? = null)
