/*
 * Describes a net call invite from a friend, with a list of user ids; unlike the other two beans,
 * it is not Serializable.
 */
package com.galravan.kaco.common.bean.beans

data class NetCallMatchInviteBean
    (
    var callType: String = "",
    var content: String = "",
    var friendHeadPic: String = "",
    var friendId: Long = 0,
    var friendNickname: String = "",
    var inviteId: String = "",
    var userIds: List<Long> = listOf()

)
