/*
 * Serializable data class pairing a list of SingleAccount entries with canAdd and reason strings.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class AccountBean (var canAdd:String = "",
                        var subList:List<SingleAccount> = ArrayList<SingleAccount>(),
                        var reason:String = "") : Serializable
