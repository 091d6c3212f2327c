package com.galravan.kaco.common.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 登录状态：每个用户一行，login 为 true 表示已登录。
 */
@Entity
data class LoginStatus(
    @PrimaryKey val userId: Long,
    val login: Boolean
)
