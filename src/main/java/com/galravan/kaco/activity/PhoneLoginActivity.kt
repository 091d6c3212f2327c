/*
 * Drives the phone sign-in flow by hosting a navigation graph and turning each LoginViewModel
 * LiveData change into a screen change or another activity. A non-null sendCodeType triggers
 * sendCode. smsSent then picks the code-entry destination by that same type, and accessToken picks
 * registration or password reset by it, so sendCodeType has to be set before those later events
 * arrive. A login session stores the phone and area code, then opens the main or permission
 * screen. Registration returns through request code 348, which pops the graph back one step.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.interfaces.EventListener
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.utils.CountryUtils
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.widgets.EventConstraintLayout
import com.galravan.kaco.viewmodel.LoginViewModel

class PhoneLoginActivity : BaseVMActivity<LoginViewModel>() {
    override val layoutId: Int
        get() = R.layout.activity_pay_phone

    override fun initEvents(rootView: View) {
        // Any touch that starts on the root layout closes the soft keyboard. Only ACTION_DOWN is
        // checked, so one gesture hides it once rather than on every move event.
        findViewById<EventConstraintLayout>(R.id.con).mEventListener = (object :EventListener{
            override fun onDispatch(event: MotionEvent?) {
                if (event?.action==MotionEvent.ACTION_DOWN){
                    ScreenUtils.hideSoftInput(this@PhoneLoginActivity)
                }
            }
        })
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.hide()
        StatusBarUtil.setTransparent(this)
        observeViewModel()
        // The area code is whatever the region map holds for the device's country name, and
        // countryCode keeps that name itself.
        mViewModel.areaCode.value = GlobalUtils.getRegionMap().get(CountryUtils.getLocalCountryName())
        mViewModel.countryCode.value = CountryUtils.getLocalCountryName()
    }

    private fun observeViewModel() {
        mViewModel.newUser.observe(this, Observer {
            // Only the exact string "False" moves on to the ID login page; any other value,
            // including null, leaves the current destination in place.
            if (it == "False") {
                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_phoneLogin_to_idLogin2)
            }
        })

        mViewModel.sendCodeType.observe(this, Observer {
            if (it != null) {
                // Setting a type is what sends the SMS. The type value is read again later by the
                // accessToken and smsSent observers to choose where to go.
                mViewModel.sendCode()
            }
        })

        mViewModel.accessToken.observe(this, Observer {
            if (it != null) {
                // A null type becomes "" through orEmpty and matches no branch, so the token is
                // then ignored; 348 is the request code that onActivityResult checks.
                when (mViewModel.sendCodeType.value.orEmpty()) {
                    "NewUserRegister" -> FillInformationActivity.start(
                        this,
                        it,
                        countryCode = mViewModel.countryCode.value.orEmpty(),
                        requestCode = 348
                    )
                    "ResetPsd" -> findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_phoneLogin_to_forgot_psd
                    )
                }
            }
        })

        mViewModel.loginSession.observe(this, Observer { session ->
            if (session != null) {
                //取消等待提示框
                hideWaiting()
                // Both phoneNum and areaCode must be non-null by the time a session arrives, since
                // !! throws otherwise.
                SessionUtils.setMobile(mViewModel.phoneNum.value!!)
                SessionUtils.setAreaCode(mViewModel.areaCode.value!!)
                //此处判断去哪个页面
                if (GlobalUtils.checkPermission()) {
                    val intent = Intent(this, MainActivity::class.java)
                    // The target screen is started only when activityMatch accepts the intent;
                    // otherwise nothing opens and this screen stays.
                    if (ForceUtils.activityMatch(intent)) {
                        startActivity(intent)
                    }
                } else {
                    val intent = Intent(this, PermissionActivity::class.java)
                    if (ForceUtils.activityMatch(intent)) {
                        startActivity(intent)
                    }
                }
            }
        })

        mViewModel.errorFlag.observe(this, Observer {
            if (it == true) {
                // Errors only close the waiting dialog, and the current destination stays so the
                // user can try again.
                hideWaiting()
            }
        })

        mViewModel.smsSent.observe(this, Observer {
            if (it == true) {
                // CodeLogin and ResetPsd both go to the code-login page, while NewUserRegister
                // goes to the reset-password page. Any other type navigates nowhere but still
                // clears the flag below.
                when (mViewModel.sendCodeType.value) {
                    "CodeLogin" -> findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_idLogin2_to_vericodeLogin
                    )
                    "NewUserRegister" -> findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_idLogin2_to_resetPasswordFragment
                    )
                    "ResetPsd" -> findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_idLogin2_to_vericodeLogin
                    )
                }
                // Clearing the flag stops the same true value from navigating again when the
                // observer receives it a second time, for example after the activity is recreated.
                mViewModel.smsSent.value = null
            }

        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation walks back through the fragment graph instead of finishing the activity.
        return findNavController(R.id.nav_host_fragment).navigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from registration (request 348) pops one destination; cancelled
        // or other results leave the graph as it is.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                348 -> {
                    findNavController(R.id.nav_host_fragment).navigateUp()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.info("PhoneLoginActivity onDestroy");
    }
}
