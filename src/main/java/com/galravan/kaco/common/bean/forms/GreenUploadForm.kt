/*
 * Holds a call id and image URL, with callType defaulting to "Video".
 */
package com.galravan.kaco.common.bean.forms

class GreenUploadForm(var callId: Long,var imgUrl: String,var callType:String="Video") {
}
