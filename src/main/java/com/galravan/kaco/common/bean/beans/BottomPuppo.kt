/*
 * Data holder for an ad code and title, with an optional JSON config string and an untyped config
 * value.
 */
package com.galravan.kaco.common.bean.beans

data class BottomPuppo(var adCode: String = "", var adTitle: String = "", var extJsonCfg: String? = null, var config: Any? = null)
