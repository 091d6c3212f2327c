package com.galravan.kaco.common.database

import androidx.room.Room
import androidx.room.RoomDatabase
import com.galravan.kaco.common.database.dao.BalanceDao
import com.galravan.kaco.common.database.dao.ChatUserDao
import com.galravan.kaco.common.database.dao.LoginStatusDao
import com.galravan.kaco.common.init.CommonInit

/**
 * 本地数据库（Room 2.3）：Balance、LoginStatus、ChatUser 三张表。
 * There is no Room annotation processor in this build: the implementation Room loads by name,
 * [HuanQueDatabase_Impl], and the DAO implementations are written by hand.
 * DAO calls block; run them off the main thread.
 */
abstract class HuanQueDatabase : RoomDatabase() {

    abstract fun chatUserDao(): ChatUserDao

    abstract fun balanceDao(): BalanceDao

    abstract fun loginStatusDao(): LoginStatusDao

    companion object {
        const val DATABASE_NAME = "huanque.db"

        @get:JvmName("instance")
        val instance: HuanQueDatabase by lazy {
            Room.databaseBuilder(CommonInit.getInstance().context, HuanQueDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }

        @JvmStatic
        fun getInstance(): HuanQueDatabase = instance
    }
}
