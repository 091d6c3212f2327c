/*
 * Shows the user's income screen: coin balances, revenue totals, a list of income products, the
 * cash-out status and an agent invitation panel. Each onResume reloads the income info through
 * MineViewModel. The observer set up in initViews then redraws every field, replacing the list
 * adapter each time. The agent panel is hidden when agentInfo is null. When the agent's status is
 * "Agree" the panel shows the organisation's contact details; otherwise it shows the agree and
 * refuse buttons. Those buttons post the invite id with the chosen status through
 * updateInviteStatus. Header and text buttons open the detail, feedback and cash screens.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.galravan.kaco.R
import com.galravan.kaco.adapter.IncomeProductAdapter
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.beans.IncomeProductItem
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.DialogManager
import com.galravan.kaco.viewmodel.MineViewModel

/**
 * ARouter route used to reach this screen by path instead of by class.
 */
@Route(path = "/app/activity/MyIncomeActivity")
class MyIncomeActivity : BaseActivity() {
    private val viewModel by viewModels<MineViewModel>()

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        // The header's operation text acts as the link to the income detail screen; initViews
        // gives it its text and makes it visible.
        headerActionView.textOperation.onClickNew {
            val intent = Intent(mContext, MyIncomeDetailActivity::class.java)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.iv_income_doubt).onClickNew {
            DialogManager.showTipDialog(getString(com.galravan.kaco.common.R.string.str_income_doubt_content))
        }

        findViewById<TextView>(R.id.tv_feedback).onClickNew {
            ARouter.getInstance().build("/app/activity/FEEDBACK_ACTIVITY").navigation(this@MyIncomeActivity)
        }

        findViewById<TextView>(R.id.tv_cash).onClickNew {
            val intent = Intent(this@MyIncomeActivity, CashActivity::class.java)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tv_refuse).onClickNew {
            postAgentStatus("Refuse")
        }

        findViewById<TextView>(R.id.tv_agree).onClickNew {
            postAgentStatus("Agree")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_income
    }

    override fun initViews(rootView: View, bundle: Bundle?) {
        headerActionView.textTitle.text =
            getString(com.galravan.kaco.common.R.string.str_user_my_income)
        headerActionView.textOperation.text =
            getString(com.galravan.kaco.common.R.string.str_account_income_detail_text)
        headerActionView.textOperation.setTextColor(Color.parseColor("#999999"))
        headerActionView.textOperation.show()
        // This fires after every load started from onResume, so the whole screen is rebuilt from
        // each fresh result.
        viewModel.incomeInfo.observe(this) {
            showIncomeProducts(it.itemList.toMutableList())
            findViewById<TextView>(R.id.tv_income_coins).text = it.coins
            findViewById<TextView>(R.id.tv_total_revenue).text = it.totalCoins
            findViewById<TextView>(R.id.tv_today_revenue).text = it.todayCoins
            findViewById<TextView>(R.id.tv_dollar_num).text = it.amount
            val tvCashing = findViewById<TextView>(R.id.tv_cashing)
            // A non-empty status string is shown as a cash-out label; an empty one hides the
            // label.
            if (it.status.isNotEmpty()) {
                tvCashing.show()
                tvCashing.text = it.status
            } else {
                tvCashing.hide()
            }

            if (it.agentInfo == null) {
                findViewById<LinearLayout>(R.id.view_agent_panel).hide()
            } else {
                findViewById<LinearLayout>(R.id.view_agent_panel).show()
                findViewById<TextView>(R.id.tv_agent_desc).text = getString(
                    com.galravan.kaco.common.R.string.str_my_online_agent_desc,
                    it.agentInfo!!.agentName
                )
                // Any status other than exactly "Agree" keeps the invitation pending. For example,
                // "Refuse" still shows the description and the agree and refuse buttons, while
                // "Agree" swaps them for the organisation name and mobile number.
                if (it.agentInfo!!.status != "Agree") {
                    findViewById<TextView>(R.id.tv_agent_desc).show()
                    findViewById<LinearLayout>(R.id.view_agent_operate).show()
                    findViewById<LinearLayout>(R.id.view_organization).hide()
                } else {
                    findViewById<TextView>(R.id.tv_agent_desc).hide()
                    findViewById<LinearLayout>(R.id.view_agent_operate).hide()
                    findViewById<LinearLayout>(R.id.view_organization).show()
                    findViewById<TextView>(R.id.tv_organization_name).text = it.agentInfo!!.agentName
                    findViewById<TextView>(R.id.tv_concat_num).text = it.agentInfo!!.agentMobile
                }
            }
        }
    }

    /**
     * The data is reloaded on every resume, so returning from the cash or detail screens shows
     * updated figures.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadIncomeInfo()
    }

    /**
     * The inviteId comes from the most recently observed income info. The status is the literal
     * "Agree" or "Refuse" passed in by the two buttons.
     */
    private fun postAgentStatus(status: String) {
        val jsonObject = JSONObject()
        jsonObject["inviteId"] = viewModel.incomeInfo.value?.agentInfo?.inviteId
        jsonObject["status"] = status
        viewModel.updateInviteStatus(jsonObject)
    }

    /**
     * A new adapter is created on each call and set on the list, replacing the old items entirely
     * rather than updating them in place.
     */
    private fun showIncomeProducts(itemList: MutableList<IncomeProductItem>) {
        val adapter = IncomeProductAdapter()
        adapter.setNewInstance(itemList)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
    }
}
