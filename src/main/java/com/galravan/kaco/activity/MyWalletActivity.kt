/*
 * Shows the user's bean balance and a grid of recharge templates, prices them with Google Play
 * billing details, and runs purchases. Wallet info from MineViewModel fills the grid, banner and
 * balance, and its product ids are pushed into BillingClientLifecycle's sku list, which triggers
 * client creation. When the detail query completes, template prices are overwritten with store
 * prices and either the first-recharge or the discount panel is shown. A purchase runs: record
 * selectedPosition, rechargeCheck, buy, billing flow, purchases list, server recharge, then
 * tracking and consumption. EventBus string events from the banner open first-recharge or discount
 * dialogs.
 */
package com.galravan.kaco.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.Purchase
import com.galravan.kaco.R
import com.galravan.kaco.common.adapter.FirstRechargeAdapter
import com.galravan.kaco.common.adapter.MyWalletAdapter
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.AdInfoBean
import com.galravan.kaco.common.billing.BillingClientLifecycle
import com.galravan.kaco.common.billing.BillingViewModel
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.DialogManager
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.viewmodel.FirstRechargeViewModel
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2
import com.galravan.kaco.dialog.WalletDoubtDialog
import com.galravan.kaco.viewmodel.MineViewModel
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.CurrencyType
import kotlinx.android.synthetic.main.activity_wallet.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter path; other screens open this one by this string.
 */
@Route(path = "/app/activity/MyWalletActivity")
class MyWalletActivity : BaseActivity() {
    override val layoutId = R.layout.activity_wallet
    override val isRegisterEventBus = true
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Latest purchase taken from the purchases LiveData, kept so the recharge-result observer can
     * consume it and tracking can read its orderId.
     */
    private var purchase: Purchase? = null
    private val walletViewModel: MineViewModel by viewModels()
    private val billingViewModel: BillingViewModel by viewModels()
    /**
     * Index into walletAdapter.data of the template being bought, set before each rechargeCheck
     * call so the status observer and trackPurchaseEvent read the matching template.
     */
    private var selectedPosition = -1;
    private val walletAdapter = MyWalletAdapter()
    private val firstRechargeViewModel: FirstRechargeViewModel by viewModels()
    private val firstRechargeAdapter: FirstRechargeAdapter by lazy { FirstRechargeAdapter(true) }
    override fun initEvents(rootView: View) {
        iv_back.onClickNew {
            finish()
        }
        tv_feedback.onClickNew {
            ARouter.getInstance().build("/app/activity/FEEDBACK_ACTIVITY").navigation(this)
        }
        observeViewModels()
        // A successful discount recharge reloads wallet info, which refreshes the balance,
        // templates and inset panels.
        MessageProcessor.registerEventProcessor(this,object :MessageProcessor.DiscountRechargeSuccResultProcessor{
            override fun process(data: VoidResult) {
                walletViewModel.loadWalletInfo()
            }
        })

        iv_doubt.onClickNew {
            // Passes the recharge and platform bean counts, using 0 for each while wallet info is
            // not loaded.
            WalletDoubtDialog.newInstance(walletViewModel.walletInfo?.value?.rechargeBeans?:0,walletViewModel.walletInfo?.value?.platformBeans?:0).show((mContext as AppCompatActivity).supportFragmentManager,"WalletDoubtDialog")
        }
    }

    /**
     * 展示首充
     */
    private fun showFirstRechargePanel(adInfoBean: AdInfoBean){
        // The two inset panels are exclusive: showing one hides the other.
        view_inset_first_recharge_panel.show()
        view_inset_discount_panel.hide()
        tv_inset_first_recharge_info.text = adInfoBean.tips
        firstRechargeAdapter.setList(adInfoBean.awards)
        if(adInfoBean.ttl > 0){
            inset_first_recharge_countdown_panel.show()
            // The ttl is multiplied by 1000 before starting, e.g. a ttl of 90 starts the countdown
            // at 90000.
            inset_first_recharge_countdown.start(adInfoBean.ttl*1000)
            inset_first_recharge_countdown.setOnCountdownEndListener {
                // When the offer runs out, wallet info is reloaded so the panels reflect the
                // server's new ad list.
                walletViewModel.loadWalletInfo()
            }
        }else{
            inset_first_recharge_countdown_panel.hide()
        }
    }

    /**
     * 展示限时优惠
     */
    private fun showDiscountPanel(adInfoBean: AdInfoBean){
        view_inset_discount_panel.show()
        view_inset_first_recharge_panel.hide()
        tv_inset_discount_info.text = adInfoBean.tips
        tv_inset_discount_diamond.text = adInfoBean.beans.toString()
        // Prefers the store's formatted price for the discounted product and falls back to the
        // server's discountMoney when no sku details are cached for that id.
        tv_inset_discount_now_price.text = BillingClientLifecycle.skusWithSkuDetails[adInfoBean.productId]?.price ?: adInfoBean.discountMoney
        // Assigning flags replaces the paint's existing flags, so anti-aliasing is set again
        // alongside the strike-through.
        tv_inset_discount_original_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        tv_inset_discount_original_price.text = BillingClientLifecycle.skusWithSkuDetails[adInfoBean.oldProductId]?.price ?: adInfoBean.money
        if(adInfoBean.discountTtl > 0){
            inset_discount_countdown_panel.show()
            inset_discount_countdown.start(adInfoBean.discountTtl*1000)
            inset_discount_countdown.setOnCountdownEndListener {
                walletViewModel.loadWalletInfo()
            }
        }else{
            inset_discount_countdown_panel.hide()
        }
        tv_inset_discount_recharge.onClickNew {
            // Looks up the template with the ad's tplId; if several match the last one wins, and
            // if none match selectedPosition keeps its previous value, which is what the
            // rechargeCheckStatus observer then buys.
            walletAdapter.data.forEachIndexed {index,tpl ->
                if(tpl.tplId == adInfoBean.tplId){
                    selectedPosition = index
                }
            }
            billingViewModel.rechargeCheck(adInfoBean.productId)
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.hide()
        StatusBarUtil.setTransparent(this)
        billingClientLifecycle = BillingClientLifecycle.getInstance(application)
        setupWalletRecycler()
        setupFirstRechargeRecycler()
        // Starts the chain: wallet info, then sku list, then billing client, then price details,
        // then panels.
        walletViewModel.loadWalletInfo()
        walletViewModel.walletInfo.observe(this) {
            walletAdapter.setList(it.tplList)
            // The two offer ad codes are left out of the banner because they are shown in the
            // inset panels instead.
            common_banner.showAd(it.adList.filter {adInfo->
                adInfo.adCode != "DiscountRecharge" && adInfo.adCode != "FirstRecharge"
            } as MutableList<AdInfoBean>)
            tv_wallet_num.text = it.beans.toString()
            // Builds the ids to query, old id first when present, e.g. templates (old "a0", new
            // "a1") and (old "", new "b1") give [a0, a1, b1]; both ids are needed because
            // discounted items show two prices.
            val skuList = arrayListOf<String>()
            for (tpl in it.tplList) {
                if (tpl.oldProductId.isNotEmpty()) {
                    skuList.add(tpl.oldProductId)
                }
                skuList.add(tpl.productId)
            }
            // Setting this value fires the skuLiveData observer below, which calls create().
            billingClientLifecycle.skuLiveData.value = skuList
        }
        lifecycle.addObserver(billingClientLifecycle)
        billingClientLifecycle.skuLiveData.observe(this) {
            billingClientLifecycle.create()
        }
        // false shows the waiting indicator; true means skusWithSkuDetails can be read for prices.
        billingClientLifecycle.queryDetailComplete.observe(this) {
            if (it) {
                hideWaiting()
                for (tpl in walletAdapter.data) {
                    // Discounted templates get both the current and the original price from the
                    // store, while the rest only replace money from productId; missing details
                    // keep the server's strings.
                    if(tpl.discountTtl > 0){
                        tpl.discountMoney = BillingClientLifecycle.skusWithSkuDetails[tpl.productId]?.price ?: tpl.discountMoney
                        tpl.money = BillingClientLifecycle.skusWithSkuDetails[tpl.oldProductId]?.price ?: tpl.money
                    }else{
                        tpl.money = BillingClientLifecycle.skusWithSkuDetails[tpl.productId]?.price ?: tpl.money
                    }
                }
                walletAdapter.notifyDataSetChanged()
                // Runs after prices are filled so the discount panel reads the store prices.
                updateInsetPanels()
            } else {
                showWaiting()
            }
        }
        billingViewModel.loadState.observe(this) {
            when (it.state) {
                NetStateType.LOADING -> {
                    showWaiting()
                }
                else -> {
                    hideWaiting()
                }
            }
        }

        // Both view models drive the same waiting indicator, so whichever finishes loading hides
        // it even if the other is still loading.
        firstRechargeViewModel.loadState.observe(this) {
            when (it.state) {
                NetStateType.LOADING -> {
                    showWaiting()
                }
                else -> {
                    hideWaiting()
                }
            }
        }
        billingViewModel.refreshBeans.observe(this) {
            tv_wallet_num.text = it.beans.toString()
        }
        // A dialog opens only while the offer has time left; otherwise wallet info is reloaded so
        // the expired panel updates.
        firstRechargeViewModel.firstRechargeBean.observe(this){
            if(it.ttl > 0){
                DialogManager.showFirstRechargeDialog(it)
            }else{
                walletViewModel.loadWalletInfo()
            }
        }
        firstRechargeViewModel.discountInfoLiveData.observe(this){
            if(it.ttl > 0){
                DialogManager.showLimitDiscountDialog(it)
            }else{
                walletViewModel.loadWalletInfo()
            }
        }
    }


    private fun setupWalletRecycler() {
        rv_list.adapter = walletAdapter
        rv_list.layoutManager = GridLayoutManager(mContext, 3,GridLayoutManager.VERTICAL,false)
        rv_list.addItemDecoration(GridLayoutSpaceItemDecoration(dp2px(12)))
        // Records the clicked index, then asks the server whether this product may be recharged;
        // buying happens in the status observer.
        walletAdapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            billingViewModel.rechargeCheck(walletAdapter.data[position].productId)
        }
    }

    private fun setupFirstRechargeRecycler() {
        inset_first_recharge_recycle.layoutManager = GridLayoutManager(mContext, 4)
        inset_first_recharge_recycle.addItemDecoration(GridLayoutSpaceItemDecoration2(dp2px(32)))
        inset_first_recharge_recycle.adapter = firstRechargeAdapter
    }

    private fun observeViewModels() {
        // On permission, buys the selected template's product with the account id from wallet
        // info, which is null if wallet info has not loaded.
        billingViewModel.rechargeCheckStatus.observe(this) { success ->
            if (success) {
                val product = walletAdapter.data[selectedPosition].productId
                billingViewModel.buy(product, walletViewModel.walletInfo?.value?.obfuscatedAccountId)
            } else {
                ToastUtils.show(R.string.no_recharge_permissions)
            }
        }

        // Runs after the server recharge: logs the purchase first, then consumes the stored
        // purchase.
        billingViewModel.rechargeResult.observe(this) {
            trackPurchaseEvent()
            billingClientLifecycle.consumePurchase(purchase)
        }

        billingViewModel.buyEvent.observe(this) {
            // Passes the purchases LiveData so billing results arrive in the observer below.
            billingClientLifecycle.launchBillingFlow(mContext, it, billingViewModel.purchases)
        }

        // Only the first purchase in the list is sent to the server and kept for consumption.
        billingViewModel.purchases.observe(this) {
            if (it.isNotEmpty()) {
                billingViewModel.rechargeByGoogle("Wallet", it[0])
                this@MyWalletActivity.purchase = it[0]
            }
        }
    }
    /**
     * Any exception is caught so that a tracking failure cannot stop consumePurchase, which runs
     * right after this call.
     */
    private fun trackPurchaseEvent(){
        try {
            val sku = BillingClientLifecycle.skusWithSkuDetails[ walletAdapter.data[selectedPosition].productId]
            if(sku != null){
                val branchEventBring = BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                branchEventBring.setCurrency(CurrencyType.getValue(sku.priceCurrencyCode))
                branchEventBring.setTransactionID(purchase?.orderId)
                // Micros are divided by 1,000,000, e.g. 4990000 becomes a revenue of 4.99.
                branchEventBring.setRevenue(sku.priceAmountMicros.toDouble() / 1000000)
                branchEventBring.logEvent(applicationContext)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The event strings match the banner's ad codes, so a banner click on either offer opens its
     * dialog data request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBannerNativeTypeClickEvent(event: String){
        if(event == "FirstRecharge"){
            firstRechargeViewModel.getFirstRechargeData("True")
        }else if(event == "DiscountRecharge"){
            firstRechargeViewModel.getDiscountInfo()
        }
    }

    /**
     * 显示优惠活动
     */
    private fun updateInsetPanels(){
        // Nothing to show until wallet info has loaded.
        val walletInfo = walletViewModel.walletInfo.value ?: return
        // The first ad with either offer code wins, so only one panel is shown even if both are
        // present.
        val adInfo = walletInfo.adList.find {
            it.adCode == "DiscountRecharge" || it.adCode == "FirstRecharge"
        }
        if(adInfo != null){
            when(adInfo.adCode){
                "FirstRecharge"->{
                    showFirstRechargePanel(adInfo)
                }
                "DiscountRecharge"->{
                    showDiscountPanel(adInfo)
                }
            }
            return
        }
        // With no offer ad, both panels stay hidden.
        view_inset_discount_panel.hide()
        view_inset_first_recharge_panel.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both countdowns so their end listeners, which reload wallet info, do not fire
        // after the screen is destroyed.
        inset_discount_countdown.stop()
        inset_first_recharge_countdown.stop()
    }
}
