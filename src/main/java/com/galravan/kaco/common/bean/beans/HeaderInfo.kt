/*
 * Serializable header data with a ttl, a result string and extension data; extData defaults to a
 * new HeaderInfoExt.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class HeaderInfo(
        var ttl: Int = 0,
        var result: String = "",
        var extData: HeaderInfoExt = HeaderInfoExt()) : Serializable
