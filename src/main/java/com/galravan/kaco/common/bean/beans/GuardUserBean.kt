/*
 * Plain holder for one guard user; unlike GuardInfoBean, userId is an Int here.
 */
package com.galravan.kaco.common.bean.beans

data class GuardUserBean(var headPic:String="",
                         var nickname:String="",
                         var surplusDays:Int=0,
                         var userId:Int=0)
