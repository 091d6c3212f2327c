package com.galravan.kaco.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galravan.kaco.common.bean.ChatUser

/**
 * 聊天对象的本地缓存。每个用户一行，键为 userId，整个 ChatUser 以 JSON 存在 data 列
 * (ChatUser is a server bean whose fields change with the server, so it is kept whole).
 * Blocking calls: run them off the main thread.
 */
@Dao
interface ChatUserDao {
    /**
     * REPLACE overwrites the row of the same userId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: ChatUser): Long

    /**
     * Null when this user is not cached.
     */
    @Query("SELECT * FROM ChatUser WHERE userId = :userId LIMIT 1")
    fun querySingleUser(userId: Long): ChatUser?

    /**
     * The cached users among userIds (decimal strings); ids not cached are left out.
     */
    @Query("SELECT * FROM ChatUser WHERE userId IN (:userIds)")
    fun queryUsers(userIds: List<String>): List<ChatUser>
}
