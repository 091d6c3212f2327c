/*
 * Exposes observable loading, error and success flags plus clear and read-all requests for a
 * message screen, with content as a plain field alongside them.
 */
package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.commonviewmodel.BaseViewModel

class MessageViewModel: BaseViewModel() {
    /**
     * Each LiveData is built lazily on first access and holds no value until one is set.
     */
    val errorState:  MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val successState:  MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val loadingState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Plain field, not LiveData, so changing it notifies no observer.
     */
    var content: String = ""
    // ConversationActionFragment 的选择：清空（content 为单个会话的 id，空为全部）、全部已读
    val clearMessages: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val readAllMessages: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
}
