/*
 * Base activity that wraps each subclass layout in a shared shell with a header and a content
 * frame. onCreate sets the shell, inflates layoutId into it, then calls initViews, initEvents and
 * registerSelfAsEventHandler in that order. onDestroy hides dialogs, unregisters and calls
 * onViewDestroy before the destroyed flag is set. The class also applies the session language,
 * hides the keyboard on taps outside a focused EditText, and forwards results and pause/resume to
 * AppCommonService looked up through ARouter. Dialogs can be queued through OrderDialogManager.
 */
package com.galravan.kaco.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.dialog.LoadingDialog
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.interfaces.routerservice.AppCommonService
import com.galravan.kaco.common.manager.OrderDialogManager
import com.galravan.kaco.common.suger.hideDialogs
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.CountryUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.ULog
import com.galravan.kaco.common.utils.permission.data.PermissionRequest
import com.galravan.kaco.common.utils.permission.data.PermissionsHelper
import com.galravan.kaco.common.widgets.HeaderPageView
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import java.util.logging.Logger

/**
 * 继承此activity 必须子类设置layout
 */
abstract class BaseActivity : RxAppCompatActivity(), BaseContainer {
    /**
     * Assigned in initActionBar, so reading it before onCreate throws.
     */
    protected lateinit var headerActionView: HeaderPageView
    protected val mContext: Activity by lazy {
        this@BaseActivity
    }
    protected val logger: Logger = ULog.getLogger(this.javaClass.name)
    protected var goHome: Boolean = false
    /**
     * True from onResume until onStop, so it stays true while the activity is paused but still
     * visible.
     */
    private var activityForeground = false
    private var activityDestroyed = false
    private val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }
    /**
     * Created in onCreate; addOrderDialog and checkOrderDialog throw if called earlier.
     */
    private lateinit var mOrderDialogManager: OrderDialogManager

    val isThisActivityDestroyed get() = activityDestroyed
    val isThisActivityForeground get() = activityForeground

    private fun initActionBar(@LayoutRes layoutId: Int) {
        // Must run after setContentView(layout_base_activity), since both ids come from that
        // shell. The frame is cleared before the subclass layout is attached to it.
        val fragment = findViewById<FrameLayout>(R.id.fl_content)
        headerActionView = findViewById(R.id.header_page)
        fragment.removeAllViews()
        layoutInflater.inflate(layoutId, fragment, true)
    }

    /**
     * 新增个弹窗至队列
     */
    fun addOrderDialog(baseDialogFragment: BaseDialogFragment?) {
        baseDialogFragment?.run {
            mOrderDialogManager.addOrderDialogBean(baseDialogFragment)
        }

    }

    /**
     * 检查并从队列中移除该弹窗
     */
    fun checkOrderDialog(baseDialogFragment: DialogFragment?) {
        // The manager is read before the null check, so even a null argument needs onCreate to
        // have run.
        val orderDialogManager = mOrderDialogManager
        baseDialogFragment?.run {
            orderDialogManager.checkAndRemoveOrderDialog(baseDialogFragment)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CountryUtils.getAttachBaseContext(newBase, SessionUtils.getLang()))
    }

    /**
     * 按下时若点击位置不在当前输入框内，隐藏软键盘
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            val v = currentFocus
            //根据Touch的位置判断是否所属当前获得焦点View的区域之内,来决定是否需要隐藏键盘
            if (isShouldHideInput(v, event)) {
                //获取输入法管理器
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //隐藏输入法
                inputMethodManager.hideSoftInputFromWindow(v!!.windowToken, 0)
                //清除焦点
                v.clearFocus()
            }
            return super.dispatchTouchEvent(event)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(event)) {
            true
        } else onTouchEvent(event)
    }

    override fun finish() {
        if (goHome) {
            ARouter.getInstance().build("/app/activity/MAIN_ACTIVITY").navigation()
        }
        super.finish()
    }

    open fun hideWaiting() {
        mLoadingDialog.dismiss()
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        headerActionView.imageViewBack.onClickNew {
            onBackPressed()
        }
    }

    /**
     * Compares the tap with the EditText's window bounds using strict inequalities, so a tap
     * exactly on an edge counts as outside. For example, a field at (100,200) sized 300x50 spans x
     * 100–400 and y 200–250: a tap at (150,220) returns false, and one at (150,260) returns true.
     * Focus on anything but an EditText returns false.
     */
    open fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            //判断点击点击位置不在控件内就隐藏软键盘
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (ARouter.getInstance().build("/app/service/AppCommonService").navigation() as? AppCommonService)?.activityResultCallBack(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the screen on for every subclass.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activityDestroyed = false
        super.onCreate(savedInstanceState)
        mOrderDialogManager = OrderDialogManager(this)
        val layoutId = layoutId
        // This check happens after super.onCreate, so an activity with a non-positive layoutId
        // throws NotImplementedError during creation.
        if (layoutId <= 0) {
            throw NotImplementedError("activity没有设置有效的layout")
        } else {
            goHome = intent.getBooleanExtra(IntentParamKey.EXTRA_FLAG_GO_HOME.name, false)
            setContentView(R.layout.layout_base_activity)
            initActionBar(layoutId)
            // The root is the first child of android.R.id.content, i.e. the shell. It is fetched
            // again after initViews in case initViews replaced it; !! throws if no child exists.
            val rootView = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            initViews(rootView!!, savedInstanceState)
            val rootViewNew = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            initEvents(rootViewNew!!)
            registerSelfAsEventHandler()
        }
    }

    override fun onDestroy() {
        // 自动清理本activity弹框
        hideDialogs(this)
        unregisterSelfAsEventHandler()
        onViewDestroy()
        activityDestroyed = true
        super.onDestroy()
    }

    override fun onPause() {
        (ARouter.getInstance().build("/app/service/AppCommonService").navigation() as? AppCommonService)?.umengCallBack(false, this)
        super.onPause()


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Hands the raw result to PermissionsHelper, which pairs with requestPermission below
        // through the request code.
        PermissionsHelper.result(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        activityForeground = true
        (ARouter.getInstance().build("/app/service/AppCommonService").navigation() as? AppCommonService)?.umengCallBack(true, this)
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        activityForeground = false
    }

    protected fun requestPermission(permissionRequest: PermissionRequest) {
        ActivityCompat.requestPermissions(this, permissionRequest.permissionsRequest, permissionRequest.requestCode)
    }

    open fun showWaiting() {
        // The isShowing guard prevents a second showDialog. The lazy dialog is created on the
        // first call to either this or hideWaiting.
        if (!mLoadingDialog.isShowing)
            mLoadingDialog.showDialog()
    }
}
