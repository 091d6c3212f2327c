package com.galravan.kaco.message.viewmodel

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.database.HuanQueDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * 会话列表的用户资料：从本地聊天用户表查询（聊天页的基础信息和消息里带的用户资料会存进去）。
 * Blocking: call it off the main thread. Ids not cached are left out of the result.
 */
object ChatUserService {
    fun getUsersByIds(ids: List<Long>): Deferred<Root<List<ChatUser>>?> {
        val root = Root<List<ChatUser>>()
        root.code = Root.SUCCESS
        root.data = if (ids.isEmpty()) emptyList() else HuanQueDatabase.getInstance().chatUserDao().queryUsers(ids.map { it.toString() })
        return CompletableDeferred(root)
    }
}
