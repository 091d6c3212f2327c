/*
 * Shows the user's calling-card balance with an expiry countdown, a seven-column sign-in grid, and
 * new-user and weekly task lists. MineViewModel supplies card info, task lists and task rewards,
 * and SignInViewModel supplies sign-in state and award results. initViews registers the LiveData
 * observers and requests the first card load, and onResume re-queries sign-in and tasks each time
 * the screen comes back. When a countdown finishes, the matching data is reloaded. Task button
 * taps arrive in onItemChildClick, which either opens another page or requests the reward, and
 * onDestroy stops both countdowns.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.R
import com.galravan.kaco.adapter.SignInAwardAdapter
import com.galravan.kaco.common.adapter.TaskAdapter
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.beans.TaskItem
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.DialogManager
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2
import com.galravan.kaco.dialog.SignInSuccessDialog
import com.galravan.kaco.dialog.TaskGetSuccessDialog
import com.galravan.kaco.viewmodel.MineViewModel
import com.galravan.kaco.viewmodel.SignInViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.android.synthetic.main.activity_call_experience_card_layout.*

@Route(path = "/app/activity/CALL_EXPERIENCE_CARD_ACTIVITY")
class CallExperienceCardActivity : BaseActivity(), OnItemChildClickListener {
    override fun getLayoutId(): Int = R.layout.activity_call_experience_card_layout

    private val signAdapter: SignInAwardAdapter by lazy { SignInAwardAdapter() }
    // The new-user list is built with TaskAdapter(true) and the weekly list with the default
    // constructor; both send child clicks to this activity.
    private val newUserTaskAdapter: TaskAdapter by lazy { TaskAdapter(true) }
    private val weeklyTaskAdapter: TaskAdapter by lazy { TaskAdapter() }
    private val callingCardViewModel: MineViewModel by viewModels()
    private val signInViewModel: SignInViewModel by viewModels()

    private fun initSignRecycler() {
        // Seven grid columns, with a 3dp gap between items.
        sign_recycler.layoutManager = GridLayoutManager(mContext, 7)
        sign_recycler.addItemDecoration(GridLayoutSpaceItemDecoration2(dp2px(3)))
        sign_recycler.adapter = signAdapter

        signInViewModel.signInLiveData.observe(this, { result ->
            signAdapter.setList(result.awardSet)
            // Once today's sign-in is recorded, the button is disabled and relabelled, so later
            // taps cannot call signInClick again.
            sign_action.isEnabled = !result.signInToday
            sign_action.text = getString(if (result.signInToday) R.string.str_signed_in else R.string.str_sign_in)
        })
    }

    private fun initNewUserRecycler() {
        task_new_user_recycler.adapter = newUserTaskAdapter
        newUserTaskAdapter.setOnItemChildClickListener(this)
    }

    private fun initWeeklyRecycler() {
        task_weekly_welfare_recycler.adapter = weeklyTaskAdapter
        weeklyTaskAdapter.setOnItemChildClickListener(this)
    }

    /**
     * 签到成功弹出框
     */
    private fun showSignInSuccessDialog(awardPic: String, num: Int) {
        val builder = XPopup.Builder(mContext)
        val dialog: BasePopupView = SignInSuccessDialog(mContext, awardPic, num)
        // The popup is passed to the XPopup builder before show is called on it.
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * 任务完成弹出框
     */
    private fun showTaskGetSuccessDialog(awardPic: String, num: Int) {
        val builder = XPopup.Builder(mContext)
        val dialog: BasePopupView = TaskGetSuccessDialog(mContext, awardPic, num)
        builder.asCustom(dialog)
        dialog.show()
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        // The header's operation text, made visible in initViews, opens the card detail page.
        getHeaderActionView().textOperation.onClickNew {
            startActivity(Intent(this, MyCallingCardDetailActivity::class.java))
        }
        tv_to_get.onClickNew {
        }

        sign_action.onClickNew {
            signInViewModel.signInClick()
        }

        iv_sign_doubt.onClickNew {
            val top = getString(R.string.str_sign_doubt)
            DialogManager.showTipDialog(top)
        }
        iv_task_doubt.onClickNew {
            val top = getString(R.string.str_task_doubt)
            DialogManager.showTipDialog(top)
        }
        tv_calling_card_doubt.onClickNew {
            val top = getString(R.string.str_call_experience_card_rules_content)
            DialogManager.showTipDialog(top)
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        getHeaderActionView().textTitle.text = getString(R.string.str_calling_card)
        getHeaderActionView().textOperation.show()
        getHeaderActionView().textOperation.setTextColor(Color.parseColor("#999999"))
        getHeaderActionView().textOperation.text = getString(R.string.str_recording_title)


        // The load is requested before the observer is attached; LiveData gives a new observer the
        // latest value, so a result that arrives first is still shown.
        callingCardViewModel.loadCallingCardInfo()
        callingCardViewModel.callingCardInfo.observe(this, { info ->

            tv_calling_card_num.text = getString(R.string.str_call_card_num, info.amount);

            // A ttl of zero or less hides the expiry panel. Otherwise the countdown starts from
            // ttl times 1000, so a ttl of 90 starts it at 90000.
            if (info.ttl < 1) {
                calling_cards_expire_panel.hide()
            } else {
                calling_cards_expire_panel.show()
                tv_calling_cards_expire.start(info.ttl * 1000)
            }
        })

        tv_calling_cards_expire.setOnCountdownEndListener {
            // Reloading here lets the observer above hide the panel once the server reports no
            // time left.
            callingCardViewModel.loadCallingCardInfo()
        }

        tv_new_user_welfare_expire.setOnCountdownEndListener {
            callingCardViewModel.loadUserTaskInfo()
        }

        initSignRecycler()
        initNewUserRecycler()
        initWeeklyRecycler()

        callingCardViewModel.userTaskInfo.observe(this, { bean ->
            newUserTaskAdapter.setList(bean.New)
            weeklyTaskAdapter.setList(bean.Week)

            // The weekly list is always filled, but the new-user panel is hidden when its list is
            // empty.
            if (bean.New.isEmpty()) {
                new_user_welfare_panel.hide()
            } else {
                new_user_welfare_panel.show()
            }

            // Same rule as the card expiry: a ttl below 1 hides this countdown, and any other
            // value starts it at ttl times 1000.
            if (bean.ttl < 1) {
                tv_new_user_welfare_expire.hide()
            } else {
                tv_new_user_welfare_expire.show()
                tv_new_user_welfare_expire.start(bean.ttl * 1000)
            }
        })

        signInViewModel.awardInfoLiveData.observe(this, {
            // Null values are ignored. A real award shows the dialog and reloads card info so the
            // displayed amount is refreshed.
            it?.let {
                showSignInSuccessDialog(it.awardPic, it.num)
                callingCardViewModel.loadCallingCardInfo()
            }

        })

        callingCardViewModel.taskReward.observe(this, {
            // Rewards requested through receiveTaskReward come back here and are shown in a
            // dialog; null values are skipped.
            it?.let { showTaskGetSuccessDialog(it.giftPic, it.giftCount) }
        })

        // The sign-in and task area is shown only while the session is valid.
        sign_and_welfare_panel.visibility = if (SessionUtils.getSession().valid) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping both countdowns keeps their end listeners from requesting reloads after the
        // screen is gone.
        tv_calling_cards_expire.stop()
        tv_new_user_welfare_expire.stop()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on both lists using a TaskAdapter, which is the only adapter registered
        // with this listener.
        val item: TaskItem = adapter.data[position] as TaskItem
        when (view.id) {
            R.id.task_action -> {
                // Statuses other than "1" and "2" take no action.
                when (item.status) {
                    // "1": jump to the page where the task is done
                    "1" -> {
                        // A jumpType that matches none of these branches does nothing.
                        when (item.jumpType) {
                            "finder" -> {
                                AppHelper.openTouch("finder_tab_page")
                            }
                            "wallet" -> {
                                AppHelper.openTouch("my_wallet")
                            }
                            "message" -> {
                                AppHelper.openTouch("Message")
                            }
                        }
                    }
                    // "2": claim the task reward
                    "2" -> {
                        callingCardViewModel.receiveTaskReward(item.taskConfigId)
                    }
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    override fun onResume() {
        super.onResume()
        // Both queries run on every resume, so progress made on other pages appears on return.
        // Card info is not reloaded here; it is reloaded only in initViews, after a sign-in award,
        // and when its countdown ends.
        signInViewModel.querySignInInfo()
        callingCardViewModel.loadUserTaskInfo()
    }
}
