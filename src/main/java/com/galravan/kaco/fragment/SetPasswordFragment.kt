/*
 * Collects a password for either a reset flow or sign-up, choosing between them by
 * LoginViewModel.nextStep. An observer registered in initViews swaps the title and button texts
 * when nextStep is "ResetPsd". The next click reads nextStep.value again to pick the action. The
 * button is enabled from six characters on, and isPasswordValid then checks the character rules
 * before any view model is touched; a failed check only shows a toast. Both view models are shared
 * with the host activity.
 */
package com.galravan.kaco.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.galravan.kaco.R
import com.galravan.kaco.activity.FillInformationActivity
import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.common.statistics.StatisticManager
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.viewmodel.FillInformationViewModel
import com.galravan.kaco.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.fragment_set_password.*

class SetPasswordFragment : BaseFragment() {

    private val accountViewModel: LoginViewModel by activityViewModels()
    private val signUpViewModel: FillInformationViewModel by activityViewModels()

    private fun initViewModel() {
        // The fragment itself is the lifecycle owner, so a value set before this screen opened is
        // still delivered once it starts; any value other than "ResetPsd" keeps the layout's
        // default texts.
        accountViewModel.nextStep.observe(
            this@SetPasswordFragment,
            Observer<String?> {
                when (it) {
                    "ResetPsd" -> {
                        tv_title_content.text = GlobalUtils.getString(com.galravan.kaco.common.R.string.reset_password)
                        tv_next.text = GlobalUtils.getString(com.galravan.kaco.common.R.string.done)
                    }
                }
            }
        )
    }

    //首字符必须是字母
    private fun isPasswordValid(password:String):Boolean{
        // The first character must be a letter and every character a letter, digit or underscore.
        // For example, "a1" gives true, "1abc" and "a b" give false. An empty string throws in
        // substring and is caught, so it returns false.
        // Non-ASCII letters such as 'é' are rejected.
        try {
            var firstChar = password.substring(0,1).toCharArray()[0]
            if ((firstChar in 'a'..'z') || (firstChar in 'A'..'Z')) {
                for (c in password.toCharArray()) {
                    if (!(c.toString() == "_" || c in '0'..'9' || c in 'A'..'Z' || c in 'a'..'z')) {
                        return false
                    }
                }
                return true
            }else{
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun getLayoutId() = R.layout.fragment_set_password
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {

        initViewModel()
        header_view.textTitle.hide()
        val passwordAttention = GlobalUtils.getString(com.galravan.kaco.common.R.string.password_attention)
        // Parsed as HTML so markup inside the string resource renders as formatting.
        tv_password_attention.text = Html.fromHtml(passwordAttention)
    }

    override fun initEvents(rootView: View) {
        header_view.imageViewBack.setOnClickListener {
            // Inside FillInformationActivity, back closes it with RESULT_OK; otherwise the
            // fragment sits in a navigation graph and moves to the fill-information destination.
            if (requireActivity() is FillInformationActivity) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                Navigation.findNavController(it).navigate(R.id.action_setPassword_to_fillInformation)
            }
        }

        iv_eye.onClickNew {
            // Selected means shown: the plain and masked transformations alternate on each tap.
            iv_eye.isSelected = !iv_eye.isSelected
            val editText = et_password
            if (iv_eye.isSelected) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // The cursor is put at the end after the swap; an empty field is skipped.
            val text = editText.text
            if (text.isNotEmpty()) {
                et_password.setSelection(text.length)
            }
        }

        et_password.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Read as (length or 0) >= 6: five characters keep next disabled and six enable
                // it, while the character rules wait for the click.
                tv_next.isEnabled = s?.length ?: 0 >= 6
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        //next
        tv_next.onClickNew {
            val password:String = et_password.text.toString()
            if(isPasswordValid(password)){
                // Branches on the current value rather than on what the observer last applied.
                if (accountViewModel.nextStep.value == "ResetPsd") {
                    accountViewModel.pending.value = true
                    accountViewModel.resetPassword(et_password.text.toString())
                } else {
                    // The sign-up branch writes the typed text into signUpViewModel.inviteCode,
                    // sets nickname to "SECOND" and logs CLICK_SETUP_PWD, without calling
                    // accountViewModel.
                    signUpViewModel.nickname.value = "SECOND"
                    signUpViewModel.inviteCode = et_password.text.toString()
                    StatisticManager.loginEventStatistic("CLICK_SETUP_PWD")
                }
            }else{
                // Reached for text long enough to enable next but failing the rules, for example
                // "1abcdef" or "abc def".
                ToastUtils.show(getString(com.galravan.kaco.common.R.string.password_set_error))
            }
        }
    }
}
