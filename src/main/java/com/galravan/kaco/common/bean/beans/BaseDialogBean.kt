/*
 * An open Serializable base with optional string, integer and object parameters, each null at
 * first.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

open class BaseDialogBean :Serializable{
    var paramsToString:String?= null
    var paramToInt:Int?= null
    var paramsToObject:Any? = null
}
