/*
 * Room access to the LoginStatus table. insert replaces any row with a conflicting key and returns
 * its row id, and getLoginStatus observes the first row for a userId as LiveData.
 */
package com.galravan.kaco.common.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galravan.kaco.common.database.table.LoginStatus

/**
 * 登录的状态 .
 */
@Dao
interface LoginStatusDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(authInfo: LoginStatus): Long

    /**
     * Clears login status for every user at once, not just one user.
     */
    @Query("DELETE FROM LoginStatus")
    fun deleteLoginStatus()

    @Query("SELECT * FROM LoginStatus where userId = :userId  LIMIT 1")
    fun getLoginStatus(userId: Long): LiveData<LoginStatus>
}
