package com.galravan.kaco.common.bean.forms

/**
 * Changes one photo: type is "Cover" or "Album", logId the photo replaced (empty for a new slot)
 * and pic the new picture (empty to delete).
 */
data class UpdatePhotoForm(
    var type: String = "",
    var logId: String = "",
    var pic: String = ""
)
