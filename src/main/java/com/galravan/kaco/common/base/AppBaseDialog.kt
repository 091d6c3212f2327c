/*
 * Base class for dialogs bound to one Activity. The constructor sets the content view from
 * layoutId and calls initView at once, while initData and initEvents run later in onCreate.
 * Because layoutId and initView run inside the superclass constructor, before a subclass's own
 * property initializers, they must not rely on subclass state. The Activity is held weakly, and
 * show only proceeds while it is still reachable.
 */
package com.galravan.kaco.common.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.galravan.kaco.common.helper.reportCrash
import com.galravan.kaco.common.suger.holdDialog
import java.lang.ref.WeakReference

/**
 * app 的弹出框基类
 */
abstract class AppBaseDialog : Dialog, View.OnClickListener {

    /**
     * This flag controls both back-key cancel and outside-touch cancel, so false leaves the dialog
     * closable only by dismiss calls.
     */
    private var dissmissWhenTouchOutSide: Boolean
    private val activity: WeakReference<Activity>

    /**
     * 设置成有样式的dialog
     */
    constructor(context: Activity, dissmissWhenTouchOutSide: Boolean, style: Int) : super(context, style) {
        this.dissmissWhenTouchOutSide = dissmissWhenTouchOutSide
        this.activity = WeakReference(context)
        window!!.setContentView(layoutId)
        initView()
        setCancelable(dissmissWhenTouchOutSide)
        setCanceledOnTouchOutside(dissmissWhenTouchOutSide)
    }

    @JvmOverloads
    constructor(context: BaseActivity, dissmissWhenTouchOutSide: Boolean = true) : this(context, dissmissWhenTouchOutSide, 0)

    override fun show() {
        // holdDialog receives the dialog before the isFinishing check, so it is registered even
        // when the Activity is finishing and nothing is shown.
        this.activity.get()?.run {
            holdDialog(this, this@AppBaseDialog)
            if (!this.isFinishing) {
                super.show()
            }
        } ?: kotlin.run {
            val stackTraceElementList = Exception().stackTrace.map {
                it.toString()
            }
            reportCrash("弹出框的context 不是 Activity $context $stackTraceElementList")
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    protected abstract fun initEvents()

    protected abstract val layoutId: Int

    protected abstract fun initData()

    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvents()
    }
}
