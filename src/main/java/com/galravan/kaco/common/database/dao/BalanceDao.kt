/*
 * Room access to the Balance table. insert replaces any row with a conflicting key and returns its
 * row id, deleteBalance empties the table, and getBalance observes one user's row as LiveData.
 */
package com.galravan.kaco.common.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galravan.kaco.common.database.table.Balance

/**
 * 余额 .
 */
@Dao
interface BalanceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(balance: Balance): Long

    @Query("DELETE FROM Balance")
    fun deleteBalance()


    @Query("SELECT * FROM Balance WHERE userId = :userId LIMIT 1")

    fun getBalance(userId: Long): LiveData<Balance>


}
