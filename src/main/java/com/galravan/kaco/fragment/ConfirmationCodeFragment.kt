/*
 * Runs the confirmation-code screen of a login flow from a LoginViewModel shared with the host
 * activity. initViews highlights the phone number in the prompt, then starts observing the view
 * model: nextStep sets the title and countdown switches the resend button on or off. initEvents
 * wires the code input so that six or more characters enable Next, and a completed code triggers
 * it. Next then binds the phone, logs in or verifies the code, depending on sourceType and
 * nextStep. Stopping the fragment resets the countdown.
 */
package com.galravan.kaco.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.widgets.HeaderPageView
import com.galravan.kaco.viewmodel.LoginViewModel
import com.galravan.kaco.widget.PasswordView

class ConfirmationCodeFragment : BaseFragment() {
  /**
   * activityViewModels shares one instance across fragments of the same activity, so areaCode,
   * phoneNum and nextStep set on earlier screens are read here.
   */
  private val mLoginViewModel by activityViewModels<LoginViewModel>()

  private fun initViewModel() {
    mLoginViewModel.nextStep.observe(this) {
      // Any other nextStep value leaves the title as it is; "NewUserRegister" and "CodeLogin" show
      // the same text.
      when (it) {
        "NewUserRegister" -> {
          requireView().findViewById<TextView>(R.id.tv_title_content).text =
              GlobalUtils.getString(R.string.enter_confirmation_code)
        }
        "ResetPsd" -> {
          requireView().findViewById<TextView>(R.id.tv_title_content).text =
              GlobalUtils.getString(R.string.retrieve_password)
        }
        "CodeLogin" ->
          requireView().findViewById<TextView>(R.id.tv_title_content).text =
              GlobalUtils.getString(R.string.enter_confirmation_code)

      }
    }

    mLoginViewModel.countdown.observe(this) {
      // Null values are ignored and leave the button as it was.
      if (it != null) {
        // While seconds remain, the button is disabled and shows the count: for example, 30 shows
        // the reacquire text followed by "(30)". At zero or below it is re-enabled for a new send.
        if (it > 0) {
          requireView().findViewById<TextView>(R.id.tv_count_down).isEnabled = false
          requireView().findViewById<TextView>(R.id.tv_count_down).text =
              GlobalUtils.getString(R.string.reacquire_code) + "($it)"
        } else {
          requireView().findViewById<TextView>(R.id.tv_count_down).text =
              "${GlobalUtils.getString(R.string.verification_code)}"
          requireView().findViewById<TextView>(R.id.tv_count_down).isEnabled = true
        }
      }
    }
  }

  override fun initEvents(rootView: View) {

    requireView().findViewById<HeaderPageView>(R.id.header_view)
        .imageViewBack.setOnClickListener {
          // With sourceType "Bind", the back arrow closes the whole activity instead of popping
          // the navigation stack.
          if ("Bind" == arguments?.getString("sourceType")) {
            activity?.finish()
          } else {
            Navigation.findNavController(it).navigateUp()
          }
        }

    requireView().findViewById<PasswordView>(R.id.password_view).setPasswordListener(object : PasswordView.PasswordListener {
      override fun onComplete() {
        // Enables Next and clicks it, so a completed code is submitted without a tap.
        requireView().findViewById<TextView>(R.id.tv_next).isEnabled = true
        requireView().findViewById<TextView>(R.id.tv_next).performClick()
      }

      override fun onTextChanged(text: String?) {
        // A null password counts as length 0, so Next stays disabled.
        requireView().findViewById<TextView>(R.id.tv_next).isEnabled =
            (requireView().findViewById<PasswordView>(R.id.password_view).password?.length ?: 0) >= 6
      }

      override fun onInput(text: String?, isDelete: Boolean) {
      }
    })

    requireView().findViewById<TextView>(R.id.tv_next).onClickNew {
      // The Bind check comes before nextStep. A missing area code or phone number is sent as an
      // empty string.
      if ("Bind" == arguments?.getString("sourceType")) {
        mLoginViewModel.bindPhone(mLoginViewModel.areaCode.value ?: "",
            mLoginViewModel.phoneNum.value ?: "",
            requireView().findViewById<PasswordView>(R.id.password_view).password)
        return@onClickNew
      }
      if ("CodeLogin" == mLoginViewModel.nextStep.value) {
        // pending is raised before the login request is issued.
        mLoginViewModel.pending.value = true
        mLoginViewModel.login("0", requireView().findViewById<PasswordView>(R.id.password_view).password)
        return@onClickNew
      }
      // A null password ends the click without verifying.
      mLoginViewModel.verifySmsCode(requireView().findViewById<PasswordView>(R.id.password_view).password ?: return@onClickNew)
    }

    requireView().findViewById<TextView>(R.id.tv_count_down).onClickNew {
      // Resend passes this fragment's sourceType, which is null if no arguments were set.
      mLoginViewModel.sendSmsCode(arguments?.getString("sourceType"))
    }
  }

  override fun initViews(rootView: View, savedInstanceState: Bundle?) {

    // A null areaCode or phoneNum is inserted into the template as the text "null".
    val phoneNumberWithCountryCode = "${mLoginViewModel.areaCode.value} ${mLoginViewModel.phoneNum.value}"
    val attention = GlobalUtils.getString(R.string.enter_confirmation_coder_attention) + " " + phoneNumberWithCountryCode
    SpannableStringBuilder(attention).run {
      // The number is appended last, so with "+1" and "555" the span usually covers the final six
      // characters "+1 555". indexOf returns the first match, though.
      val start = attention.indexOf(phoneNumberWithCountryCode)
      setSpan(ForegroundColorSpan(GlobalUtils.getColor(R.color.color_FF5CFFD2)), start, start + phoneNumberWithCountryCode.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      requireView().findViewById<TextView>(R.id.tv_password_attention).text = this
    }

    // Observers are registered only after the prompt text is set.
    initViewModel()
  }

  override fun onStop() {
    super.onStop()
    // Every stop, including moving to the background, resets the countdown through the view model.
    mLoginViewModel.resetCountdown()
  }

  override fun getLayoutId() = R.layout.fragment_confirmation_code

  companion object {

    /**
     * sourceType is stored under "sourceType", the key read by the back, Next and resend handlers.
     */
    fun newInstance(sourceType: String?) = ConfirmationCodeFragment().apply { arguments = bundleOf("sourceType" to sourceType) }
  }

}
