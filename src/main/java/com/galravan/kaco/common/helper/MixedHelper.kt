/*
 * Groups stateless Android helpers used across the app. They parse numeric query parameters, find
 * the Activity behind a Context, check whether the app or a given activity is on top, build error,
 * empty and loading placeholder views, style a SwipeRefreshLayout, format the current time,
 * refresh one visible adapter row, read the supported ABIs and show an alert dialog. None of the
 * methods call each other or keep state. Shared state is read only through SessionUtils and
 * CommonInit, so CommonInit's context and currentActivity must be available before
 * setSwipeRefreshStyle or showAlertMessage runs.
 */
package com.galravan.kaco.common.helper

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.dialog.MyAlertDialog
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.SessionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.reactivex.rxjava3.core.Observable

object MixedHelper {

    /**
     * Detaches v from its current parent so it can be added to another container; a null view or a
     * view without a parent is left untouched.
     */
    fun removeParent(v: View?) {
        v ?: return
        val vp = v.parent as ViewGroup?
        if (vp != null) {
            vp.removeView(v)
        }
    }

    /**
     * Reads numeric parameters from the text after the first '?', e.g. "img?w=1.5&h=2" gives
     * {w=1.5, h=2.0}; anything after a second '?' is ignored, pieces without exactly one '=' such
     * as "a=1=2" or "flag" are skipped, and a string without '?' yields an empty map.
     */
    fun getParseMap(str: String): HashMap<String, Float> {
        val result = str.split("?")
        val hashMap = hashMapOf<String, Float>()
        if (result.size <= 1) return hashMap
        try {
            val pairs = result[1].split('&').filter { StringHelper.isNotEmpty(it) }.map { s ->
                s.split("=")
            }.filter { it.size == 2 }.map { Pair(it[0], it[1].toFloat()) }
            // putAll runs only after every value has parsed, so a single non-numeric value like
            // "w=abc" throws before this line and the method returns an empty map rather than a
            // partial one.
            hashMap.putAll(pairs)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return hashMap
    }

    /**
     * Login state is decided only by whether SessionUtils.rongImToken is non-empty.
     */
    fun checkLogin(): Boolean {
        return SessionUtils.rongImToken.isNotEmpty()
    }

    /**
     * Follows baseContext through nested ContextWrappers until an Activity appears; returns null
     * once it reaches a context that is not a ContextWrapper, such as a plain application context.
     */
    fun getActivity(context: Context): Activity? {
        var cont = context
        while (cont is ContextWrapper) {
            if (cont is Activity) {
                return cont
            }
            cont = cont.baseContext
        }
        return null
    }

    fun isAppOnForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Starts as true and turns false once this package is found in the foreground
        var isBackground = true
        // From API 21 the running process list is scanned for a foreground-importance process
        // whose package list contains this package; older versions compare the package of the top
        // activity in the first running task.
        if (Build.VERSION.SDK_INT > 20) {
            val iterator = activityManager.runningAppProcesses.iterator()

            while (iterator.hasNext()) {
                val appProcess = iterator.next()
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    val pkgList = appProcess.pkgList
                    val size = pkgList.size
                    for (index in 0 until size) {
                        if (pkgList[index] == context.packageName) {
                            isBackground = false
                        }
                    }
                }
            }
        } else {
            val cn = activityManager.getRunningTasks(1)[0].topActivity
            if (cn?.packageName == context.packageName) {
                isBackground = false
            }
        }

        return !isBackground
    }

    /**
     * True only when className equals the fully qualified class name of the first running task's
     * top activity; an empty className returns false at once.
     */
    fun isActivityForeground(context: Context, className: String): Boolean {
        if (TextUtils.isEmpty(className)) return false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfos = activityManager.getRunningTasks(1)
        if (runningTaskInfos != null && runningTaskInfos.size > 0) {
            val cn = runningTaskInfos[0].topActivity
            val activityClassName = cn?.className

            if (className == activityClassName) {
                return true
            }
        }
        return false
    }

    fun getErrorView(
        ctx: Context,
        msg: String = "",
        btnTex: String = "",
        showImage: Boolean = true,
        showReload: Boolean = true,
        onClick: View.OnClickListener = View.OnClickListener { }
    ): View {
        // Inflated with a null parent, so layout_ attributes on the layout's root are not turned
        // into layout parameters and the caller must attach the view to a container itself.
        val errorView = LayoutInflater.from(ctx).inflate(R.layout.layout_network_unable, null)
        val errorImage = errorView.findViewById<ImageView>(R.id.no_network_image)
        val errorText = errorView.findViewById<TextView>(R.id.no_network_Text)
        val reloadButton = errorView.findViewById<TextView>(R.id.tv_error_reload)
        // An empty msg keeps the text defined in the layout, while an empty btnTex falls back to
        // the reload string.
        if (TextUtils.isEmpty(msg).not())
            errorText.text = msg
        if (TextUtils.isEmpty(btnTex).not())
            reloadButton.text = btnTex
        else
            reloadButton.text = ctx.resources.getString(R.string.reload)
        if (!showReload)
            reloadButton.hide()
        else
            reloadButton.show()
        // The listener is set even when the button is hidden; by default it does nothing.
        reloadButton.setOnClickListener(onClick)
        if (showImage)
            errorImage.show()
        else
            errorImage.hide()
        return errorView
    }

    fun getEmptyView(
        context: Context
        , cover: String? = null
        , isHideImage: Boolean = false
        , imageId: Int? = null
        , btnTex: String = ""
        , retry: View.OnClickListener? = null
    ): View {

        val view = LayoutInflater.from(context).inflate(R.layout.layout_empty_data, null)

        // A null cover keeps the layout's default text, whereas an empty string clears it.
        if (cover != null) {
            view.findViewById<TextView>(R.id.emptyText).text = cover
        }
        if (isHideImage) {
            view.findViewById<ImageView>(R.id.no_data_image).hide()
        } else {
            view.findViewById<ImageView>(R.id.no_data_image).show()
        }
        if (imageId != null) {
            view.findViewById<ImageView>(R.id.no_data_image).setImageResource(imageId)
        }

        if (!TextUtils.isEmpty(btnTex))
            view.findViewById<TextView>(R.id.tv_button).text = btnTex
        else
            view.findViewById<TextView>(R.id.tv_button).text =
                context.resources.getString(R.string.reload)

        // The button is shown only when retry is given, so btnTex has no visible effect without a
        // retry listener.
        if (retry == null) {
            view.findViewById<TextView>(R.id.tv_button).hide()
        } else {
            view.findViewById<TextView>(R.id.tv_button).show()
            view.findViewById<TextView>(R.id.tv_button).setOnClickListener(retry)
        }
        return view
    }

    fun getLoadingView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_loading2, null)
    }

    fun setSwipeRefreshStyle(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary_lib, R.color.colorPrimaryDark_lib)
        // The spinner starts 20dp above the top edge and travels down to the progress_view_end
        // offset with scaling on; that offset is read through CommonInit's context, not the
        // layout's own.
        swipeRefreshLayout.setProgressViewOffset(
            true,
            -dp2px(20),
            CommonInit.getInstance().context.resources.getDimensionPixelOffset(R.dimen.progress_view_end)
        )
    }

    /**
     * Returns the current time as an abbreviated date and time string in the device's locale.
     */
    fun getCommonHeaderLayout(context: Context): String {
        return DateUtils.formatDateTime(
            context,
            System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
        )
    }

    fun safeNotifyItem(position: Int,
                       rv: RecyclerView,
                       adapter: BaseQuickAdapter<*, BaseViewHolder>) {


        val layoutManager = rv.layoutManager

        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are handled; any
        // other layout manager gets no update.
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // position is a data index and -1 means none; adding the header count gives the
            // adapter position, e.g. data index 3 with one header becomes 4, which is notified
            // only if it lies in the visible range, say 2..8. With nothing visible both bounds are
            // -1, so no row is notified.
            if (position != -1) {
                val newPosition = position + adapter.headerLayoutCount
                if (newPosition - firstVisibleItemPosition >= 0 && newPosition <= lastVisibleItemPosition) {
                    logger("开始真正的刷新 pos=$newPosition")
                    adapter.notifyItemChanged(newPosition)
                }
            }
        }

    }

    /**
     * Before API 21 the two legacy CPU_ABI fields are returned instead of SUPPORTED_ABIS.
     */
    fun getSupportABIs(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) Build.SUPPORTED_ABIS else arrayOf(
            Build.CPU_ABI, Build.CPU_ABI2
        )
    }

    fun showAlertMessage(message: String) {
        // The message passes through DefaultRxTransformer before the dialog is built; when
        // CommonInit has no current activity the message is dropped, and any exception while
        // showing the dialog is printed rather than thrown.
        Observable.just(message).compose(DefaultRxTransformer())
            .subscribe {
                try {
                    val currentActivity = CommonInit.getInstance().currentActivity ?: return@subscribe
                    MyAlertDialog(currentActivity).showAlertMessage(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }


}
