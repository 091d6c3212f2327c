package com.galravan.kaco.common.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.galravan.kaco.common.database.HuanQueDatabase
import com.galravan.kaco.common.database.table.LoginStatus

/**
 * 登录状态，存在 LoginStatus 表里：登录（保存会话）时写入 true，退出时清空。
 */
object LoginStatusUtils {

    private val userIdData: MutableLiveData<Long> by lazy { MutableLiveData(SessionUtils.userId) }

    /**
     * True while the current user is logged in; follows the user of the latest saved session.
     */
    val loginStatus: LiveData<Boolean> by lazy {
        Transformations.switchMap(userIdData) { userId ->
            Transformations.map(HuanQueDatabase.getInstance().loginStatusDao().getLoginStatus(userId)) { status: LoginStatus? ->
                status?.login == true
            }
        }
    }

    /** Marks userId as logged in (called when a session is saved). */
    fun login(userId: Long) {
        userIdData.postValue(userId)
        val db = HuanQueDatabase.getInstance()
        db.queryExecutor.execute { db.loginStatusDao().insert(LoginStatus(userId, true)) }
    }

    /** Clears the login state of every user on this device. */
    fun logout() {
        val db = HuanQueDatabase.getInstance()
        db.queryExecutor.execute { db.loginStatusDao().deleteLoginStatus() }
    }
}
