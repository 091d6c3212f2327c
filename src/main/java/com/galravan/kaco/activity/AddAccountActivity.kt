/*
 * Walks a user through adding a payout account: choose a country, then a payment method, then fill
 * in a field list supplied by MineViewModel, then submit. Picking a country (request 10) goes
 * through showCountry, which resets the screen and asks the view model for pay types. The payTypes
 * observer shows or hides the method panel. Choosing a method loads the cash params, which fill
 * the adapter and enable Next. Row pickers write their results into currentField, which
 * onActivityResult reads, so it must point at the right row before any picker opens. Next checks
 * that no value is blank and posts every field as one JSON object.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.galravan.kaco.R
import com.galravan.kaco.adapter.CashParamAdapter
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.bean.beans.CashParamField
import com.galravan.kaco.common.bean.beans.Country
import com.galravan.kaco.common.bean.beans.PayType
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.isVisible
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.ui.dialog.CommonActionSheetDialog
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.TimeUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.widgets.NoTouchEditText
import com.galravan.kaco.core.dialog.TimerPickerDialog
import com.galravan.kaco.viewmodel.MineViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.facebook.drawee.view.SimpleDraweeView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddAccountActivity : BaseVMActivity<MineViewModel>(), OnItemChildClickListener {
    private lateinit var tvNext: TextView

    private lateinit var tvTips: TextView

    private val adapter: CashParamAdapter by lazy { CashParamAdapter() }

    private lateinit var selCountry: Country
    private lateinit var selPayMethod: String

    /**
     * Row that a pending picker result is written into; when its fieldType is empty, a country
     * result is taken as the screen-level country choice instead.
     */
    private var currentField: CashParamField = CashParamField()

    override fun getLayoutId(): Int = R.layout.activity_account_add

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.textTitle.text = getString(com.galravan.kaco.common.R.string.str_add_account_title)
        initRecyclerView()
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        // Next is enabled only once fields for the current country and method arrive; showCountry
        // turns it off again.
        mViewModel.cashParams.observe(this) {
            tvTips.text = it.tips
            adapter.setList(it.fieldList)
            tvNext.isEnabled = true
        }

        mViewModel.accountAdded.observe(this) {
            if (it) {
                finish()
            }
        }

        mViewModel.payTypes.observe(this) {
            // An empty pay-type list means the chosen country has no method, so the method panel
            // is hidden and the user is told.
            if (it.isEmpty()) {
                findViewById<LinearLayout>(R.id.payment_method).hide()
                ToastUtils.show(com.galravan.kaco.common.R.string.str_not_support_current_country)
            } else {
                findViewById<LinearLayout>(R.id.payment_method).show()
            }
        }

        findViewById<LinearLayout>(R.id.payment_method_panel).onClickNew {
            val builder = XPopup.Builder(this)
            // Sheet entries are built from payTypes in order, so the picked index maps straight
            // back into the same list.
            val dialog: BasePopupView = CommonActionSheetDialog(this, mViewModel.payTypes.value?.map { p ->
                CommonActionSheetDialog.ActionSheetItem(
                    p.itemName
                )
            }, { currentIndex ->
                val payType = mViewModel.payTypes.value!![currentIndex]
                findViewById<NoTouchEditText>(R.id.tv_pay_method).setText(payType.itemName)
                selPayMethod = payType.itemValue
                // Fields depend on both country and method, so a new method reloads them for the
                // selected country.
                mViewModel.loadCashParams(selCountry.code, payType.itemValue)
            })
            builder.asCustom(dialog)
            dialog.show()
        }


        tvNext.onClickNew {
            // Stops at the first blank field and names it, so at most one toast is shown per tap.
            for (field in adapter.data) {
                if (field.itemValue.isBlank()) {
                    ToastUtils.show("${field.fieldName} is required")
                    return@onClickNew
                }
            }
            val jsonObject = JSONObject()
            for (field in adapter.data) {
                jsonObject[field.fieldCode] = field.itemValue
            }
            // These keys are put after the field codes, so a field whose code is "country" or
            // "payType" is overwritten here.
            jsonObject["country"] = selCountry.code
            jsonObject["payType"] = selPayMethod
            mViewModel.addAccount(jsonObject)
        }

        findViewById<LinearLayout>(R.id.view_user_country_panel).onClickNew {
            // A fresh empty field routes the coming country result to showCountry rather than to a
            // row.
            currentField = CashParamField()
            startActivityForResult(Intent(this, CountrySelectActivity::class.java), 10)
        }
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.adapter = adapter
        // tvNext and tvTips exist only inside this footer and are assigned in createFooterView, so
        // they can be used only after this runs.
        adapter.setFooterView(createFooterView())
        adapter.setEmptyView(View(this))
        adapter.setOnItemChildClickListener(this)
    }

    private fun createFooterView(): View {
        val footerView = layoutInflater.inflate(R.layout.footer_add_account, findViewById(R.id.rv_list), false)
        tvNext = footerView.findViewById(R.id.tv_next)
        tvTips = footerView.findViewById(R.id.tv_tips)
        return footerView
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stored before any picker opens so that onActivityResult updates this row.
        val fieldItem = this.adapter.getItem(position)
        currentField = fieldItem
        when (view.id) {
            2131296460 -> {
                startActivityForResult(Intent(this, CountrySelectActivity::class.java), 10)
            }

            R.id.btn_action -> {
                // Country reuses request 10, Group opens a separate picker, Date and Select edit
                // the row in place, and any other type does nothing on tap.
                when (fieldItem.fieldType) {
                    "Country" -> {
                        startActivityForResult(Intent(this, CountrySelectActivity::class.java), 10)
                    }

                    "Group" -> {
                        CashGroupSelectActivity.start(this, fieldItem, fieldItem.fieldName)
                    }

                    "Date" -> {
                        showDatePicker(fieldItem)
                    }

                    "Select" -> {
                        val builder = XPopup.Builder(this)
                        val dialog: BasePopupView = CommonActionSheetDialog(this, fieldItem.dataSource.map { p ->
                            CommonActionSheetDialog.ActionSheetItem(
                                p.itemName
                            )
                        }, { currentIndex ->
                            val selectItem = fieldItem.dataSource[currentIndex]
                            // itemName is what the row shows; itemValue is what Next submits.
                            fieldItem.itemName = selectItem.itemName
                            fieldItem.itemValue = selectItem.itemValue
                            this.adapter.notifyDataSetChanged()
                        })
                        builder.asCustom(dialog)
                        dialog.show()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun showDatePicker(fieldItem: CashParamField) {
        TimerPickerDialog(
            this, { date, _ ->
                val time = TimeUtils.formatTime(date.time, TimeUtils.TIME_FORMAT_YEAR_2)
                fieldItem.itemName = time
                fieldItem.itemValue = time
                adapter.notifyDataSetChanged()
            },
            if (fieldItem.minDate.isNotEmpty()) {
                val minDate = Calendar.getInstance()
                minDate.time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(fieldItem.minDate)!!
                minDate
            } else {
                null
            },
            if (fieldItem.maxDate.isNotEmpty()) {
                val maxDate = Calendar.getInstance()
                maxDate.time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(fieldItem.maxDate)!!
                maxDate
            } else {
                null
            }
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers leave every field unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                10 -> {
                    val country = data?.getSerializableExtra("country") as Country
                    if (currentField.fieldType.isNotEmpty()) {
                        when (currentField.fieldType) {
                            "Country" -> {
                                currentField.itemName = country.name
                                currentField.itemValue = country.code
                                currentField.code = country.code
                            }

                            "Phone" -> {
                                // A Phone row only takes the area code and country code; its
                                // itemValue, the typed number, is kept.
                                currentField.areaCode = country.areaCode
                                currentField.code = country.code
                            }
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        showCountry(country)
                        // Shown again in case an earlier empty pay-type list hid it; the new
                        // payTypes result hides it again if the list is still empty.
                        if (!findViewById<LinearLayout>(R.id.payment_method).isVisible) {
                            findViewById<LinearLayout>(R.id.payment_method).show()
                        }
                    }

                }

                20 -> {
                    // Request 20 results are read as a PayType under the "group" key.
                    val group = data?.getSerializableExtra("group") as PayType
                    currentField.itemName = group.itemName
                    currentField.itemValue = group.itemValue
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun showCountry(country: Country) {
        this@AddAccountActivity.selCountry = country
        findViewById<NoTouchEditText>(R.id.tv_user_country).setText(country.name)
        // The method and field list belong to the previous country, so both are cleared and Next
        // is disabled until new fields load.
        findViewById<NoTouchEditText>(R.id.tv_pay_method).setText("")
        adapter.setList(null)
        tvNext.isEnabled = false
        findViewById<SimpleDraweeView>(R.id.iv_country_flag).show()
        ImageUtils.loadImageLocal(
            findViewById(R.id.iv_country_flag),
            FlagUtils.getFlagResource(this, country.code.toLowerCase(Locale.ROOT))
        )
        // Its result reaches the payTypes observer, which decides whether the method panel stays
        // visible.
        mViewModel.loadPayTypes(country.code)
    }
}
