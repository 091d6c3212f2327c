/*
 * Serializable data class where code and sign default to empty strings and the other three fields
 * default to null.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class AgreementData(
        var agreementCode :String = "",
        var sign :String="",
        var agreenebtId:Int? = null,
        var  contentValue : String? =null,
        var title:String? = null
):Serializable
