package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * friend 相关信息
 */
class RelationInfo(
    var intimateLevel: Int = 0,
    var stranger: Boolean = false // 是否是陌生人
) : Serializable
