/*
 * A plain class that is neither a data class nor Serializable, whose nickname and programName
 * default to null.
 */
package com.galravan.kaco.common.bean.beans

class FansBean(var anchorUrl: String = "",
               var isJoin: Boolean = false,
               var nickname: String? = null,
               var programName: String? = null)
