package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.bean.beans.ReceivingAccountBean
import com.galravan.kaco.common.bean.forms.CashFeeForm
import com.galravan.kaco.common.bean.forms.CashParamsForm
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import kotlinx.coroutines.launch

class MineViewModel : ViewModel() {
    /**
     * Each invoke returns a new, empty MutableLiveData, so callers needing one shared instance
     * must keep the result.
     */
    object ReceivingAccountsLiveDataProvider: Function0<MutableLiveData<List<ReceivingAccountBean>>> {
        override fun invoke(): MutableLiveData<List<ReceivingAccountBean>> {
            return MutableLiveData()
        }
    }

    fun getCashParams(name: String, accountId: String) {
        // Runs in viewModelScope, so the request is cancelled once this ViewModel is cleared.
        viewModelScope.launch {
            this@MineViewModel.request({
                getCashParams().value = userService.getCashParams(CashParamsForm(name, accountId)).dataConvert()
            }, {}, null, true)
        }
    }

    fun getCashFee(showName: String, cash: Long) {
        // Also launched in viewModelScope and cancelled with this ViewModel.
        viewModelScope.launch {
            this@MineViewModel.request({
                getCashFee().value = userService.getCashFee(CashFeeForm(showName, cash)).dataConvert()
            }, {
            })
        }
    }

}
