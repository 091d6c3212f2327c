/*
 * Collects a nickname, gender and birthday for sign-up and submits them through
 * FillInformationViewModel. Both view models are activity-scoped, so values such as headPic,
 * birthday and the country code are shared with other screens of the same activity. initViews
 * subscribes to the view model's LiveData, and initEvents wires the click and text listeners. The
 * next button checks the form, shows a waiting indicator and calls signUp. The result arrives
 * through signUpSuccess, which opens MainActivity or PermissionActivity. The chosen gender lives
 * only in the selected state of the two RelativeLayouts.
 */
package com.galravan.kaco.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.galravan.kaco.R
import com.galravan.kaco.activity.MainActivity
import com.galravan.kaco.activity.PermissionActivity
import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.CountryUtils
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.NameLengthFilter
import com.galravan.kaco.common.utils.TimeUtils
import com.galravan.kaco.common.widgets.HeaderPageView
import com.galravan.kaco.core.dialog.TimerPickerDialog
import com.galravan.kaco.viewmodel.FillInformationViewModel
import com.galravan.kaco.viewmodel.LoginViewModel
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.facebook.drawee.view.SimpleDraweeView
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import java.util.Date

class FillInformationFragment : BaseFragment() {
    /**
     * Obtained with activityViewModels, so values set by other fragments of the host activity are
     * seen here.
     */
    private val informationViewModel: FillInformationViewModel by activityViewModels()
    /**
     * Only countryCode is read from this shared model, and only when the form is submitted.
     */
    private val mLoginViewModel: LoginViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_get_to_be_familiar
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        initViewModel()
    }

    private fun initViewModel() {
        // Null values are ignored, so the camera icon stays hidden until a non-null head picture
        // arrives.
        informationViewModel.headPic.observe(this, Observer {
            if (it != null) {
                val sdvHeader = requireView().findViewById<SimpleDraweeView>(R.id.sdv_header)
                ImageUtils.loadImageAvatar(sdvHeader, it)
                val ivCamera = requireView().findViewById<ImageView>(R.id.iv_camera)
                ivCamera.show()
            }
        })
        informationViewModel.birthday.observe(this, Observer {
            if(it!=null){
                // The Date's epoch milliseconds are formatted with TIME_FORMAT_YEAR_2, and the
                // field is marked selected once a date exists.
                requireView().findViewById<TextView>(R.id.tv_birthday).text = TimeUtils.formatTime(it.time, TimeUtils.TIME_FORMAT_YEAR_2)
                requireView().findViewById<TextView>(R.id.tv_birthday).isSelected = true
            }
        })
        informationViewModel.signUpSuccess.observe(this, Observer {
            // hideWaiting runs for every emission, including false or null, so the indicator
            // started by the next button is dismissed whatever the outcome. Navigation happens
            // only on true.
            hideWaiting()
            if(it == true){
                BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).logEvent(mContext)
                if(GlobalUtils.checkPermission()){
                    Intent(requireActivity(),MainActivity::class.java).apply {
                        // Each target is started only when ForceUtils.activityMatch accepts the
                        // intent. Nothing here finishes the current activity.
                        if(ForceUtils.activityMatch(this)){
                            startActivity(this)
                        }
                    }
                }else{
                    Intent(requireActivity(),PermissionActivity::class.java).apply {
                        if(ForceUtils.activityMatch(this)){
                            startActivity(this)
                        }
                    }
                }
            }
        })
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        requireView().findViewById<HeaderPageView>(R.id.header_view).imageViewBack.onClickNew {
            // Back finishes the activity when email equals "SECOND". Otherwise it only writes
            // "FIRST" into the nickname LiveData and stays on this screen.
            if (informationViewModel.email == "SECOND") {
                requireActivity().finish()
            } else {
                informationViewModel.nickname.value = "FIRST"
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_male).onClickNew {
            updateGenderViews(true)
            onFormChanged()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_female).onClickNew {
            updateGenderViews(false)
            onFormChanged()
        }
        requireView().findViewById<TextView>(R.id.tv_next).onClickNew {
            val nickname = requireView().findViewById<EditText>(R.id.et_nickname).text.toString()
            // updateGenderViews keeps at most one layout selected, so this when yields "Male",
            // "Female" or "" when neither is chosen.
            val gender = when {
                requireView().findViewById<RelativeLayout>(R.id.rl_male).isSelected -> {
                    "Male"
                }
                requireView().findViewById<RelativeLayout>(R.id.rl_female).isSelected -> {
                    "Female"
                }
                else -> {
                    ""
                }
            }
            // The checks run in order. For example, "" with no gender shows the combined message,
            // "" with Male shows nickname_not_filled, and "Ann" with no gender shows
            // gender_not_selected.
            if (nickname.isEmpty() && gender.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_bottom_attention).show()
                requireView().findViewById<TextView>(R.id.tv_bottom_attention).text = getString(R.string.gender_nickname_empty)
            } else if (nickname.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_bottom_attention).show()
                requireView().findViewById<TextView>(R.id.tv_bottom_attention).text = getString(R.string.nickname_not_filled)
            } else if (gender.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_bottom_attention).show()
                requireView().findViewById<TextView>(R.id.tv_bottom_attention).text = getString(R.string.gender_not_selected)
            } else {
                showWaiting()
                // Re-reads the same field as nickname, so it holds the same non-empty text that
                // passed the checks.
                val signNickname = requireView().findViewById<EditText>(R.id.et_nickname).text.toString()
                // Falls back to an empty string when the login model has no country code yet.
                val countryCode = mLoginViewModel.countryCode.value ?: ""
                val country = CountryUtils.getLanguageName()
                informationViewModel.signUp(signNickname, gender, countryCode,country)
            }
        }
        // Installing NameLengthFilter(16) replaces any input filters the EditText already had.
        requireView().findViewById<EditText>(R.id.et_nickname).filters = arrayOf(NameLengthFilter(16))
        requireView().findViewById<EditText>(R.id.et_nickname).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onFormChanged()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        requireView().findViewById<SimpleDraweeView>(R.id.sdv_header).onClickNew {
            // Tapping the avatar sets termsAccepted to true in the shared view model.
            informationViewModel.termsAccepted.value = true
        }
        requireView().findViewById<TextView>(R.id.tv_birthday).onClickNew {
            TimerPickerDialog(mContext, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    // postValue hands the date to the birthday observer on the main thread. A null
                    // date is dropped by that observer's null check.
                    informationViewModel.birthday.postValue(date)
                }
            }).show()
        }
    }

    private fun onFormChanged() {}
    /**
     * Returns early when the requested gender is already selected. For example, a second tap on
     * male changes nothing and leaves the attention text as it was. A real change flips both
     * layouts and updates tv_attention_sex.
     */
    private fun updateGenderViews(isMale: Boolean) {
        if (isMale) {
            if (requireView().findViewById<RelativeLayout>(R.id.rl_male).isSelected) return
            requireView().findViewById<RelativeLayout>(R.id.rl_male).isSelected = true
            requireView().findViewById<RelativeLayout>(R.id.rl_female).isSelected = false
        } else {
            if (requireView().findViewById<RelativeLayout>(R.id.rl_female).isSelected) return
            requireView().findViewById<RelativeLayout>(R.id.rl_male).isSelected = false
            requireView().findViewById<RelativeLayout>(R.id.rl_female).isSelected = true
        }
        requireView().findViewById<TextView>(R.id.tv_attention_sex).text = getString(R.string.sel_sexattention)
    }
}
