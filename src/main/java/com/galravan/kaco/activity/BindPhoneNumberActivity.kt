/*
 * Runs a two-step phone binding flow in one container: a number entry screen, then a confirmation
 * code screen. State comes from a LoginViewModel whose LiveData the activity observes. initViews
 * registers the observers before it seeds the area code and shows the entry fragment. Each phone
 * number emission swaps in the code fragment and, unless it is a replayed value, requests an SMS
 * code. A successful bind result stores the number and area code in the session and closes the
 * activity.
 */
package com.galravan.kaco.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.base.dialog.LoadingDialog
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.interfaces.EventListener
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.utils.CountryUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.widgets.EventConstraintLayout
import com.galravan.kaco.fragment.ConfirmationCodeFragment
import com.galravan.kaco.fragment.PhoneNumBindFragment
import com.galravan.kaco.viewmodel.LoginViewModel

@Route(path = "/app/activity/BIND_PHONE_NUMBER_ACTIVITY")
class BindPhoneNumberActivity : BaseActivity() {
    private val loginViewModel: LoginViewModel by viewModels()

    private val phoneNumBindFragment = PhoneNumBindFragment()
    /**
     * Lazy, so it is built on first use and the same instance is reused for every later phone
     * number emission.
     */
    private val confirmationFragment by lazy {
        ConfirmationCodeFragment.newInstance("Bind")
    }
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_phone_number_bind
    }

    private fun observeViewModel() {
        loginViewModel.pending.observe(this, { pending ->
            if (pending == true) {
                loadingDialog.showDialog()
            } else {
                loadingDialog.hide()
            }
        })

        // Once a phone number is entered, switch to the code step and request a code
        var redeliveredPhoneNum = loginViewModel.phoneNum.value != null
        // LiveData replays its current value to a new observer, for example when the activity is
        // recreated while the view model keeps the number, so the first callback then only
        // restores the screen.
        loginViewModel.phoneNum.observe(this, {
            showFragment(confirmationFragment)
            if (redeliveredPhoneNum) {
                redeliveredPhoneNum = false
            } else {
                loginViewModel.sendSmsCode("Bind")
            }
        })

        loginViewModel.bindResult.observe(this, { reactiveData ->
            if (reactiveData.state == NetStateType.SUCCESS) {
                // Both values are read with !!, so each must be non-null once the bind succeeds.
                SessionUtils.setMobile(loginViewModel.phoneNum.value!!)
                SessionUtils.setAreaCode(loginViewModel.areaCode.value!!)
                this.finish()
            }
        })
    }

    private fun showFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.con_codes, fragment)
        fragmentTransaction.commit()
        // Runs the replace at once instead of leaving it queued for a later main-thread pass.
        supportFragmentManager.executePendingTransactions()
    }

    override fun initEvents(rootView: View) {
        findViewById<EventConstraintLayout>(R.id.con).mEventListener = object : EventListener {
            override fun onDispatch(event: MotionEvent?) {
                // Only ACTION_DOWN counts, so the keyboard is hidden once per touch gesture
                // anywhere in the layout.
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    ScreenUtils.hideSoftInput(this@BindPhoneNumberActivity)
                }
            }
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.hide()
        StatusBarUtil.setColor(this, Color.WHITE)
        // Observers are registered before the area code is seeded and the first fragment is shown.
        observeViewModel()
        loginViewModel.areaCode.value = GlobalUtils.regionMap[CountryUtils.localCountryName]
        loginViewModel.smsCode.value = CountryUtils.localCountryName
        showFragment(phoneNumBindFragment)
    }
}
