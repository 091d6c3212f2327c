package com.galravan.kaco.common.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 余额：每个用户一行，balance 为金币数。
 */
@Entity
data class Balance(
    @PrimaryKey val userId: Long,
    val balance: Long
)
