package com.galravan.kaco.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.galravan.kaco.core.ui.main.FinderFragment
import com.galravan.kaco.core.ui.main.MatchFragment
import com.galravan.kaco.ui.main.MineFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.events.LoginOutEvent
import com.galravan.kaco.common.constant.ARouterConstant
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.LoginStatusUtils
import com.galravan.kaco.common.utils.SPUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页面：底部四个 tab（0 匹配、1 发现、2 消息、3 我的），extra TARGET_INDEX 选打开哪个。
 * tab 的 Fragment 第一次选中时才创建，之后只显示/隐藏。设置页退出登录（LoginOutEvent）在这里处理。
 */
@Route(path = "/app/activity/MAIN_ACTIVITY")
class MainActivity : BaseActivity() {

    companion object {
        const val TAB_MATCH = 0
        const val TAB_FINDER = 1
        const val TAB_MESSAGE = 2
        const val TAB_MINE = 3
        private const val TAB_COUNT = 4
        private const val KEY_CURRENT_TAB = "current_tab"
    }

    private val mainViewModel: MainViewModel by viewModels()

    private val tabViewIds = intArrayOf(R.id.tab_main_match, R.id.tab_main_finder, R.id.tab_main_message, R.id.tab_main_mine)

    private var currentTab = -1

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun isRegisterEventBus(): Boolean = true

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        getHeaderActionView().hide()
        CommonInit.getInstance().mainActivity = this

        mainViewModel.newFlag.observe(this) { isNew ->
            findViewById<View>(R.id.view_main_mine_dot).visibility = if (isNew == true) View.VISIBLE else View.GONE
        }
        // 和“我的”页面读的是同样的标记：有可领的体验卡或还没看过打招呼
        mainViewModel.newFlag.value = SessionUtils.getTaskFinishRemind() || SPUtils.getBoolean("greet_new_guide", true)

        val tab = savedInstanceState?.getInt(KEY_CURRENT_TAB, TAB_MATCH)
            ?: intent.getIntExtra(IntentParamKey.TARGET_INDEX.name, TAB_MATCH)
        selectTab(tab)
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        tabViewIds.forEachIndexed { index, id ->
            findViewById<View>(id).onClickNew { selectTab(index) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra(IntentParamKey.TARGET_INDEX.name)) {
            selectTab(intent.getIntExtra(IntentParamKey.TARGET_INDEX.name, currentTab))
        }
    }

    /**
     * 切到第 index 个 tab（越界时取最近的一个）
     */
    fun selectTab(index: Int) {
        val target = index.coerceIn(0, TAB_COUNT - 1)
        if (target == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        if (currentTab >= 0) {
            supportFragmentManager.findFragmentByTag(tabTag(currentTab))?.let { transaction.hide(it) }
        }
        val existing = supportFragmentManager.findFragmentByTag(tabTag(target))
        if (existing != null) {
            transaction.show(existing)
        } else {
            transaction.add(R.id.fl_main_container, createTab(target), tabTag(target))
        }
        transaction.commitAllowingStateLoss()
        currentTab = target
        tabViewIds.forEachIndexed { i, id -> findViewById<TextView>(id).isSelected = i == target }
    }

    private fun tabTag(index: Int) = "main_tab_$index"

    /**
     * 消息 tab 按路由取（message 模块），其余直接创建
     */
    private fun createTab(index: Int): Fragment = when (index) {
        TAB_MATCH -> MatchFragment()
        TAB_FINDER -> FinderFragment()
        TAB_MESSAGE -> ARouter.getInstance().build(ARouterConstant.MessageFragment).navigation() as Fragment
        else -> MineFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_TAB, currentTab)
    }

    /**
     * 返回键不关闭主页面，退到后台
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    /**
     * 退出登录：先让服务端关掉会话（请求要带着会话，失败也照样退出），再清掉会话和登录状态，断开融云，
     * 回到登录页（清空页面栈）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        lifecycleScope.launch {
            runCatching { Requests.create(UserService::class.java).logout() }
            SessionUtils.clearSession()
            LoginStatusUtils.logout()
            RongCloudManager.logout()
            val intent = Intent(this@MainActivity, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        if (CommonInit.getInstance().mainActivity === this) {
            CommonInit.getInstance().mainActivity = null
        }
        super.onDestroy()
    }
}
