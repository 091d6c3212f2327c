package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.bean.TplBean

import java.io.Serializable

/**
 *
 * 弹幕对象
 */

class DanmuEvent(var factoryCarPrizeCount: Int = 0//厂商车出现概率
                 , var useing: Boolean = false //true代表打开，false代表关闭
                 , var currentLifeUsed: Boolean = false//当前弹幕活动是否用过
                 , var time: Long = 0//弹幕活动时间
) : TplBean(), Serializable
