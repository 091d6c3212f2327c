/*
 * Carries one optional string that stays null until assigned.
 */
package com.galravan.kaco.common.bean.forms

class FindNewsForm {

    var startAdsVersion:String?=null
}
