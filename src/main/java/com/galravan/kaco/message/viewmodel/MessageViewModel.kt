package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.commonviewmodel.BaseViewModel

class MessageViewModel: BaseViewModel() {
    /**
     * Created on first access; observers receive nothing until a value is first set.
     */
    val errorState:  MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val successState:  MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val loadingState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    var content: String = ""
}
