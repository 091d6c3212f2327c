/*
 * Lets the user type a phone number and pick a country, keeping the country's area code and code
 * in the activity-scoped LoginViewModel. initViews redraws the flag and area code from those
 * stored values. Tapping the country row opens CountrySelectActivity with request code 10, and its
 * result goes through showCountry. Next is enabled only for non-empty text and passes the number
 * to viewModel.checkMobile.
 */
package com.galravan.kaco.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.galravan.kaco.R
import com.galravan.kaco.activity.CountrySelectActivity
import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.common.bean.beans.Country
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.fragment_phone_num.*

class PhoneNumFragment : BaseFragment() {

    // Scoped to the host activity, so the chosen codes survive this view being rebuilt.
    private val viewModel: LoginViewModel by activityViewModels()

    // Writes both codes back so initViews shows this country again; smsCode gets country.code, the
    // same key used for the flag lookup.
    private fun showCountry(country: Country) {
        ImageUtils.loadImageLocal(iv_country_flag,FlagUtils.getFlagResource(context,country.code))
        tv_country.text = country.areaCode
        viewModel.areaCode.value = country.areaCode
        viewModel.smsCode.value = country.code
    }

    override fun getLayoutId() = R.layout.fragment_phone_num
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        header_view.textTitle.hide()
        ImageUtils.loadImageLocal(iv_country_flag,FlagUtils.getFlagResource(context, viewModel.smsCode.value))
        tv_country.text = viewModel.areaCode.value//初始化区域代码
        header_view.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initEvents(rootView: View) {
        header_view.imageViewBack.onClickNew {
            activity?.finish()
        }

        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Elvis binds tighter than >, so a null or empty field disables next and one
                // character enables it.
                tv_next.isEnabled = s?.length?:0>0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        //next
        tv_next.onClickNew {
            viewModel.checkMobile(et_phone.text.toString())
        }

        country_select_parent.onClickNew {
            val intent = Intent(requireContext(), CountrySelectActivity::class.java)
            startActivityForResult(intent, 10)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes keep the current country.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            val country: Country = data?.getSerializableExtra("country") as Country
            showCountry(country = country)
        }
    }
}
