/*
 * Backs a user's home page: it loads the profile of the user in targetUserId and sends block,
 * restore, follow, unfollow and like requests for that user. Set targetUserId before calling any
 * method, because every request reads it at the time of the call. Each method launches a coroutine
 * in viewModelScope and passes the service call to request with a second lambda. After each social
 * action succeeds, the method calls loadHomeInfo so the LiveData fields show the server's new
 * state.
 */
package com.galravan.kaco.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.bean.beans.ConnectRateRule
import com.galravan.kaco.common.bean.beans.HomePageInfo
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.bean.forms.FriendIdForm
import com.galravan.kaco.common.bean.forms.UserIdForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.core.R
import kotlinx.coroutines.launch

class HomePageViewModel : BaseViewModel() {

    /**
     * Value 0 means no user is set: loadHomeInfo then does nothing, but the action methods still
     * send 0.
     */
    var targetUserId: Long = 0

    /**
     * Both proxies are created through Requests.create the first time they are used.
     */
    private val userService: UserService by lazy { Requests.create(UserService::class.java) }
    private val socialService : SocialService by lazy { Requests.create(SocialService::class.java) }

    val homeInfoData : MutableLiveData<HomePageInfo> by lazy { MutableLiveData() }//用户基本信息的数据

    /**
     * Holds the black field of the last loaded HomePageInfo, so observers can watch block state
     * apart from the full profile.
     */
    val blackData: MutableLiveData<String> by lazy { MutableLiveData() }

    val likeState : MutableLiveData<Boolean> by lazy { MutableLiveData() }//用来记录喜欢是否成功

    val actionData : MutableLiveData<String> by lazy { MutableLiveData() }

    val connectRateRuleData : MutableLiveData<ConnectRateRule> by lazy { MutableLiveData() }

    /**
     * 拉取用户基本信息
     */
    fun loadHomeInfo() {
        if (targetUserId == 0L) return
        viewModelScope.launch {
            request(
                {
                    val homeInfo = userService.homeInfo(UserIdForm(targetUserId)).dataConvert<HomePageInfo>()
                    // homeInfoData is set before blackData, so observers of the full profile are
                    // notified first.
                    homeInfoData.value = homeInfo
                    blackData.value = homeInfo.black
                },
                {}
            )
        }
    }

    fun blackUser() {
        viewModelScope.launch {
            request(
                {
                    socialService.black(FriendIdForm(targetUserId)).dataConvert()
                    // loadHomeInfo starts its own coroutine, so this returns before the refreshed
                    // profile arrives.
                    loadHomeInfo()
                },
                { it.printStackTrace() }
            )
        }
    }

    fun recover() {
        viewModelScope.launch {
            request(
                {
                    socialService.recover(FriendIdForm(targetUserId)).dataConvert()
                    loadHomeInfo()
                },
                { it.printStackTrace() }
            )
        }
    }

    fun follow(later : Boolean = false) {
        viewModelScope.launch {
            request(
                {
                    socialService.follow(FriendIdForm(targetUserId)).dataConvert()
                    loadHomeInfo()
                    // The toast appears only when the caller passes true, after the refresh has
                    // been started.
                    if (later) ToastUtils.show(R.string.str_following_success)
                },
                {}
            )
        }
    }

    fun unFollow() {
        viewModelScope.launch {
            request(
                {
                    socialService.unFollow(FriendIdForm(targetUserId)).dataConvert()
                    loadHomeInfo()
                },
                {}
            )
        }
    }

    fun like() {
        viewModelScope.launch {
            request(
                {
                    socialService.like(FriendIdForm(targetUserId)).dataConvert()
                    loadHomeInfo()
                    // This sets likeState to true only when the like call returns without
                    // throwing, and nothing here ever resets it to false.
                    likeState.value = true
                },
                {}
            )
        }
    }

    fun loadConnectRateRule() {
        viewModelScope.launch {
            request(
                {
                    connectRateRuleData.value = socialService.getConnectRateRule(EmptyForm()).dataConvert()
                },
                {}
            )
        }
    }



    companion object {
        /**
         * These action keys are not read anywhere in this class.
         */
        val actionReport = "ACTION_REPORT"
        val actionBlack = "ACTION_BLACK"
    }
}
