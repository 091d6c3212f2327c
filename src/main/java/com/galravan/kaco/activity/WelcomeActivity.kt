/*
 * Splash screen that resets call and voice state, waits one second, then routes onward and closes
 * itself. initViews clears the online flags and the cached fate data, then a coroutine delays and
 * calls navigate on the main thread. navigate sends users who have a session to MainActivity or
 * PermissionActivity, and users without one to LoginActivity. Separately, Branch starts in onStart
 * and starts again in onNewIntent, and referringCallback saves the referral result to shared
 * preferences.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.SPUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import com.galravan.kaco.common.viewmodel.PhoneCallViewModel
import com.galravan.kaco.viewmodel.WelcomeViewModel
import io.branch.referral.Branch
import io.branch.referral.BranchError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Route(path = "/app/activity/WelcomeActivity")
class WelcomeActivity : BaseActivity() {

    private val viewModel: WelcomeViewModel by viewModels()

    /**
     * Used by both init and reInit. On success it saves the partner name, which optString returns
     * as an empty string when the key is absent, together with the full params JSON. On error it
     * only logs the message.
     */
    private val referringCallback = object : Branch.BranchReferralInitListener {
        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            if (error == null) {
                Log.i("BRANCH SDK", referringParams.toString())
                SharedPreferencesUtils.commitString(
                    "branch_channel",
                    referringParams!!.optString("~advertising_partner_name")
                )
                SharedPreferencesUtils.commitString(
                    "branch_referring_params",
                    referringParams.toString()
                )
            } else {
                Log.e("BRANCH SDK", error.message)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_welcome

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        getHeaderActionView().hide()
        viewModel.initUuid()
        // The flag defaults to false, so appStart runs until APP_START has been stored as true.
        if (!SPUtils.getBoolean("APP_START", false)) {
            viewModel.appStart()
        }
        KacoViewModelManager.getKacoViewModel().clearFateData()
        SharedPreferencesUtils.commitBoolean("VOICE_ON_LINE", false)
        SharedPreferencesUtils.commitBoolean("ANONYMOUS_VOICE_ON_LINE", false)
        PhoneCallViewModel.commitCallOnline(false)

        // Keep the splash for a second, then route on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // lifecycleScope cancels this coroutine if the activity is destroyed during the delay,
            // and navigate then never runs. The switch to Main is needed because starting
            // activities must happen on the UI thread.
            delay(1000)
            withContext(Dispatchers.Main) {
                navigate()
            }
        }

    }

    private fun navigate() {
        // A non-empty session id counts as logged in. An empty id takes the login branch, which
        // also clears any leftover session data.
        if (SessionUtils.getSessionId().isNotEmpty()) {
            RongCloudManager.connectRongCloudServerWithComplete(isReconnect = true)
            if (GlobalUtils.checkPermission()) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, PermissionActivity::class.java)
                if (ForceUtils.activityMatch(intent)) {
                    startActivity(intent)
                }
            }
        } else {
            SessionUtils.clearSession()

            val intent = Intent(this, LoginActivity::class.java)
            if (ForceUtils.activityMatch(intent)) {
                startActivity(intent)
            }
        }
        // Turns off the transition animation. finish runs on every branch, even when activityMatch
        // rejected the intent and nothing was started.
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that later reads, including withData in onStart, see the newest
        // link instead of the launch intent.
        this.intent = intent
        val branch = Branch.sessionBuilder(this)
        branch.withCallback(referringCallback)
        branch.reInit()
    }

    override fun onStart() {
        super.onStart()

        val branch = Branch.sessionBuilder(this)
        branch.withCallback(referringCallback)
        branch.withData(intent?.data)
        branch.init()
    }
}
