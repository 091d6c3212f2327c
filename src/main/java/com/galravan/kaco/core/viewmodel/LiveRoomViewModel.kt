/*
 * Holds live-room state as lazily created LiveData holders, plus two network service proxies built
 * through Requests.create. Each public getter hands out the same MutableLiveData instance it
 * wraps. A caller can therefore both post values and observe them, and all readers share one
 * holder per ViewModel. Because every holder is lazy, it is built on first access of its getter,
 * not when the ViewModel is constructed.
 */
package com.galravan.kaco.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.Handbook
import com.galravan.kaco.common.bean.beans.GiftRuleBean
import com.galravan.kaco.common.bean.beans.LastShowGiftStateBean
import com.galravan.kaco.common.bean.beans.LiveGiftDto
import com.galravan.kaco.common.bean.beans.SingleTipsUpdate
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.LiveRoomService
import com.galravan.kaco.common.net.services.UserService

class LiveRoomViewModel : BaseViewModel() {

    /**
     * Both service proxies are built only when first read, so constructing the ViewModel makes no
     * Requests.create call.
     */
    private val userApi by lazy {
        Requests.create(UserService::class.java)
    }
    private val liveRoomService by lazy {
        Requests.create(LiveRoomService::class.java)
    }
    private val giftLive by lazy {
        MutableLiveData<LiveGiftDto>()
    }
    private val flagOne by lazy {
        MutableLiveData<Boolean>()
    }
    private val flagTwo by lazy {
        MutableLiveData<Boolean>()
    }
    private val tipsList by lazy {
        MutableLiveData<List<SingleTipsUpdate>>()
    }
    private val flagFour by lazy {
        MutableLiveData<IntArray>()
    }
    private val flagThree by lazy {
        MutableLiveData<Boolean>()
    }

    private val handbookList by lazy {
        MutableLiveData<List<Handbook>>()
    }

    private val lastShowGift by lazy {
        MutableLiveData<LastShowGiftStateBean>()
    }

    private val giftRuleBean by lazy {
        MutableLiveData<GiftRuleBean>()
    }


    private val likeMsgBean by lazy {
        MutableLiveData<List<String>>()
    }


    /**
     * Returns the backing holder itself rather than a read-only LiveData view, so any observer may
     * also write to it.
     */
    val GetFlagOne: MutableLiveData<Boolean>
        get() {
            return flagOne
        }

    val GetFlagthree: MutableLiveData<Boolean>
        get() {
            return flagThree
        }

    val GetFlagTwo: MutableLiveData<Boolean>
        get() {
            return flagTwo
        }

    val GetlastShowGift: MutableLiveData<LastShowGiftStateBean>
        get() {
            return lastShowGift
        }

    val GetGiftLive: MutableLiveData<LiveGiftDto>
        get() {
            return giftLive
        }


    val GetTipsList: MutableLiveData<List<SingleTipsUpdate>>
        get() {
            return tipsList
        }


}
