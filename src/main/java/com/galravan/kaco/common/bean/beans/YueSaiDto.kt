/*
 * Holds six nullable mutable strings: label1, label2 and icon default to empty, while url, top and
 * type default to null.
 */
package com.galravan.kaco.common.bean.beans

class YueSaiDto(var label1:String?="",var label2:String?="",var url:String?=null,var top:String?=null,var type:String?=null,var icon:String?="")
