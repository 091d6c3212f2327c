/*
 * Serializable friend entry that pairs a user id and avatar with a long difference value.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class IntimBeanFriendBean(
	var userId: Long = 0,	//用户Id
	var headPic: String = "",	//用户头像
	var diffValue: Long = 0,	// 现在亲密度 - 和我的关系亲密度
) : Serializable
