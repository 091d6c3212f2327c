/*
 * Pairs a list of guard users with top guard info, both defaulting to empty.
 */
package com.galravan.kaco.common.bean.beans

data class GuardListInfo(var guardList:List<GuardUserBean> = ArrayList(),var topGuardInfo:TopGuardUserInfo = TopGuardUserInfo())
