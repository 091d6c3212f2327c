/*
 * Password login screen that reads the area code and phone number from the activity-scoped
 * LoginViewModel and shows them, highlighted, at the end of an attention line. The eye icon
 * switches the password field between masked and plain text. Next stays disabled until the
 * password has at least six characters; pressing it marks the view model as pending and calls
 * login. The forgot-password and code-login links write a step name into the shared nextStep
 * instead of navigating here. Back navigates up through PasswordBackClickListener.
 */
package com.galravan.kaco.fragment

import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.widgets.HeaderPageView
import com.galravan.kaco.viewmodel.LoginViewModel

class PasswordLoginFragment : BaseFragment() {
    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * the areaCode and phoneNum set on an earlier screen are readable here.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_password_login
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // Builds the number as "<areaCode> <phoneNum>". For example, "+1" and "5551234" give "+1
        // 5551234". A null LiveData value is appended as the text "null".
        val phoneNum = StringBuilder()
                .append(viewModel.areaCode.value)
                .append(" ")
                .append(viewModel.phoneNum.value)
                .toString()
        val attentionText = GlobalUtils.getString(com.galravan.kaco.common.R.string.login_attention) + " " + phoneNum
        val sp = SpannableStringBuilder(attentionText)
        // attentionText ends with phoneNum, so indexOf never returns -1. It returns the first
        // match, which is the appended number unless the prefix string contains the same text.
        val idx = attentionText.indexOf(phoneNum)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from taking the
        // highlight colour.
        sp.setSpan(
            ForegroundColorSpan(GlobalUtils.getColor(R.color.color_59D7F0)),
            idx,
            idx + phoneNum.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.tv_login_attention).text = sp
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        requireView().findViewById<HeaderPageView>(R.id.header_view).imageViewBack
            .setOnClickListener(PasswordBackClickListener())

        requireView().findViewById<ImageView>(R.id.iv_eye).onClickNew {
            val imageEye = requireView().findViewById<ImageView>(R.id.iv_eye)
            // The icon's selected state is the single source of truth: selected means plain text
            // and unselected means masked.
            imageEye.isSelected = !imageEye.isSelected
            if (requireView().findViewById<ImageView>(R.id.iv_eye).isSelected) {
                requireView().findViewById<EditText>(R.id.et_password).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                requireView().findViewById<EditText>(R.id.et_password).transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            val editText = requireView().findViewById<EditText>(R.id.et_password)
            // Changing the transformation method can move the cursor. A null text counts as length
            // 0, so an empty field skips setSelection.
            val textSize = editText.text?.length ?: 0
            // Keep the cursor at the end after switching the transformation
            if (textSize > 0) {
                requireView().findViewById<EditText>(R.id.et_password).setSelection(textSize)
            }
        }

        requireView().findViewById<EditText>(R.id.et_password).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Elvis binds tighter than >=, so this reads as (length or 0) >= 6. A null
                // editable gives 0, 5 characters disable Next, and 6 enable it.
                requireView().findViewById<TextView>(R.id.tv_next).isEnabled =
                    editable?.length ?: 0 >= 6
            }
        })

        requireView().findViewById<TextView>(R.id.tv_forgot_password).onClickNew {
            // Changes flow only by setting nextStep on the shared view model. No navigation
            // happens in this fragment.
            viewModel.nextStep.value = "ResetPsd"
        }

        requireView().findViewById<TextView>(R.id.tv_next).onClickNew {
            // pending is set synchronously before login is called with the current password text.
            viewModel.pending.value = true
            viewModel.login(
                "1",
                requireView().findViewById<EditText>(R.id.et_password).text.toString()
            )
        }

        requireView().findViewById<TextView>(R.id.tv_code_login).onClickNew {
            viewModel.nextStep.value = "CodeLogin"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
