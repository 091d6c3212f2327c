package com.galravan.kaco.common.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.galravan.kaco.common.bean.beans.WalletInfo
import com.galravan.kaco.common.database.HuanQueDatabase
import com.galravan.kaco.common.database.table.Balance
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 金币余额，存在 Balance 表里（每个用户一行）。Every response that carries the new balance
 * saves it here, and [balance] tells every screen.
 */
object BalanceUtils {

    private val userIdData: MutableLiveData<Long> by lazy { MutableLiveData(SessionUtils.userId) }

    /** The current user's balance; 0 until one is saved. */
    val balance: LiveData<Long> by lazy {
        Transformations.switchMap(userIdData) { userId ->
            Transformations.map(HuanQueDatabase.getInstance().balanceDao().getBalance(userId)) { row: Balance? ->
                row?.balance ?: 0L
            }
        }
    }

    /** Saves the balance of the current user. */
    fun saveBalance(beans: Long) {
        val userId = SessionUtils.userId
        switchUser(userId)
        val db = HuanQueDatabase.getInstance()
        db.queryExecutor.execute { db.balanceDao().insert(Balance(userId, beans)) }
    }

    /** Points [balance] at another user (called when a session is saved). */
    internal fun switchUser(userId: Long) {
        if (userIdData.value != userId) userIdData.postValue(userId)
    }

    /** 刷新余额：从服务端读钱包信息并保存。 */
    fun getBalance() {
        queryLatestBalance()
    }

    /**
     * Asks the server for the wallet (account/wallet/info) and saves its balance; a failed request
     * keeps the saved value.
     */
    fun queryLatestBalance() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val wallet: WalletInfo = Requests.create(UserService::class.java).getWalletInfo().dataConvert()
                saveBalance(wallet.beans)
            } catch (e: Exception) {
                ULog.e("BalanceUtils", "query balance failed: $e")
            }
        }
    }
}
