package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 青少年模式
 */
data class AdolescentBean(var headPic:String = "", var nickname:String = "", var programs:ArrayList<AdolescentProgramBean> = ArrayList<AdolescentProgramBean>(), var popWin:Boolean = false) : Serializable
