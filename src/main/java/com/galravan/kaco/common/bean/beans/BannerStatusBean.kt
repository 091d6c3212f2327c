/*
 * A Serializable banner state: a popup flag and an ad code, both defaulted.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class BannerStatusBean(var showPopup:Boolean=false, var adCode:String=""):Serializable
