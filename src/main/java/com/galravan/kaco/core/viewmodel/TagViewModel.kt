/*
 * Wraps the server calls for user tags, evaluations and star-follows for the UI. Each public
 * method launches a coroutine in viewModelScope, sends its request through request and
 * dataConvert, and publishes the outcome to one of the MutableLiveData fields that screens
 * observe. querySelfTag and getSysTag both write sysTagData, so whichever finishes last sets what
 * observers see. The two follow methods also update the starFollow flag on the local chat user row
 * and post a change signal through KacoViewModelManager, so other screens can react.
 */
package com.galravan.kaco.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.TagInfo
import com.galravan.kaco.common.bean.beans.TagInfoItem
import com.galravan.kaco.common.bean.beans.TaskItem
import com.galravan.kaco.common.bean.beans.UserFinderBean
import com.galravan.kaco.common.bean.beans.UserInfoChangeResult
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.bean.forms.FriendIdForm
import com.galravan.kaco.common.bean.forms.UserIdForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.database.HuanQueDatabase
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.convertRtData
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TagViewModel : BaseViewModel() {
    /**
     * Each service is created through Requests on first access, so a screen that only observes
     * LiveData never creates it.
     */
    private val userService: UserService by lazy { Requests.create(UserService::class.java) }
    private val socialService: SocialService by lazy { Requests.create(SocialService::class.java) }

    /**
     * Filled by both querySelfTag and getSysTag; the value carries no mark of which request
     * produced it.
     */
    val sysTagData: MutableLiveData<RootListData<TagInfo>> by lazy { MutableLiveData<RootListData<TagInfo>>() }
    val tagSaveResult : MutableLiveData<Boolean> by lazy {MutableLiveData<Boolean> ()}
    val evaluateResult: MutableLiveData<Boolean> by lazy {MutableLiveData<Boolean> ()}
    val scoreTagData: MutableLiveData<RootListData<TagInfoItem>> by lazy{MutableLiveData<RootListData<TagInfoItem>>()}
    val commentRecommendData: MutableLiveData<RootListData<UserFinderBean>> by lazy {MutableLiveData<RootListData<UserFinderBean>> ()}
    val commentTaskData: MutableLiveData<TaskItem> by lazy {MutableLiveData<TaskItem>()}
    val editTagData: MutableLiveData<RootListData<TagInfoItem>> by lazy {MutableLiveData<RootListData<TagInfoItem>>()}
    val starFollowResult: MutableLiveData<Boolean> by lazy {MutableLiveData<Boolean> ()}
    val unStarFollowResult: MutableLiveData<Boolean> by lazy {MutableLiveData<Boolean> ()}

    /**
     * Sends an EmptyForm, so the result depends only on the caller's session, not on any argument.
     */
    fun getEditTag(){
        viewModelScope.launch {
            request {
                editTagData.value =
                    dataConvert(userService.getEditTag(EmptyForm()))
            }
        }
    }

    fun getCommentTask(){
        viewModelScope.launch {
            request {
                commentTaskData.value =
                    dataConvert(userService.getCommentTask(EmptyForm()))
            }
        }
    }

    /**
     * Sends tagIds, friendId and score together in one JSON body. The true assignment comes after
     * dataConvert returns, so a throw from dataConvert skips it; the second block given to request
     * sets false instead.
     */
    fun saveEvaluate(friendId: Long,score:Double,tagIds:List<Long>){
        viewModelScope.launch {
            request ({
                val map = JSONObject()
                map["tagIds"] = tagIds
                map["friendId"] = friendId
                map["score"] = score
                dataConvert(userService.saveEvaluate(map))
                evaluateResult.value = true
            },{
                evaluateResult.value = false
            })
        }
    }

    /**
     * The list is sent as given under the nowTags key, and the same true/false reporting as
     * saveEvaluate is used through tagSaveResult.
     */
    fun saveTag(nowTags : List<TagInfoItem>){
        viewModelScope.launch {
            request ({
                val map = JSONObject()
                map["nowTags"] = nowTags
                dataConvert(userService.saveTag(map))
                tagSaveResult.value =true
            },{
                tagSaveResult.value =false
            })
        }
    }

    /**
     * Unlike getSysTag, this asks for the tags of a given user, wrapped in UserIdForm, but
     * delivers them to the same sysTagData field.
     */
    fun querySelfTag(userId : Long){
        viewModelScope.launch {
            request {
                sysTagData.value = dataConvert(userService.querySelfTag(UserIdForm(userId)))
            }
        }
    }

    /**
     * friendId is the only field in the JSON body.
     */
    fun getCommentRecommend(friendId: Long){
        viewModelScope.launch {
            request {
                val map = JSONObject()
                map["friendId"] = friendId
                commentRecommendData.value = dataConvert(userService.getCommentRecommend(map))
            }
        }
    }

    fun getSysTag(){
        viewModelScope.launch {
            request {
                sysTagData.value = dataConvert(userService.getSysTag(EmptyForm()))
            }
        }
    }

    /**
     * sex is passed through as a string alongside friendId; its value is not checked here.
     */
    fun getScoreTag(friendId:Long, sex: String){
        viewModelScope.launch {
            request {
                val map = JSONObject()
                map["sex"] = sex
                map["friendId"] = friendId
                scoreTagData.value = dataConvert(userService.getScoreTag(map))
            }
        }
    }
    /**
     * The starFollow string is forwarded in FriendIdForm as given. starFollowResult is set on the
     * main dispatcher before the database step, so observers get true even when no local row
     * exists for friendId.
     */
    fun starFollow(friendId: Long, starFollow: String) {
        viewModelScope.launch {
            request({
                dataConvert(socialService.follow(FriendIdForm(friendId, starFollow)))
                starFollowResult.value = true

                // The local lookup and write run on the IO dispatcher. If querySingleUser returns
                // null, nothing is written and no change signal is posted.
                withContext(Dispatchers.IO) {
                    HuanQueDatabase.getInstance().chatUserDao().querySingleUser(friendId)?.let {
                        it.starFollow = true
                        HuanQueDatabase.getInstance().chatUserDao().insert(it)
                        // postValue is used rather than value because this runs on an IO thread,
                        // where setting LiveData.value directly throws.
                        KacoViewModelManager.kacoViewModel.userInfoStatusChange.postValue(
                            UserInfoChangeResult(userId = friendId).convertRtData()
                        )
                    }
                }
            }, {
            })
        }
    }
    /**
     * Follows the same order as starFollow: the server call, then unStarFollowResult set to true,
     * then any local row is written back with starFollow false and the same change signal is
     * posted.
     */
    fun unStarFollow(friendId: Long) {
        viewModelScope.launch {
            request({
                dataConvert(socialService.unStarFollow(FriendIdForm(friendId)))
                unStarFollowResult.value = true

                withContext(Dispatchers.IO) {
                    HuanQueDatabase.getInstance().chatUserDao().querySingleUser(friendId)?.let {
                        it.starFollow = false
                        HuanQueDatabase.getInstance().chatUserDao().insert(it)
                        KacoViewModelManager.kacoViewModel.userInfoStatusChange.postValue(
                            UserInfoChangeResult(userId = friendId).convertRtData()
                        )
                    }
                }
            }, {
            })
        }
    }
}
