/*
 * Base for dialogs that control their own window. onCreate drops the title bar. onCreateView
 * inflates getLayoutId into rootView. onViewCreated runs initViews and then registers with
 * EventBus if asked. Each onStart clears the window background and padding, then calls
 * configDialog and setWindowAnimations. The view is unregistered from EventBus when it is
 * destroyed, and when the dialog is dismissed a hosting BaseActivity is told so its dialog queue
 * can move on.
 */
package com.galravan.kaco.common.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galravan.kaco.common.constant.DialogOrderNumber
import org.greenrobot.eventbus.EventBus
import java.util.logging.Logger

/**
 * DialogFragment 基类：加载 getLayoutId()，视图创建后调用 initViews()，
 * onStart 时调用 configDialog()（一般在里面 setDialogSize）和 setWindowAnimations()。
 * order() 是 BaseActivity.addOrderDialog 排队时的优先级，越小越先显示。
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * The logger is named after the concrete subclass, not this base class.
     */
    protected val logger: Logger = Logger.getLogger(this.javaClass.name)

    /** onCreateView 加载出来的布局 */
    protected lateinit var rootView: View

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    /** 设置弹窗的位置、大小、窗口属性，window 已经存在 */
    abstract fun configDialog()

    open fun isRegisterEventBus(): Boolean = false

    open fun needEnterAnimation(): Boolean = true

    /** 排队显示的优先级，数值越小越先显示 */
    open fun order(): Int = DialogOrderNumber.LOCAL_DIALOG

    open fun setWindowAnimations() {
        if (needEnterAnimation()) {
            dialog?.window?.setWindowAnimations(android.R.style.Animation_Dialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme; only the title area is removed.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutId()
        // With no valid layout, no view exists, so onViewCreated and initViews do not run and
        // rootView stays uninitialised; reading it would throw.
        if (layoutId <= 0) {
            return null
        }
        rootView = inflater.inflate(layoutId, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The isRegistered check stops a second register call, which EventBus rejects.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // A transparent background and zero padding let the inflated layout fill the window
            // and draw its own background.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
        }
        // configDialog runs on every onStart, including when the screen returns from the
        // background, so it must be safe to repeat.
        configDialog()
        setWindowAnimations()
    }

    /**
     * 设置弹窗位置和大小。
     * @param gravity 窗口的 Gravity
     * @param width 大于等于 0 时是左右各留的边距（dp），小于 0 时是 MATCH_PARENT / WRAP_CONTENT
     * @param height 大于 0 时是高度（dp），0 是 WRAP_CONTENT，小于 0 时是 MATCH_PARENT / WRAP_CONTENT
     * @param offsetY 纵向偏移（dp）
     */
    fun setDialogSize(gravity: Int = Gravity.CENTER, width: Int = 0, height: Int = 0, offsetY: Int = 0) {
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        val density = metrics.density
        val params = window.attributes
        params.gravity = gravity
        // Example: width 16 dp at density 3 on a 1080 px screen gives 1080 - 48 * 2 = 984 px;
        // margins wider than the screen fall back to WRAP_CONTENT.
        params.width = if (width < 0) {
            width
        } else {
            val w = metrics.widthPixels - (width * density).toInt() * 2
            if (w > 0) w else WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Example: height 200 at density 3 gives 600 px.
        params.height = when {
            height < 0 -> height
            height == 0 -> WindowManager.LayoutParams.WRAP_CONTENT
            else -> (height * density).toInt()
        }
        // The y offset is measured from the position chosen by gravity.
        params.y = (offsetY * density).toInt()
        window.attributes = params
    }

    override fun onDestroyView() {
        // Unregistering before the view is torn down stops events from reaching views that no
        // longer exist.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The safe cast means dialogs hosted by any other activity skip the queue step.
        super.onDismiss(dialog)
        // 排队中的弹窗关闭后，显示下一个
        (activity as? BaseActivity)?.checkOrderDialog(this)
    }
}
