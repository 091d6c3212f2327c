package com.galravan.kaco.common.widgets.statepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galravan.kaco.common.R

/**
 * 包住页面内容的状态容器：加载中、加载失败（可点重试）、成功（显示内容）。
 * 布局里写在它里面的子 View 就是内容，状态页盖在内容上面，内容自身的显示状态不变。
 */
class StatePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var loadingView: View? = null
    private var errorView: View? = null
    private var retry: (() -> Unit)? = null

    fun showLoading() {
        val view = loadingView ?: inflateState(R.layout.layout_base_state_loading).also { loadingView = it }
        showOnly(view)
    }

    /**
     * @param retry 点击重试时调用，为 null 时不显示重试按钮
     */
    fun showError(retry: (() -> Unit)? = null) {
        this.retry = retry
        val view = errorView ?: inflateState(R.layout.layout_base_state_error).also { errorView = it }
        view.findViewById<View?>(R.id.base_state_reload)?.let { reload ->
            reload.visibility = if (retry == null) View.GONE else View.VISIBLE
            reload.setOnClickListener {
                this.retry?.invoke()
            }
        }
        showOnly(view)
    }

    fun showSuccess() {
        showOnly(null)
    }

    private fun inflateState(layoutId: Int): View {
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        view.visibility = View.GONE
        addView(view)
        return view
    }

    /** 状态页盖在内容上面；为 null 时收起状态页，露出内容 */
    private fun showOnly(stateView: View?) {
        loadingView?.visibility = if (stateView === loadingView) View.VISIBLE else View.GONE
        errorView?.visibility = if (stateView === errorView) View.VISIBLE else View.GONE
        stateView?.bringToFront()
    }
}
