/*
 * Runs the login screen. It loops a bundled video, builds the terms-and-privacy notice with two
 * tappable names, and offers phone, Facebook and Google sign-in, plus a shortcut row for the
 * method stored under "Last_Login". Each button goes through startLoginByType, which records the
 * choice and then either opens the phone login screen or starts a Facebook or Google flow. Both
 * third-party flows end in LoginViewModel.loginByThirdPlatform with a token and a platform code (3
 * for Facebook, 0 for Google). The loginSession observer then routes to profile completion, the
 * main screen or the permission screen. Results from the external sign-in screens come back
 * through onActivityResult: request code 1 goes to Google and every other code goes to the
 * Facebook CallbackManager.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.R
import com.galravan.kaco.common.R as CommonR
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.statistics.StatisticManager
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.ui.web.WebActivity
import com.galravan.kaco.common.utils.CountryUtils
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.viewmodel.LoginViewModel
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import kotlinx.android.synthetic.main.login.*

@Route(path = "/app/activity/LoginActivity")
class LoginActivity : BaseActivity() {

    // Holds lastLoginType, loginSession and the two shortcut states that the left and right icon
    // buttons read; it is scoped to this activity.
    private val viewModel: LoginViewModel by viewModels()
    // Receives Facebook results. onActivityResult forwards non-Google results here so that the
    // callback registered in registerFacebookCallback fires.
    private val callbackManager = CallbackManager.Factory.create()

    override fun getLayoutId(): Int = R.layout.login

    // Shows the waiting indicator before branching; loginSession or the cancel/error callbacks
    // hide it again. A cached, unexpired token skips the Facebook dialog and is sent to the view
    // model at once with code 3.
    private fun loginWithFacebook() {
        showWaiting()
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken == null || accessToken.isExpired) {
            // Otherwise Facebook's login screen asks for public_profile only, and its result
            // reaches the registered callback through onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(
                this,
                listOf("public_profile")
            )
        } else {
            viewModel.loginByThirdPlatform(
                3,
                accessToken.token
            )
        }
    }

    private fun registerFacebookCallback() {
        // This must be registered before a Facebook result arrives; initViews registers it once at
        // startup.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                val token = result?.accessToken?.token ?: ""
                viewModel.loginByThirdPlatform(3, token)
            }

            // Cancel and error only log and hide the indicator; no login request is sent.
            override fun onCancel() {
                logger.info("facebook login cancel")
                hideWaiting()
            }

            override fun onError(error: FacebookException) {
                logger.info("facebook login error")
                hideWaiting()
            }
        })
    }

    private fun loginWithGoogle() {
        showWaiting()

        // Asks for an ID token for the web client id in resources, because that token, not the
        // account object, is what the view model receives with code 0.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()
        val client = GoogleSignIn.getClient(this, gso)
        // Silent sign-in reuses a cached Google account. Only when it fails does the interactive
        // screen open with request code 1, and onActivityResult passes that result back to
        // handleGoogleSignInResult.
        val silentSignFinish = client.silentSignIn()
        silentSignFinish.addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                // There's immediate result available.
                handleGoogleSignInResult(task)
            } else {
                // No cached sign-in available, start the interactive sign-in flow.
                startActivityForResult(
                    client.signInIntent,
                    1
                )
            }
        }
    }

    // Shared by the silent and interactive paths. getResult throws ApiException on a failed task,
    // and a null idToken throws at the !! check; both land in the catch, which hides the indicator
    // and logs the message.
    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            account?.apply {
                val token = this.idToken!!
                viewModel.loginByThirdPlatform(0, token)
            }
        } catch (e: Exception) {
            hideWaiting()
            e.printStackTrace()
            logger.info("signInResult:failed code=${e.message}")
        }
    }


    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // tvChange stays hidden here; its click handler in initEvents opens the environment
        // configuration route.
        tvChange.hide()
        getHeaderActionView().hide()
        StatusBarUtil.setTransparent(this)
        observeViewModel()

        videoLogin.apply {
            val layoutParams = layoutParams
            // Width comes from screen height at a 750:1334 ratio with integer division, e.g. a
            // height of 2000 gives 2000*750/1334 = 1124.
            layoutParams.width = ScreenUtils.getScreenHeight() * 750 / 1334
            this.layoutParams = layoutParams
            // Plays a raw resource from this package. onResume starts it and the completion
            // listener restarts it, so it loops.
            setVideoURI(
                Uri.parse(
                    "android.resource://${packageName}/${R.raw.loop_screen_logo}"
                )
            )
            setOnCompletionListener {
                videoLogin.start()
            }
        }

        //文本
        val loginJumpText = getString(
            CommonR.string.login_tips,
            getString(CommonR.string.str_setting_product_regulations),
            getString(CommonR.string.str_setting_privacy_policy)
        )
        val ssb = SpannableStringBuilder(loginJumpText)
        // The names are matched together with their surrounding double quotes, so login_tips must
        // place each name inside quotes. Otherwise indexOf returns -1 and setSpan receives an
        // invalid range.
        val serviceText = "\"${getString(CommonR.string.str_setting_product_regulations)}\""
        val privacyText = "\"${getString(CommonR.string.str_setting_privacy_policy)}\""
        val clickableServiceSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startWeb(
                    mContext, "http://www.app-site.example/terms.html", getString(
                        CommonR.string.str_setting_product_regulations
                    )
                )
            }

            // Overriding without calling super drops ClickableSpan's default underline and link
            // color, so only the bold style shows.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = false
            }
        }
        val clickablePrivateSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startWeb(
                    mContext, "http://www.app-site.example/privacy.html", getString(
                        CommonR.string.str_setting_privacy_policy
                    )
                )
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = false
            }
        }

        // For each name, the bold span and the clickable span share the same start and end, and
        // both cover the quotes as well.
        val startService = loginJumpText.indexOf(serviceText)
        val startPrivate = loginJumpText.indexOf(privacyText)
        ssb.setSpan(
            StyleSpan(Typeface.BOLD), startService, startService + serviceText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            StyleSpan(Typeface.BOLD), startPrivate, startPrivate + privacyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            clickableServiceSpan, startService, startService + serviceText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            clickablePrivateSpan, startPrivate, startPrivate + privacyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_privacy.apply {
            // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
            // highlight hides the tap background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = ssb
        }

        // Seeds the shortcut choice from preferences. -1 means nothing is stored, and the observer
        // treats that as a first-time user.
        viewModel.lastLoginType.value = SharedPreferencesUtils.getInt("Last_Login", -1)
        registerFacebookCallback()
    }

    private fun observeViewModel() {
        // Negative values show the first-time layout. Otherwise the returning layout shows the
        // last method, plus the other two as icons, and setState/setPreviousState store the codes
        // that the left and right icons start. E.g. last = 3: the left icon shows Google with
        // state 0, and the right icon shows phone with previous state 1. Other non-negative codes
        // show the returning layout without changing icons or states.
        viewModel.lastLoginType.observe(this, androidx.lifecycle.Observer {
            logger.info("lastLoginType = $it")
            if (it == null) {
                return@Observer
            }
            if (it < 0) {
                con_first.show()
                con_not_first.hide()
            } else {
                con_first.hide()
                con_not_first.show()

                when (it) {
                    1 -> {
                        viewModel.setState(3)
                        viewModel.setPreviousState(0)

                        //display
                        iv_last_pic.setImageResource(CommonR.mipmap.icon_phone_selected)
                        tv_last_login.text = getString(CommonR.string.phone_number)

                        iv_left.setImageResource(CommonR.mipmap.button_circle_facebook_normal)
                        iv_right.setImageResource(CommonR.mipmap.button_circle_google_normal)
                    }
                    3 -> {
                        viewModel.setState(0)
                        viewModel.setPreviousState(1)

                        //display
                        iv_last_pic.setImageResource(CommonR.mipmap.icon_facebook_selected)
                        tv_last_login.text = "Facebook"

                        iv_left.setImageResource(CommonR.mipmap.button_circle_google_normal)
                        iv_right.setImageResource(CommonR.mipmap.button_circle_phone_normal)
                    }
                    0 -> {
                        viewModel.setState(3)
                        viewModel.setPreviousState(1)

                        //display
                        iv_last_pic.setImageResource(CommonR.mipmap.icon_google_selected)
                        tv_last_login.text = "Google"

                        iv_left.setImageResource(CommonR.mipmap.button_circle_facebook_normal)
                        iv_right.setImageResource(CommonR.mipmap.button_circle_phone_normal)
                    }
                }
            }
        })
        // Any emitted session hides the indicator. New users go to FillInformationActivity with
        // the session's access token. Others go to MainActivity when GlobalUtils.checkPermission
        // passes, or to PermissionActivity otherwise, and each is started only if
        // ForceUtils.activityMatch accepts the intent.
        viewModel.loginSession.observe(this, Observer {
            hideWaiting()
            // 如果是新用户，需要去完善个人信息
            if (it.newUser) {
                FillInformationActivity
                    .start(
                        this,
                        it.accessToken,
                        "SECOND",
                        CountryUtils.getLocalCountryName(),
                        348
                    )
            } else {
                if (GlobalUtils.checkPermission()) {
                    val mainIntent = Intent(this, MainActivity::class.java)
                    if (ForceUtils.activityMatch(mainIntent)) {
                        startActivity(mainIntent)
                    }
                } else {
                    val mainIntent = Intent(this, PermissionActivity::class.java)
                    if (ForceUtils.activityMatch(mainIntent)) {
                        startActivity(mainIntent)
                    }
                }
            }
        })
    }

    // Code 1 opens PhoneLoginActivity, 3 starts Facebook and 0 starts Google; each first records
    // the choice under LAST_LOGIN_TYPE and logs a statistic. Any other code, such as -1, does
    // nothing.
    private fun startLoginByType(type: Int) {
        when (type) {
            1 -> {
                SharedPreferencesUtils.commitString("LAST_LOGIN_TYPE", "Mobile")
                StatisticManager.loginEventStatistic("CLICK_LOGIN_TYPE", "Mobile")
                val intent = Intent(this, PhoneLoginActivity::class.java)
                if (ForceUtils.activityMatch(intent)) {
                    startActivity(intent)
                }
            }
            3 -> {
                SharedPreferencesUtils.commitString("LAST_LOGIN_TYPE", "Facebook")
                StatisticManager.loginEventStatistic("CLICK_LOGIN_TYPE", "Facebook")
                loginWithFacebook()
            }
            0 -> {
                SharedPreferencesUtils.commitString("LAST_LOGIN_TYPE", "Google")
                StatisticManager.loginEventStatistic("CLICK_LOGIN_TYPE", "Google")
                loginWithGoogle()
            }
        }
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        con_phoneNum.onClickNew {
            startLoginByType(1)
        }
        con_facebook.onClickNew {
            startLoginByType(3)
        }
        con_google.onClickNew {
            startLoginByType(0)
        }
        // The icon buttons replay whatever codes the lastLoginType observer stored, so they depend
        // on that observer having run with 0, 1 or 3.
        iv_left.onClickNew {
            startLoginByType(viewModel.getState())
        }
        iv_right.onClickNew {
            startLoginByType(viewModel.getPreviousState())
        }
        con_last.onClickNew {
            // With no value yet this passes -1, which startLoginByType ignores.
            val value = viewModel.lastLoginType.value ?: -1
            startLoginByType(value)
        }
        tvChange.onClickNew {
            ARouter.getInstance().build("/app/activity/EnvironmentConfigurationActivity").navigation()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the Google sign-in launch; everything else, including Facebook's
        // login result, goes to callbackManager.
        if (1 == requestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback and removes the completion listener, so the video no longer restarts
        // itself after destroy.
        videoLogin.suspend()
        videoLogin.stopPlayback()
        videoLogin.destroyDrawingCache()
        videoLogin.setOnCompletionListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the loop on returning to the screen, and also starts it the first time, after
        // initViews has set the URI.
        if (!videoLogin.isPlaying) {
            videoLogin.start()
        }
    }
}
