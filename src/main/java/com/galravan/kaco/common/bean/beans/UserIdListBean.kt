package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 *  <p> 用户id列表 </p>
 */
class UserIdListBean(
    var userIds: MutableList<Long> = mutableListOf()
) : Serializable
