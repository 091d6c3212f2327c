/*
 * Binds a list of CashParamField rows to one of three layouts chosen by the item's type number: a
 * free text input, a phone input with an area code, or a tappable select row. Input rows write
 * typed text straight back into their item, so the data list itself holds the form's current
 * values. Select rows only display itemName and placeholder, and taps on btn_action and
 * country_sel_panel go to the host's child-click listener.
 */
package com.galravan.kaco.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.CashParamField
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 添加收款账户的表单：Text / 未知类型直接输入；Phone 输入号码并可点区号选国家；
 * Country / Select / Date / Group 点 btn_action 由页面选择后写回 itemName / itemValue
 */
class CashParamAdapter : BaseMultiItemQuickAdapter<CashParamField, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_cash_param_text)
        addItemType(3, R.layout.item_cash_param_text)
        addItemType(4, R.layout.item_cash_param_phone)
        for (type in listOf(1, 2, 5, 6)) {
            addItemType(type, R.layout.item_cash_param_select)
        }
        // Child-click ids are registered here, so the host reacts to these views without any click
        // code in the adapter.
        addChildClickViewIds(R.id.btn_action, R.id.country_sel_panel)
    }

    override fun convert(holder: BaseViewHolder, item: CashParamField) {
        holder.setText(R.id.tv_field_name, item.fieldName)
        when (holder.itemViewType) {
            1, 2, 5, 6 -> {
                holder.setText(R.id.tv_field_value, item.itemName)
                holder.getView<TextView>(R.id.tv_field_value).hint = item.placeholder
            }
            else -> {
                // Only type 4 uses the phone layout, and only that layout has tv_area_code.
                if (holder.itemViewType == 4) holder.setText(R.id.tv_area_code, item.areaCode)
                bindInput(holder.getView(R.id.et_field_value), item)
            }
        }
    }

    /** 输入框写回当前行的 itemValue；复用时先摘掉旧的监听 */
    private fun bindInput(editText: EditText, item: CashParamField) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // The old watcher is removed before setText, so loading this item's value into a recycled
        // view does not write into the item previously bound to it.
        editText.setText(item.itemValue)
        editText.hint = item.placeholder
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.itemValue = s?.toString() ?: ""
            }
        }
        editText.addTextChangedListener(watcher)
        // The view's tag holds the current watcher so that the next bind can find it and remove
        // it.
        editText.tag = watcher
    }
}
