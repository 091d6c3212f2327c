/*
 * Groups LiveData holders that live as long as one view model, so observers of that instance see
 * what other callers post.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.SpecialParams
import com.galravan.kaco.common.commonviewmodel.BaseViewModel

class SendGiftTransformViewModel : BaseViewModel() {
    /**
     * Each holder is built on first access, and the default lazy mode is synchronized, so posters
     * and observers get one shared instance.
     */
    val animationGiftResult by lazy { MutableLiveData<SpecialParams>() }
    val userExtraData by lazy { MutableLiveData<RoomUserChatExtra>() }
    val refreshBag by lazy { MutableLiveData<Boolean>() }  //更新物品栏 刷新数据
    val resetGiftDialog by lazy { MutableLiveData<Boolean>() }
    val bagChangeTag by lazy { MutableLiveData<Boolean>() }
    val sendGiftHigh by lazy { MutableLiveData<Int>() }
}
