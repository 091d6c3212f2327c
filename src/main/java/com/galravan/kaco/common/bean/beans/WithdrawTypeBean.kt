/*
 * Mutable withdrawal type holder; fields default to false or empty strings.
 */
package com.galravan.kaco.common.bean.beans

data class WithdrawTypeBean(var authorized:Boolean = false,
                            var nickname:String = "",
                            var type:String = "")
