/*
 * Base AndroidViewModel acting as a RequestCaller: queryInfo pushes a QueryType into queryState
 * for subclasses to observe, loadState carries network state, and onCleared cancels all requests
 * unless needClearRequest is overridden to return false.
 */
package com.galravan.kaco.common.commonviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.basic.NetState
import com.galravan.kaco.common.basic.QueryType
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.net.CancelableObservableSubscriber
import com.galravan.kaco.common.net.RequestCaller

open class BaseApplicationViewModel(application: Application) : AndroidViewModel(application), RequestCaller {

    protected val queryState = MutableLiveData<QueryType>()
    // 空视图

    val loadState: MutableLiveData<NetState> by lazy {
        MutableLiveData<NetState>()
    }
    override fun onCleared() {
        super.onCleared()
        if (needClearRequest()) {
            cancelAllRequest()
        }
    }

    /**
     * 环境信息查询，子类会根据情况进行实现，比如基本信息查询，钱包信息查询，列表查询等
     */
    fun queryInfo(queryType: QueryType = QueryType.INIT) {
        // setValue must run on the main thread and notifies observers on every call, even when the
        // value is equal.
        queryState.setValue(queryType)
    }


    override fun getRequestCallerId(): String {
        // Computed anew on each call rather than stored in a field.
        return StringHelper.uuid()
    }

    override fun cancelAllRequest() {
        super.cancelAllRequest()
    }

    override fun onRequestFinished(observableSubscriber: CancelableObservableSubscriber<*>) {
        super.onRequestFinished(observableSubscriber)
    }

    override fun <T> makeSubscriber(whenSuccess: (T) -> Unit): CancelableObservableSubscriber<T> {
        return super.makeSubscriber(whenSuccess)
    }

    /**
     * 销毁时是否取消所有请求
     */
    open fun needClearRequest(): Boolean {
        return true
    }

}
