/*
 * Keeps one Play Billing client for the whole app, shared by every page that adds this observer to
 * its lifecycle, and keeps it connected while any such page is alive. create() builds or reuses
 * the client, connects, then queries the ids in skuLiveData into the shared skusWithSkuDetails
 * map. launchBillingFlow stores the caller's LiveData in buyer, and purchasesUpdatedListener later
 * passes paid purchases to it through publishPurchases. launchBillingFlow and consumePurchase do
 * nothing until create() has left a ready client, so create() must run first.
 */
package com.galravan.kaco.common.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.galravan.kaco.common.utils.ULog
import java.util.concurrent.ConcurrentHashMap

/**
 * Google Play 结算客户端的封装，随页面生命周期连接和断开(最后一个页面销毁时断开)。
 * 页面把商品 id 放进 skuLiveData 后调用 create()：连上后查询商品详情放进 skusWithSkuDetails，
 * 查询结束(查到或查不到)在 queryDetailComplete 发 true，页面没查到的商品用服务端给的价格。
 * 付款成功的 Purchase 只交给发起这次购买的页面(launchBillingFlow 交来的 LiveData)，交一次，
 * 由页面交给服务端校验后 consumePurchase。未付款(PENDING)的购买不交出。
 */
class BillingClientLifecycle private constructor(private val app: Application) : DefaultLifecycleObserver {

    /**
     * 要查询的商品 id
     */
    val skuLiveData = MutableLiveData<List<String>>()

    /**
     * 发起购买的页面交来的 LiveData，付款的购买交给它后清空
     */
    private var buyer: MutableLiveData<List<Purchase>>? = null

    /**
     * 商品详情查询结束(结算不可用或查询失败也算结束，skusWithSkuDetails 里就没有这些商品)
     */
    val queryDetailComplete = MutableLiveData<Boolean>()

    /**
     * Null before the first create() and again after the last owner is destroyed, so the next
     * create() builds a fresh client.
     */
    private var billingClient: BillingClient? = null
    /**
     * Counts the pages observing this object: creating two pages gives 2, destroying one leaves 1
     * and keeps the connection, and destroying the other ends it.
     */
    private var owners = 0

    /**
     * Failed or canceled purchases are only logged; nothing is posted and buyer stays set.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, list ->
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> publishPurchases(list.orEmpty())
            BillingClient.BillingResponseCode.USER_CANCELED -> ULog.i("Billing purchase canceled by user")
            else -> ULog.i("Billing purchase failed: ${result.responseCode} ${result.debugMessage}")
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        owners++
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owners--
        if (owners <= 0) {
            // Clamped so an onDestroy without a matching onCreate cannot push the count below
            // zero.
            owners = 0
            billingClient?.endConnection()
            billingClient = null
        }
    }

    /**
     * 建立连接(已连上则直接查询商品详情)
     */
    fun create() {
        // Play Billing requires enablePendingPurchases before build. An existing client is reused,
        // even one whose connection has dropped.
        val client = billingClient ?: BillingClient.newBuilder(app)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        if (client.isReady) {
            querySkuDetails()
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                } else {
                    ULog.i("Billing setup failed: ${result.responseCode} ${result.debugMessage}")
                    // Posting true on failure as well lets pages stop waiting and fall back to the
                    // server's prices.
                    queryDetailComplete.postValue(true)
                }
            }

            // Only logs. The client stays non-null but not ready, so the next create() calls
            // startConnection again.
            override fun onBillingServiceDisconnected() {
                ULog.i("Billing service disconnected")
            }
        })
    }

    private fun querySkuDetails() {
        // The ids are read when the query runs, so skuLiveData must be set before create(). An
        // empty list ends the query with no details.
        val skus = skuLiveData.value.orEmpty()
        val client = billingClient
        if (skus.isEmpty() || client == null) {
            queryDetailComplete.postValue(true)
            return
        }
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(skus)
            .build()
        client.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Entries are added or overwritten by sku and never removed, so details from
                // earlier queries stay in the map.
                details?.forEach { skusWithSkuDetails[it.sku] = it }
                queryDetailComplete.postValue(true)
            } else {
                ULog.i("Billing sku query failed: ${result.responseCode} ${result.debugMessage}")
                queryDetailComplete.postValue(true)
            }
        }
    }

    /**
     * 打开 Google Play 购买页，付款的购买交给 purchases；客户端没连上(结算不可用)时购买以 BILLING_UNAVAILABLE 结束
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams, purchases: MutableLiveData<List<Purchase>>) {
        val client = billingClient
        // Nothing is launched and buyer is left as it was, so purchases gets no value.
        if (client == null || !client.isReady) {
            ULog.i("Billing purchase failed: ${BillingClient.BillingResponseCode.BILLING_UNAVAILABLE} billing unavailable")
            return
        }
        // Set before launching so the listener's result reaches this page. A second launch before
        // the first finishes replaces the earlier LiveData.
        buyer = purchases
        val result = client.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            ULog.i("Billing flow failed: ${result.responseCode} ${result.debugMessage}")
        }
    }

    /**
     * 服务端入账后消耗这笔购买，以便再次购买同一商品
     */
    fun consumePurchase(purchase: Purchase?) {
        purchase ?: return
        val client = billingClient
        if (client == null || !client.isReady) {
            ULog.i("Billing consume skipped, client not connected: ${purchase.orderId}")
            return
        }
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        client.consumeAsync(params) { result, token ->
            ULog.i("Billing consume $token: ${result.responseCode} ${result.debugMessage}")
        }
    }

    private fun publishPurchases(list: List<Purchase>) {
        // For example, a list holding only a PENDING purchase gives an empty paid list, so nothing
        // is posted and buyer stays set for a later update.
        val paid = list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (paid.isNotEmpty()) {
            buyer?.postValue(paid)
            // Cleared after one delivery, so later purchase updates without a new launch are
            // dropped.
            buyer = null
        }
    }

    /**
     * The details map sits in the companion and is a concurrent map, so the query callback can
     * write to it while pages read it without holding an instance.
     */
    companion object {
        /**
         * 查到的商品详情，按商品 id
         */
        val skusWithSkuDetails: MutableMap<String, SkuDetails> = ConcurrentHashMap()

        @Volatile
        private var instance: BillingClientLifecycle? = null

        fun getInstance(app: Application): BillingClientLifecycle =
            instance ?: synchronized(this) {
                // Only the first call's app is used. Later calls return the same instance and
                // ignore their argument.
                instance ?: BillingClientLifecycle(app).also { instance = it }
            }
    }
}
