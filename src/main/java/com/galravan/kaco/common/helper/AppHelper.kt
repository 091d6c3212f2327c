/*
 * Reads the running package's manifest metadata and version, builds activity-page URLs from the
 * configured base URL, double-hashes strings with MD5Util, checks whether the current process is
 * the main one, and dispatches string-keyed "touch" actions. Most methods take the application,
 * main activity or current activity from the CommonInit singleton, so CommonInit must be
 * initialised before they are called. openTouch maps each touch type to one of several outcomes:
 * an ARouter route with an optional Bundle, a dialog fragment shown over the current
 * AppCompatActivity, an observed recharge dialog, or an EventBus post. Metadata lookups that hit
 * NameNotFoundException log it and fall back to a default instead of throwing.
 */
package com.galravan.kaco.common.helper

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.utils.DialogManager
import com.galravan.kaco.common.utils.MD5Util
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.viewmodel.FirstRechargeViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Holds no state of its own; every member gets its context from an argument or from CommonInit
 * when it is called.
 */
object AppHelper {
    /**
     * @param [key],获取的AndroidManifest<meta-data>对应的key
     * @param [value],取不到时,默认返回的值
     */
    fun getAppMetaBooleanData(key: String, value: Boolean = false): Boolean {
        // An empty key returns the caller's default straight away, without asking PackageManager.
        if (TextUtils.isEmpty(key)) return value
        try {
            val pm = CommonInit.getInstance().app.packageManager
            if (pm != null) {
                // ApplicationInfo only carries metaData when GET_META_DATA is requested; without a
                // meta-data block metaData is null and the default is returned below.
                val ai = pm.getApplicationInfo(
                    CommonInit.getInstance().app.packageName, PackageManager.GET_META_DATA
                )
                if (ai.metaData != null) {
                    // Bundle.getBoolean returns the default both when the key is absent and when
                    // the stored value is not a boolean.
                    return ai.metaData.getBoolean(key, value)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * Does the same lookup for string values, from CommonInit's application; an empty key, missing
     * metaData, missing entry or non-string value all give an empty string, never null.
     */
    fun getAppMetaData(key: String): String {
        if (TextUtils.isEmpty(key)) return ""
        var ret: String? = null
        try {
            val pm = CommonInit.getInstance().app.packageManager
            if (pm != null) {
                val ai = pm.getApplicationInfo(
                    CommonInit.getInstance().app.packageName, PackageManager.GET_META_DATA
                )
                if (ai.metaData != null) {
                    ret = ai.metaData.getString(key)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ret ?: ""
    }

    /**
     * 获取app版本号
     */
    fun getAppVersionCode(): String {
        // Starts at "0", so any failure in getPackageInfo makes the method return "0" rather than
        // an empty string.
        var versionCode = "0"
        try {
            val pm = CommonInit.getInstance().app.packageManager
            // The integer version code is turned into a decimal string, e.g. 42 becomes "42".
            versionCode = pm.getPackageInfo(
                CommonInit.getInstance().app.packageName,
                0
            ).versionCode.toString()
            return if (TextUtils.isEmpty(versionCode)) {
                ""
            } else {
                versionCode
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * 获取应用版本名
     */
    fun getAppVersionName(): String {
        var versionName = ""
        try {
            val pi: PackageInfo = CommonInit.getInstance().app.packageManager.getPackageInfo(
                CommonInit.getInstance().app.packageName,
                0
            )
            // A null versionName becomes an empty string, which is also what the method returns
            // after any exception.
            versionName = pi.versionName ?: ""
            if (TextUtils.isEmpty(versionName)) {
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 获取接口地址前缀
     */
    fun getDomainName(postfix: String): String {
        // A postfix that StringHelper already treats as a full HTTP URL is returned untouched, so
        // callers may pass either a path or an absolute address.
        if (StringHelper.isHttpUrl(postfix)) return postfix
        val absUrl = CommonInit.getInstance().baseUrl
        var domainName: String
        // The host is picked from CommonInit's base URL: an empty base URL, the first listed one
        // and any unmatched one all map to the same activity host, while each of the two
        // test-network prefixes maps to its own test host and path.
        domainName = if (TextUtils.isEmpty(absUrl) || absUrl == "https://api.example/") {
            "https://activity.example"
        } else if (absUrl.startsWith("http://192.168.96.238")) {
            "http://test238.example:9205/jcactivity"
        } else if (absUrl.startsWith("http://192.168.96.232")) {
            "http://test232.example:9205/jcactivity"
        } else {
            "https://activity.example"
        }
        val sb = StringBuffer()
        sb.append(domainName)
        // None of the hosts ends in a slash, so one is added when the postfix lacks it, e.g.
        // "act/index" becomes host + "/act/index"; "/act/index" is appended as is.
        if (!postfix.startsWith("/")) {
            sb.append("/")
        }
        sb.append(postfix)
        return sb.toString()
    }

    /**
     * 进行两次MD5加密
     * @param [str],需要加密的字符串
     *
     */

    fun getMD5(str: String): String {
        // Hashes twice: the input plus a fixed salt is hashed, then that digest plus a fixed
        // suffix is hashed again, so the result depends on both constants and on their order.
        return MD5Util.encodePassword(MD5Util.encodePassword(str + "YOUR_MD5_SALT") + "YOUR_MD5_SUFFIX")
    }

    /**
     * 判定是否是主进程
     * @param [context],Activity
     */
    fun isMainProcess(context: Context): Boolean {
        // Through the as? cast and the ?. calls, a missing ActivityManager, process list or
        // matching pid gives a null name and so false.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val processInfo =
            am?.runningAppProcesses?.find { processInfo -> processInfo.pid == Process.myPid() }
        val processName = processInfo?.processName
        // The main process is the one whose name equals the package name; processes with any other
        // name return false.
        return context.applicationInfo.packageName == processName
    }

    fun openSystemBrowser(url: String?) {
        // Null or empty URLs are ignored; any other string is parsed and handed to ACTION_VIEW
        // without a scheme check.
        if (url == null || url.isEmpty()) return
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If CommonInit has no mainActivity, the call is skipped and nothing is opened.
        CommonInit.getInstance().mainActivity?.startActivity(intent)
    }

    /**
     * Dispatches on touchType alone; touchValue is read per branch as a user id, a message type, a
     * URL or a native action name, and activity is passed to navigation() by some branches while
     * others ignore it.
     */
    fun openTouch(touchType: String, touchValue: String = "", activity: Activity? = null) {
        when (touchType) {
            "my_wallet" -> {
                ARouter.getInstance().build("/app/activity/MyWalletActivity").navigation()

            }
            "SystemNotice" -> {
                // SystemNotice and FriendNotice open the same screen and differ only in the TYPE
                // value taken from touchValue.
                ARouter.getInstance().build("/message/activity/SysMsgActivity")
                    .with(Bundle().apply { putString("TYPE", touchValue) }).navigation(activity)
            }
            "PrivateChat" -> {
                // A non-numeric or empty touchValue makes toLongOrNull return null, so no
                // conversation is opened.
                touchValue.toLongOrNull()?.let {
                    ARouter.getInstance().build("/message/activity/PrivateConversationActivity")
                        .with(Bundle().apply { putLong("TargetUserId", it) }).navigation()
                }
            }
            "Message" -> {
                // Message, FriendHome and finder_tab_page all open the main activity and pick a
                // tab through TARGET_INDEX: 2, 0 and 1 respectively.
                ARouter.getInstance().build("/app/activity/MAIN_ACTIVITY")
                    .with(Bundle().apply { putInt(IntentParamKey.TARGET_INDEX.name, 2) })
                    .navigation(activity)
            }
            "Report" -> {
                touchValue.toLongOrNull()?.let {
                    Bundle().apply {
                        putLong("TargetUserId", it)
                    }.let {
                        ARouter.getInstance().build("/app/activity/ReportActivity").with(it)
                            .navigation()
                    }
                }
            }
            "OtherHomePage" -> {
                val userId = touchValue.toLongOrNull()
                // The current user's own page is skipped; this comparison with SessionUtils.userId
                // runs before the null check below.
                if (userId == SessionUtils.userId) {
                    return          //不能跳转自己的个人主页
                }
                val bundle = Bundle()
                if (userId == null) {
                    return          //null的话,不能启动对应的activity
                } else {
                    bundle.putLong("UserId", userId)
                    ARouter.getInstance().build("/core/activity/HomePageActivity")
                        .with(bundle).navigation(activity)
                }
            }
            "sign_in_dialog_fragment" -> {
                (CommonInit.getInstance().currentActivity as? AppCompatActivity)?.let {
                    (ARouter.getInstance().build("/app/fragment/SignInDialogFragment")
                        .navigation() as? DialogFragment)?.show(
                        it.supportFragmentManager, "SignInDialogFragment"
                    )
                }
            }
            "MyIncome" -> {
                ARouter.getInstance().build("/app/activity/MyIncomeActivity").navigation()
            }
            "FriendNotice" -> {
                ARouter.getInstance().build("/message/activity/SysMsgActivity")
                    .with(Bundle().apply { putString("TYPE", touchValue) }).navigation(activity)
            }
            "CallExpCard" -> {
                ARouter.getInstance()
                    .build("/app/activity/CALL_EXPERIENCE_CARD_ACTIVITY")
                    .navigation()
            }
            "MySign" -> {
                ARouter.getInstance().build("/core/activity/UpdateSignActivity")
                    .navigation(activity)
            }
            "FriendHome" -> {
                ARouter.getInstance().build("/app/activity/MAIN_ACTIVITY")
                    .with(Bundle().apply { putInt(IntentParamKey.TARGET_INDEX.name, 0) })
                    .navigation()
            }
            "finder_tab_page" -> {
                ARouter.getInstance().build("/app/activity/MAIN_ACTIVITY")
                    .with(Bundle().apply { putInt(IntentParamKey.TARGET_INDEX.name, 1) })
                    .navigation()
            }
            "LiveRoom" -> {
                touchValue.toLongOrNull()?.also {
                    logger("开始跳转到房间:$it")
                    val extras =
                        Bundle().apply { putLong(IntentParamKey.PROGRAM_ID.name, it) }
                    extras.putString("FROM", "Push")

                }
            }
            "Url" -> {
                logger("开始跳转到网页:${touchValue}")
                val dataBundle = Bundle()
                // touchValue is passed to WebActivity as is, even when empty, and
                // EXTRA_FLAG_GO_HOME is set to false.
                dataBundle.putString("web_url", touchValue)
                dataBundle.putBoolean(IntentParamKey.EXTRA_FLAG_GO_HOME.name, false)
                ARouter.getInstance().build("/common/activity/WebActivity").with(dataBundle)
                    .navigation(activity)
            }
            "AnchorCertPage" -> {
            }
            "OfficialCertPage" -> {
            }
            "Recharge" -> {//充值
                // The model is built directly on the application, not through a ViewModelProvider;
                // if the current activity is not an AppCompatActivity the request is never made.
                val model =
                    FirstRechargeViewModel(CommonInit.getInstance().app)
                (CommonInit.getInstance().currentActivity as? AppCompatActivity)?.let {
                    model.getFirstRechargeData()
                    // The activity is the observer's lifecycle owner; a positive ttl shows the
                    // first-recharge dialog (e.g. ttl 3600), while 0 or a negative ttl shows the
                    // quick-recharge dialog, once for each value the observer receives.
                    model.firstRechargeBean.observe(it) { bean ->
                        if (bean.ttl > 0) {
                            DialogManager.showFirstRechargeDialog(bean)
                        } else {
                            DialogManager.showQuickRechargeDialog()
                        }
                    }
                }
            }
            "Native" -> {
                // 触发原生操作
                when {
                    // Only these two action names are forwarded, each as a plain String event on
                    // the default EventBus, so subscribers must accept String; any other
                    // touchValue does nothing.
                    touchValue == "FirstRecharge" -> {
                        EventBus.getDefault().post("FirstRecharge")
                    }
                    touchValue == "DiscountRecharge" -> {
                        EventBus.getDefault().post("DiscountRecharge")
                    }
                }
            }
            "MineHomePage" -> {
                // 暂时不处理
            }
            else -> {
                // An unknown touch type is only logged.
                logger("没有操作可做")
            }
        }
    }

    /**
     * Overload that reads metadata through the given context's package manager and package name
     * rather than CommonInit, so it works even before CommonInit is initialised.
     */
    fun getAppMetaData(key: String, context: Context): String {
        if (TextUtils.isEmpty(key)) return ""
        var ret: String? = null
        try {
            val pm = context.packageManager
            if (pm != null) {
                val ai = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                if (ai.metaData != null) {
                    ret = ai.metaData.getString(key)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ret ?: ""
    }

}
