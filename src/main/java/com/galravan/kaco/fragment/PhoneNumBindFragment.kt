/*
 * Phone-number binding screen that shows the chosen country's flag and area code from the shared
 * LoginViewModel. It enables Next once the phone field is non-empty, and Next posts the typed
 * number into phoneNum. Tapping the country row starts CountrySelectActivity for a result with
 * request code 10. onActivityResult reads a Country from the "country" extra, and showCountry
 * updates both the views and the view model's areaCode and smsCode. Back finishes the whole host
 * activity.
 */
package com.galravan.kaco.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.galravan.kaco.R
import com.galravan.kaco.activity.CountrySelectActivity
import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.common.bean.beans.Country
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.widgets.HeaderPageView
import com.galravan.kaco.viewmodel.LoginViewModel

class PhoneNumBindFragment: BaseFragment() {
    private val viewModel: LoginViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_phone_num
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        requireView().findViewById<HeaderPageView>(R.id.header_view).textTitle.hide()
        // The flag is resolved from smsCode while the label shows areaCode. showCountry keeps
        // these two values in step.
        ImageUtils.loadImageLocal(requireView().findViewById(R.id.iv_country_flag), FlagUtils.getFlagResource(context, viewModel.smsCode.value))
        requireView().findViewById<TextView>(R.id.tv_country).text = viewModel.areaCode.value
    }

    override fun initEvents(rootView: View) {
        requireView().findViewById<HeaderPageView>(R.id.header_view).imageViewBack.onClickNew {
            activity?.finish()
        }

        requireView().findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only emptiness is checked, so a single digit is enough to enable Next.
                requireView().findViewById<TextView>(R.id.tv_next).isEnabled =
                    s != null && s.isNotEmpty()
            }

        })

        requireView().findViewById<TextView>(R.id.tv_next).onClickNew {
            // postValue delivers asynchronously on the main thread, so observers see the new
            // number after this click handler returns.
            viewModel.phoneNum.postValue(requireView().findViewById<EditText>(R.id.et_phone).text.toString())
        }

        requireView().findViewById<LinearLayout>(R.id.country_select_parent).onClickNew {
            // Request code 10 must match the branch in onActivityResult or the chosen country is
            // dropped.
            startActivityForResult(Intent(requireContext(), CountrySelectActivity::class.java), 10)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves the current country unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10 -> {
                    // The cast is non-nullable, so null data or a missing extra throws here
                    // instead of being skipped.
                    val country = data?.getSerializableExtra("country") as Country
                    showCountry(country)
                }
            }
        }

    }

    /**
     * Uses setValue, so it must run on the main thread. areaCode and smsCode change immediately,
     * in that order, together with the visible flag and label.
     */
    private fun showCountry(country: Country) {
        ImageUtils.loadImageLocal(requireView().findViewById(R.id.iv_country_flag), FlagUtils.getFlagResource(context, country.code))
        requireView().findViewById<TextView>(R.id.tv_country).text = country.areaCode
        viewModel.areaCode.value = country.areaCode
        viewModel.smsCode.value = country.code
    }
}
