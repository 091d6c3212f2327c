/*
 * Runs Google Play purchases and their settlement with the backend from a view model. buy looks up
 * cached SkuDetails and posts BillingFlowParams through buyEvent for whatever observes it. After a
 * purchase, rechargeByGoogle sends the purchase fields to the backend and publishes the refreshed
 * wallet and the outcome. rechargeCheck and quickInfo are separate backend calls whose results
 * appear only through their LiveData fields.
 */
package com.galravan.kaco.common.billing

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.galravan.kaco.common.R
import com.galravan.kaco.common.basic.ResponseError
import com.galravan.kaco.common.bean.beans.WalletInfo
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.bean.forms.ProductIdForm
import com.galravan.kaco.common.bean.forms.RechargeForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.statistics.StatisticManager
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.ToastUtils
import kotlinx.coroutines.launch

class BillingViewModel : BaseViewModel() {
    private val billingService by lazy { Requests.create(BillingService::class.java) }
    val buyEvent by lazy { MutableLiveData<BillingFlowParams>() }
    val rechargeCheckStatus by lazy { MutableLiveData<Boolean>() }
    val rechargeResult by lazy { MutableLiveData<Boolean>() }
    val quickInfoResult = MutableLiveData<WalletInfo>()
    val refreshBeans = MutableLiveData<WalletInfo>()
    val purchases = MutableLiveData<List<Purchase>>()

    fun buy(sku: String, token: String?) {
        // The map may be null or may lack this sku; both cases end at the early return with a
        // toast, a log entry and a statistics record with code 101.
        val details = BillingClientLifecycle.skusWithSkuDetails?.get(sku)
        if (details == null) {
            ToastUtils.show(R.string.str_not_find_sku)
            Log.e("Billing", "Could not find SkuDetails to make purchase.")
            StatisticManager.accessRechargeLog(sku, "Purchase", 101, "Could not find SkuDetails to make purchase")

            return
        }

        val flowParams = BillingFlowParams.newBuilder()
        // Null and empty tokens are both skipped, so the account id is set only for a non-empty
        // token.
        if (token?.isNotEmpty() == true) {
            flowParams.setObfuscatedAccountId(token)
        }

        flowParams.setSkuDetails(details)
        // postValue lets buy be called off the main thread; observers still receive the params on
        // the main thread.
        buyEvent.postValue(flowParams.build())
    }

    fun quickInfo() {
        viewModelScope.launch {
            request({
                quickInfoResult.value =
                    billingService.quickInfo(EmptyForm()).dataConvert()

            }, {})
        }
    }

    fun rechargeByGoogle(entryType: String, purchase: Purchase) {
        viewModelScope.launch {
            request({
                // The skus are joined with commas, so ["a","b"] is sent as "a,b".
                refreshBeans.value = billingService.rechargeByGoogle(
                    RechargeForm(
                        entryType, purchase.purchaseToken, purchase.orderId,
                        purchase.packageName, purchase.skus.joinToString(","),
                        purchase.purchaseTime, purchase.purchaseState, purchase.signature
                    )
                ).dataConvert(1012)
                // Set only after the wallet is stored; a failed call goes to the error lambda
                // instead.
                rechargeResult.value = true
                ToastUtils.show(R.string.str_recharge_success)
            }, {
                if (it is ResponseError) {
                    // Codes 1002 and 1012 also count as a finished recharge, but without a
                    // refreshed wallet or success toast; any other error leaves rechargeResult
                    // unchanged.
                    when (it.busiCode) {
                        1002 -> rechargeResult.value = true
                        1012 -> rechargeResult.value = true
                    }
                }
            }, showLoading = true)
        }
    }

    fun rechargeCheck(productId: String) {
        viewModelScope.launch {
            request({
                billingService.rechargeCheck(ProductIdForm(productId))
                    .dataConvert()
                // True only when the check returns without error; any failure posts false.
                rechargeCheckStatus.value = true
            }, { rechargeCheckStatus.value = false })
        }
    }
}
