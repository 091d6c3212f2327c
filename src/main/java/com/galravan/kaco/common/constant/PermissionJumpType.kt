/*
 * Two jump-target codes, PrivateChat and Contacts, whose values equal their names.
 */
package com.galravan.kaco.common.constant

object PermissionJumpType {

    const val PrivateChat = "PrivateChat" //私聊
    const val Contacts = "Contacts" //通讯录
}
