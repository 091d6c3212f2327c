/*
 * Declares Retrofit suspend endpoints, each a POST sending its form as the request body and
 * returning a Root wrapper: a purchase-permission check, the wallet data for the quick-recharge
 * dialog, and a Google recharge report.
 */
package com.galravan.kaco.common.billing

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.WalletInfo
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.bean.forms.ProductIdForm
import com.galravan.kaco.common.bean.forms.RechargeForm

import retrofit2.http.Body
import retrofit2.http.POST

interface BillingService {

    /**
     * 校验哪些商品是否允许购买
     */
    @POST("account/wallet/recharge/check")
    suspend fun rechargeCheck(@Body form: ProductIdForm): Root<VoidResult>

    /**
     * 点数钱包快速充值弹窗接口
     */
    @POST(" account/wallet/quickInfo")
    suspend fun quickInfo(@Body form: EmptyForm): Root<WalletInfo>

    /**
     * Returns WalletInfo, the same type as quickInfo, so the reply can carry the refreshed wallet.
     */
    @POST("account/wallet/recharge/google")
    suspend fun rechargeByGoogle(@Body form: RechargeForm): Root<WalletInfo>
}
