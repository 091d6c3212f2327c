/*
 * Shows a dialog that lists recharge items in a grid, shows the wallet balance and runs a Google
 * Play purchase for the tapped item. The wallet response fills the list and feeds its product ids
 * to BillingClientLifecycle, whose detail query then replaces the displayed prices with store
 * prices. A tap sets currentPos and asks the server whether the item may be bought. Then a chain
 * of LiveData observers buys, sends the first returned purchase to the server, logs a Branch
 * purchase event and consumes the purchase. Observers are registered in initViews, and the message
 * processor is removed in onDestroy.
 */
package com.galravan.kaco.common.billing

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.Purchase
import com.galravan.kaco.common.R
import com.galravan.kaco.common.adapter.MyWalletAdapter
import com.galravan.kaco.common.base.BaseVMDialogFragment
import com.galravan.kaco.common.basic.NetState
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.WalletInfo
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.CurrencyType
import io.branch.referral.util.BranchEvent

import kotlinx.android.synthetic.main.dialog_quick_recharge.*

@Route(path = "/common/fragment/QuickRechargeDialogFragment")
class QuickRechargeDialogFragment : BaseVMDialogFragment<BillingViewModel>(), OnItemClickListener {
    private val myWalletAdapter: MyWalletAdapter = MyWalletAdapter()
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    // Purchase last received from the purchases LiveData; it is consumed after the server reply
    // and supplies the order id for analytics.
    private var currentPurchase: com.android.billingclient.api.Purchase? = null
    // Adapter position of the last tapped item, -1 until a tap; the check, buy and analytics steps
    // all read the item at this position.
    private var currentPos = -1

    override fun configDialog() {
        setDialogSize(width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getLayoutId() = R.layout.dialog_quick_recharge

    override fun initViews() {
        // Adding it as an observer of this fragment's lifecycle passes this dialog's lifecycle
        // callbacks to the shared instance.
        billingClientLifecycle = BillingClientLifecycle.getInstance(requireActivity().application)
        lifecycle.addObserver(billingClientLifecycle)
        // Three columns, with 12dp spacing added by the decoration below.
        rv_list.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        myWalletAdapter.setOnItemClickListener(this)
        rv_list.addItemDecoration(GridLayoutSpaceItemDecoration(dp2px(12)))
        rv_list.adapter = myWalletAdapter

        mViewModel.quickInfo()
        mViewModel.quickInfoResult.observe(this, object : Observer<WalletInfo> {
            override fun onChanged(it: WalletInfo) {
                tv_wallet_num.text = it.beans.toString()
                myWalletAdapter.setList(it.tplList)
                // For an item with productId "b" and oldProductId "a", this adds "a" then "b"; an
                // empty oldProductId adds only "b", so prices can be looked up for both ids.
                val ids = mutableListOf<String>()
                it.tplList.forEach { item ->
                    if (item.oldProductId.isNotEmpty()) {
                        ids.add(item.oldProductId)
                    }
                    ids.add(item.productId)
                }
                // Setting the list triggers the skuLiveData observer below, which calls create().
                billingClientLifecycle.skuLiveData.value = ids
            }
        })
        mViewModel.refreshBeans.observe(this, object : Observer<WalletInfo> {
            override fun onChanged(t: WalletInfo) {
                tv_wallet_num.text = t.beans.toString()
            }
        })

        // Every new id list, including those from a later wallet reload, calls create() again.
        billingClientLifecycle.skuLiveData.observe(this, object : Observer<List<String>> {
            override fun onChanged(ids: List<String>?) {
                billingClientLifecycle.create()
            }
        })

        rechargeByGoogle()

        // A completed discount recharge reloads the wallet, which resends product ids and
        // refreshes prices.
        MessageProcessor.registerEventProcessor(this, object : MessageProcessor.DiscountRechargeSuccResultProcessor {
            override fun process(data: VoidResult) {
                mViewModel.quickInfo()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageProcessor.removeProcessors(this)
    }

    private fun rechargeByGoogle() {
        mViewModel.rechargeCheckStatus.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                // True buys the item at currentPos, using the account id from the last wallet
                // response, or null if none has arrived; false only shows a toast.
                if (t) {
                    mViewModel.buy(myWalletAdapter.data[currentPos].productId, (mViewModel.quickInfoResult.value)?.obfuscatedAccountId)
                } else {
                    ToastUtils.show(R.string.str_recharge_not_allow)
                }
            }
        })

        mViewModel.rechargeResult.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // Runs on any server reply, whatever its Boolean value: the event is logged before
                // the remembered purchase is consumed.
                statisticPurchaseEvent()
                billingClientLifecycle.consumePurchase(currentPurchase)
            }
        })

        mViewModel.buyEvent.observe(this, object : Observer<com.android.billingclient.api.BillingFlowParams> {
            override fun onChanged(it: com.android.billingclient.api.BillingFlowParams) {
                // The purchases LiveData passed here is the one observed below, so purchase
                // results return through that observer.
                billingClientLifecycle.launchBillingFlow(requireActivity(), it, mViewModel.purchases)
            }
        })
        mViewModel.purchases.observe(this, object : Observer<List<Purchase>> {
            override fun onChanged(t: List<Purchase>) {
                // Empty lists are ignored; only the first purchase is sent, tagged "Quick", and
                // kept for consumption.
                if (t.isNotEmpty()) {
                    mViewModel.rechargeByGoogle("Quick", t[0])
                    currentPurchase = t[0]
                }
            }
        })

        billingClientLifecycle.queryDetailComplete.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    myWalletAdapter.data.forEach { item ->
                        if (item.discountTtl > 0) {
                            item.discountMoney =
                                    BillingClientLifecycle.skusWithSkuDetails.get(item.productId)?.price ?: item.discountMoney
                            item.money =
                                    BillingClientLifecycle.skusWithSkuDetails.get(item.oldProductId)?.price ?: item.money
                        } else {
                            item.money =
                                    BillingClientLifecycle.skusWithSkuDetails.get(item.productId)?.price ?: item.money
                        }
                    }
                    myWalletAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        currentPos = position
        mViewModel.rechargeCheck(myWalletAdapter.data[position].productId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun statisticPurchaseEvent() {
        // Revenue is micros divided by one million, so 4990000 gives 4.99; nothing is logged when
        // the product has no loaded details.
        BillingClientLifecycle.skusWithSkuDetails.get(myWalletAdapter.data[currentPos].productId)?.let {
            val purchaseEvent = BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
            purchaseEvent.setCurrency(CurrencyType.getValue(it.priceCurrencyCode))
            purchaseEvent.setTransactionID(currentPurchase?.orderId)
            purchaseEvent.setRevenue(it.priceAmountMicros.toDouble() / 1000000)
            purchaseEvent.logEvent(context)
        }
    }

    // Empty override: this dialog does not react to NetState updates.
    override fun showLoadState(state: NetState) {
    }
}
