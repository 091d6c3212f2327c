/*
 * Backs a report screen. queryReportList loads report types into managerListLiveData.
 * reportLiveUser strips blank lines from the form's detail, sends the report and posts the success
 * or error outcome to reportResultLiveData. Both requests run in viewModelScope, and the
 * UserService is created lazily on first use.
 */
package com.galravan.kaco.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.basic.ReactiveData
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.ManagerInfo
import com.galravan.kaco.common.bean.forms.ReportForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.convertError
import com.galravan.kaco.common.suger.convertRtData
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import kotlinx.coroutines.launch

class CommonReportViewModel : BaseViewModel() {

    val reportResultLiveData by lazy { MutableLiveData<ReactiveData<VoidResult>>() }

    val managerListLiveData by lazy { MutableLiveData<ArrayList<ManagerInfo>>() }

    private val userService by lazy {
        Requests.create(UserService::class.java)
    }

    /**
     * 去除所有空行
     */
    private fun trimBlankLines(pattern: String?): String? {
        // Null or empty input is returned as it is, and text without a newline is also returned
        // unchanged.
        if (TextUtils.isEmpty(pattern)) {
            return pattern
        }
        var p = pattern ?: ""
        if (p.contains("\n")) {
            val list = p.split("\n")
            if (list.isNotEmpty()) {
                val stringBuffer = StringBuffer()
                // Each non-empty segment is kept with a newline appended, so "a\n\nb" becomes
                // "a\nb\n" and gains a trailing newline. Lines holding only spaces are kept.
                list.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        stringBuffer.append("$it\n")
                    }
                }
                p = stringBuffer.toString()
            }
        }
        return p
    }

    fun queryReportList() {
        viewModelScope.launch {
            request({
                managerListLiveData.value = userService.reportTypeList().dataConvert()
            })
        }
    }

    fun reportLiveUser(reportForm: ReportForm) {
        reportForm.run {
            // The !! throws when detail is null, because trimBlankLines passes null through
            // unchanged.
            detail = trimBlankLines(reportForm.detail)!!
        }
        viewModelScope.launch {
            request({
                // Success is mapped with convertRtData and failure with convertError, so observers
                // get both outcomes from the same LiveData.
                reportResultLiveData.value = userService.report(reportForm).dataConvert().convertRtData()
            }, error = {
                reportResultLiveData.value = it.convertError()
            })
        }
    }
}
