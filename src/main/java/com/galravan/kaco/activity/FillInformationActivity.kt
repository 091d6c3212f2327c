/*
 * Hosts two fragments in one container and shows one at a time, starting with the password
 * fragment and switching whenever infoViewModel.nickname becomes "FIRST" or "SECOND". The launcher
 * passes a token, a starting step and a country code as extras, which initViews copies into two
 * activity-scoped view models before it registers observers and adds the fragments. Accepting
 * terms opens the avatar picker, and its result comes back through onActivityResult. The view
 * model then uploads the picked image, and the outcome arrives on headPic, which closes the
 * waiting dialog. The activity finishes once loginStatus turns true.
 */
package com.galravan.kaco.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.interfaces.EventListener
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.common.utils.PhotoPickerUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.widgets.EventConstraintLayout
import com.galravan.kaco.fragment.FillInformationFragment
import com.galravan.kaco.fragment.SetPasswordFragment
import com.galravan.kaco.viewmodel.FillInformationViewModel
import com.galravan.kaco.viewmodel.LoginViewModel

class FillInformationActivity : BaseActivity() {

    companion object Launcher {

        /**
         * The intent is sent only when ForceUtils.activityMatch returns true, and otherwise the
         * call does nothing. A requestCode of 0 or below, as by default, uses startActivity, so
         * the caller gets no result, while any positive value such as 5 launches for a result.
         */
        fun start(
            activity: Activity,
            accessToken: String,
            step: String = "FIRST",
            countryCode: String = "",
            requestCode: Int = 0
        ) {
            val intent = Intent(activity, FillInformationActivity::class.java)
            if (ForceUtils.activityMatch(intent)) {
                intent.putExtra("AccessToken", accessToken)
                intent.putExtra("CurrentStep", step)
                intent.putExtra("CountryCode", countryCode)
                if (requestCode > 0) {
                    activity.startActivityForResult(intent, requestCode)
                } else {
                    activity.startActivity(intent)
                }
            }
        }
    }

    // After a recreation the fragment manager has restored both; they are taken back by their tags.
    private val setPasswordFragment by lazy {
        supportFragmentManager.findFragmentByTag(SetPasswordFragment::class.java.name) as? SetPasswordFragment ?: SetPasswordFragment()
    }
    private val fillInformationFragment by lazy {
        supportFragmentManager.findFragmentByTag(FillInformationFragment::class.java.name) as? FillInformationFragment ?: FillInformationFragment()
    }

    /**
     * Both view models are scoped to this activity, so they outlive configuration changes, but
     * initViews writes the intent extras into them again on each creation.
     */
    private val infoViewModel: FillInformationViewModel by viewModels()
    private val countryViewModel: LoginViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_fill_information

    private object EmptyStringObserver : Observer<String> {
        override fun onChanged(t: String?) {
        }
    }

    private object EmptyStringObserverTwo : Observer<String> {
        override fun onChanged(t: String?) {
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

    /**
     * Both fragments are added with their class names as tags, which the lazy lookups above search
     * for after recreation. executePendingTransactions runs the commit at once so that a later
     * switchFragment call finds both already added.
     */
    private fun addFragments() {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, setPasswordFragment, setPasswordFragment.javaClass.name)
            add(R.id.container, fillInformationFragment, fillInformationFragment.javaClass.name)

            hide(fillInformationFragment)
            show(setPasswordFragment)

            commit()
        }

        supportFragmentManager.executePendingTransactions()
    }

    private fun observeViewModel() {
        // Resetting to null after opening the picker stops a redelivered true, for example to a
        // fresh observer after recreation, from opening it a second time.
        infoViewModel.termsAccepted.observe(this, {
            if (true == it) {
                PhotoPickerUtils.pickerAvatarMode(this)
                infoViewModel.termsAccepted.value = null
            }
        })

        infoViewModel.loginStatus.observe(this, {
            if (true == it) {
                finish()
            }
        })

        infoViewModel.sex.observe(this, EmptyStringObserver)

        // Any other value, including the empty string used when no step extra was passed, leaves
        // the fragment visibility unchanged.
        infoViewModel.nickname.observe(this, {
            when (it) {
                "FIRST" -> switchFragment(false)
                "SECOND" -> switchFragment(true)
                else -> {}
            }
        })

        infoViewModel.loading.observe(this, {
            if (true == it) {
                canProceed()
            }
        })

        infoViewModel.country.observe(this, EmptyStringObserverTwo)

        // A null value means the upload failed and shows a toast. In either case the waiting
        // dialog opened in onActivityResult is dismissed.
        infoViewModel.headPic.observe(this, {
            hideWaiting()
            it?.apply {
                canProceed()
            } ?: ToastUtils.show(com.galravan.kaco.common.R.string.str_upload_fail_tips)
        })

    }

    /**
     * The fragment not chosen is hidden rather than removed, so its views and state are kept for
     * the next switch.
     */
    private fun switchFragment(isFillInfo: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            if (isFillInfo) {
                show(fillInformationFragment)
                hide(setPasswordFragment)
            } else {
                show(setPasswordFragment)
                hide(fillInformationFragment)
            }

            commit()
        }

        supportFragmentManager.executePendingTransactions()
    }

    override fun initEvents(rootView: View) {
        val conRoot = findViewById<EventConstraintLayout>(R.id.con_root)

        // Every touch-down anywhere under the root layout hides the soft keyboard, so tapping
        // outside an input field dismisses it.
        conRoot.mEventListener = (object : EventListener {
            override fun onDispatch(ev: MotionEvent?) {
                if (null != ev) {
                    if (ev.action == MotionEvent.ACTION_DOWN) {
                        hideKeyboard()
                    }
                }
            }
        })

    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        getHeaderActionView().hide()

        // A missing extra becomes an empty string. The starting step stored in nickname is picked
        // up by the observer once observeViewModel registers it.
        infoViewModel.phone = intent?.getStringExtra("AccessToken") ?: ""
        infoViewModel.nickname.value = intent?.getStringExtra("CurrentStep") ?: ""
        infoViewModel.email = infoViewModel.nickname.value ?: ""

        countryViewModel.smsCode.value = intent?.getStringExtra("CountryCode") ?: ""

        StatusBarUtil.setColor(this, Color.WHITE)

        observeViewModel()
        // After recreation the fragment manager restores both fragments itself, so adding them
        // again would put duplicates in the container.
        if (savedInstanceState == null) addFragments()
    }

    fun hideKeyboard() {
        ScreenUtils.hideSoftInput(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 188 is handled. An empty selection, for example when the picker is
        // cancelled, does nothing, and only the first selected item is uploaded.
        when (requestCode) {
            // Result of the avatar picker
            188 -> {
                val list = PhotoPickerUtils.getSelectedList(data)
                if (list.size > 0) {
                    showWaiting()
                    infoViewModel.uploadHeadPic(list[0])
                }
            }
            else -> {
            }
        }
    }

    private fun canProceed(): Boolean {
        return false
    }
}
