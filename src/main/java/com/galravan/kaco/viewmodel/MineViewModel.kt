/*
 * Backs the personal-centre screens. Each public method launches a coroutine in viewModelScope and
 * calls UserService or SocialService through the shared request helper. The result goes to one of
 * the LiveData fields that the UI observes. Actions that only succeed or fail post true or false
 * to a Boolean LiveData. Several updates instead re-run the matching load method, so fresh data
 * arrives through the usual field. Three paged lists each keep a private cursor that a fresh load
 * resets and each successful page advances, while two withdrawal flows are handed to separate
 * loader classes along with this view model.
 */
package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.galravan.kaco.common.basic.ResponseError
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.AdInfoBean
import com.galravan.kaco.common.bean.beans.CallingCardInfo
import com.galravan.kaco.common.bean.beans.CallingCardItem
import com.galravan.kaco.common.bean.beans.CashFee
import com.galravan.kaco.common.bean.beans.CashInfo
import com.galravan.kaco.common.bean.beans.CashParams
import com.galravan.kaco.common.bean.beans.ChatFee
import com.galravan.kaco.common.bean.beans.Country
import com.galravan.kaco.common.bean.beans.GreetInfoBean
import com.galravan.kaco.common.bean.beans.IncomeHistoryItem
import com.galravan.kaco.common.bean.beans.IncomeInfo
import com.galravan.kaco.common.bean.beans.PayType
import com.galravan.kaco.common.bean.beans.PhotoInfo
import com.galravan.kaco.common.bean.beans.PhotoUpdate
import com.galravan.kaco.common.bean.beans.ReceivingAccountBean
import com.galravan.kaco.common.bean.beans.TaskGiftItem
import com.galravan.kaco.common.bean.beans.UserBasic
import com.galravan.kaco.common.bean.beans.UserLevelInfo
import com.galravan.kaco.common.bean.beans.UserTaskBean
import com.galravan.kaco.common.bean.beans.WalletInfo
import com.galravan.kaco.common.bean.beans.WithdrawDetailItem
import com.galravan.kaco.common.bean.forms.ActiveForm
import com.galravan.kaco.common.bean.forms.AutomaticWithdrawForm
import com.galravan.kaco.common.bean.forms.CashFeeForm
import com.galravan.kaco.common.bean.forms.CashParamsForm
import com.galravan.kaco.common.bean.forms.DefaultAccountForm
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.bean.forms.LastIdForm
import com.galravan.kaco.common.bean.forms.LevelTypeForm
import com.galravan.kaco.common.bean.forms.OffsetForm
import com.galravan.kaco.common.bean.forms.UpdateChatFeeForm
import com.galravan.kaco.common.bean.forms.UpdatePhotoForm
import com.galravan.kaco.common.bean.forms.UserBasicInfoForm
import com.galravan.kaco.common.bean.forms.UserLanguageForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.statistics.StatisticManager
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.SPUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {
    /**
     * Both services are built on first use; socialService is only reached from the greeting
     * methods, so screens that never greet never create it.
     */
    private val socialService: SocialService by lazy { SocialServiceFactory() }
    private val userService: UserService by lazy { UserServiceFactory() }

    /**
     * Every LiveData below is created lazily on first access, so observing a field or posting to
     * it from a request builds it on demand.
     */
    val accountAdded: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val accountDeleted: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val accountList: MutableLiveData<List<ReceivingAccountBean>> by lazy { MutableLiveData<List<ReceivingAccountBean>>() }
    val activityInfo: MutableLiveData<AdInfoBean> by lazy { MutableLiveData<AdInfoBean>() }
    val callingCardHistory: MutableLiveData<RootListData<CallingCardItem>> by lazy { MutableLiveData<RootListData<CallingCardItem>>() }
    /**
     * Number of invite-history items already received; the next page is requested from this
     * offset, and a fresh load sets it back to 0.
     */
    private var callingCardOffset = 0
    val callingCardInfo: MutableLiveData<CallingCardInfo> by lazy { MutableLiveData<CallingCardInfo>() }
    val cashApplyResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val cashFee: MutableLiveData<CashFee> by lazy { MutableLiveData<CashFee>() }
    val greetUpdated: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val greetInfo: MutableLiveData<GreetInfoBean> by lazy { MutableLiveData<GreetInfoBean>() }
    val greetWordList: MutableLiveData<RootListData<String>> by lazy { MutableLiveData<RootListData<String>>() }
    val incomeHistory: MutableLiveData<RootListData<IncomeHistoryItem>> by lazy { MutableLiveData<RootListData<IncomeHistoryItem>>() }
    /**
     * Holds the logId of the last income item received; null asks the server for the first page.
     */
    private var incomeLastId: Long? = null
    val incomeInfo: MutableLiveData<IncomeInfo> by lazy { MutableLiveData<IncomeInfo>() }
    val languageUpdated: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val photoUpdate: MutableLiveData<PhotoUpdate> by lazy { MutableLiveData<PhotoUpdate>() }
    val regionList: MutableLiveData<List<Country>> by lazy { MutableLiveData<List<Country>>() }
    val taskReward: MutableLiveData<TaskGiftItem> by lazy { MutableLiveData<TaskGiftItem>() }
    val cashInfo: MutableLiveData<CashInfo> by lazy { MutableLiveData<CashInfo>() }
    val cashParams: MutableLiveData<CashParams> by lazy { MutableLiveData<CashParams>() }
    val payTypes: MutableLiveData<List<PayType>> by lazy { MutableLiveData<List<PayType>>() }
    val userBasicInfo: MutableLiveData<UserBasic> by lazy { MutableLiveData<UserBasic>() }
    val userChatFee: MutableLiveData<ChatFee> by lazy { MutableLiveData<ChatFee>() }
    val userDetail: MutableLiveData<UserBasic> by lazy { MutableLiveData<UserBasic>() }
    val userLevelInfo: MutableLiveData<UserLevelInfo> by lazy { MutableLiveData<UserLevelInfo>() }
    val userPhotoInfo: MutableLiveData<PhotoInfo> by lazy { MutableLiveData<PhotoInfo>() }
    val userTaskInfo: MutableLiveData<UserTaskBean> by lazy { MutableLiveData<UserTaskBean>() }
    val walletInfo: MutableLiveData<WalletInfo> by lazy { MutableLiveData<WalletInfo>() }
    val withdrawDetail: MutableLiveData<RootListData<WithdrawDetailItem>> by lazy { MutableLiveData<RootListData<WithdrawDetailItem>>() }
    /**
     * Holds the withdrawId of the last withdrawal item received; null asks for the first page.
     */
    private var withdrawLastId: Long? = null

    /**
     * 根据地区与提现方式获取提现参数
     */
    fun loadCashParams(country: String, payType: String) {
        // The loader is only constructed here with this view model and the two arguments; nothing
        // in this method keeps or awaits the object it creates.
        viewModelScope.launch {
            CashParamsLoader(this@MineViewModel, country, payType)
        }
    }

    /**
     * 获取钱包信息
     */
    fun loadWalletInfo() {
        // Only the success path posts a value; a failed call leaves walletInfo holding whatever it
        // held before.
        viewModelScope.launch {
            request({
                walletInfo.value = userService.getWalletInfo().data
            }, {})
        }
    }

    /**
     * 获取首页提现信息
     */
    fun loadCashInfo() {
        viewModelScope.launch {
            request({
                // Passes 1004 to dataConvert, and the error handler below clears the field only
                // for a ResponseError carrying that busiCode. Observers must therefore accept
                // null, while any other failure keeps the previous value.
                cashInfo.value = userService.getCashInfo(EmptyForm()).dataConvert(1004)
            }, {
                if (it is ResponseError && (it as ResponseError).busiCode == 1004) {
                    cashInfo.value = null
                }
            }, display = true)
        }
    }

    /**
     * 提现明细信息
     */
    fun loadWithdrawDetail(loadMore: Boolean) {
        // The reset happens on the calling thread before the coroutine starts, so the request
        // below already sees null for a fresh load.
        if (!loadMore) withdrawLastId = null
        viewModelScope.launch {
            request({
                val data: RootListData<WithdrawDetailItem> =
                    userService.getWithdrawHistoryInfo(LastIdForm(withdrawLastId)).dataConvert()
                // The first RootListData argument is true for a fresh load and false when
                // appending. If a page ends with withdrawId 57 and hasMore is true, the next
                // loadMore call sends LastIdForm(57). When hasMore is false the cursor keeps its
                // old value.
                withdrawDetail.value = RootListData(!loadMore, data.list, data.hasMore)
                if (data.hasMore) withdrawLastId = data.list.last().withdrawId
            }, {}, display = true)
        }
    }

    /**
     * 获取首页最新收益
     */
    fun loadIncomeInfo() {
        viewModelScope.launch {
            request({
                incomeInfo.value = userService.getIncomeInfo().data
            }, {})
        }
    }

    /**
     * 收益明细信息接口
     */
    fun loadIncomeHistory(loadMore: Boolean) {
        // Same cursor scheme as loadWithdrawDetail, keyed by each item's logId instead of
        // withdrawId.
        if (!loadMore) incomeLastId = null
        viewModelScope.launch {
            request({
                val data = userService.getIncomeHistoryInfo(LastIdForm(incomeLastId))
                    .dataConvert<RootListData<IncomeHistoryItem>>()
                incomeHistory.value = RootListData(!loadMore, data.list, data.hasMore)
                if (data.hasMore) incomeLastId = data.list.last().logId
            }, {}, display = true)
        }
    }

    /**
     * 获取首页活动信息
     */
    fun loadActivityInfo() {
        viewModelScope.launch {
            request({
                // Sends the same ActiveForm argument on every call, so the activity shown never
                // depends on caller input.
                activityInfo.value = userService.activityInfo(ActiveForm("My")).dataConvert()
            }, {}, display = false)
        }
    }

    /**
     * 查询任务信息
     */
    fun loadUserTaskInfo() {
        viewModelScope.launch {
            request({
                userTaskInfo.value =
                    userService.queryUserTaskList(EmptyForm()).dataConvert<UserTaskBean>()
            }, {})
        }
    }

    /**
     * 领取奖励
     */
    fun receiveTaskReward(taskConfigId: Long) {
        viewModelScope.launch {
            request({
                // The reward request body is a fastjson object holding only the task config id.
                val params = JSONObject().apply {
                    put("taskConfigId", taskConfigId)
                }
                // The two refreshes run only after the reward call returns without throwing. Each
                // launches its own coroutine, so task progress and calling-card info update
                // independently and after the reward has been posted.
                taskReward.value =
                    userService.taskReceiveReward(params).dataConvert<TaskGiftItem>()
                loadUserTaskInfo()
                loadCallingCardInfo()
            }, {})
        }
    }

    /**
     * 查询任务等级信息
     */
    fun queryUserLevelInfo(levelType: String) {
        viewModelScope.launch {
            request({
                userLevelInfo.value =
                    userService.queryUserLevelInfo(LevelTypeForm(levelType))
                        .dataConvert<UserLevelInfo>()
            }, {})
        }
    }

    /**
     * 邀请记录
     */
    fun loadCallingCardHistory(loadMore: Boolean) {
        // Offset paging: a fresh load starts at 0, and the offset is later advanced by the number
        // of items actually returned.
        if (!loadMore) callingCardOffset = 0
        viewModelScope.launch {
            request({
                val data = userService.getCallingCardHistoryInfo(OffsetForm(callingCardOffset))
                    .dataConvert<RootListData<CallingCardItem>>()
                callingCardHistory.value = RootListData(
                    !loadMore,
                    data.list,
                    data.hasMore
                )
                // Example: a first page of 20 items moves the offset from 0 to 20, and the next
                // loadMore sends OffsetForm(20). An empty page leaves the offset unchanged.
                callingCardOffset += data.list.size
            }, {}, display = true)
        }
    }

    /**
     * 向用户申请更换头像
     */
    fun updatePhoto(form: UpdatePhotoForm) {
        viewModelScope.launch {
            request({
                photoUpdate.value =
                    userService.updatePhoto(form).dataConvert<PhotoUpdate>()
            }, {}, display = true)
        }
    }

    /**
     * 按提现金额与收款账号发起请求
     */
    fun applyWithdrawal(amount: String, accountId: Long) {
        viewModelScope.launch {
            CashFeeLoader(this@MineViewModel, amount, accountId)
        }
    }

    /**
     * 修改当前用户基础信息
     */
    fun updateUserBasicInfo(form: UserBasicInfoForm) {
        viewModelScope.launch {
            request({
                // The result is discarded; this call only has to return without throwing before
                // the local state below is touched.
                userService.updateUserBasicInfo(form).dataConvert()
                // The session's header picture is updated only when the form carries a new one,
                // and only after the server call above has returned.
                form.headPic?.let { SessionUtils.setHeaderPic(it) }
                // The refreshed profile reaches observers through userBasicInfo rather than
                // through a result flag.
                loadUserBasicInfo()
            }, {})
        }
    }

    /**
     * 获取用户聊天价格
     */
    fun loadUserChatFee() {
        viewModelScope.launch {
            request({
                userChatFee.value = userService.getUserChatFee().data
            }, {})
        }
    }

    /**
     * 修改用户语言信息
     */
    fun updateUserLanguage(form: UserLanguageForm) {
        viewModelScope.launch {
            request({
                userService.updateUserLanguageInfo(form).dataConvert()
                // Success posts true, and any failure posts false through the error handler, so
                // every call produces exactly one value for observers.
                languageUpdated.value = true
            }, {
                languageUpdated.value = false
            })
        }
    }

    /**
     * 获取用户基础信息
     */
    fun loadUserBasicInfo() {
        viewModelScope.launch {
            request({
                userBasicInfo.value = userService.getUserBasicInfo().dataConvert<UserBasic>()
            }, {}, display = false)
        }
    }

    /**
     * 获取用户头像信息
     */
    fun loadUserPhotoInfo() {
        viewModelScope.launch {
            request({
                userPhotoInfo.value =
                    userService.getUserPhotoInfo().dataConvert<PhotoInfo>()
            }, {}, display = true)
        }
    }

    /**
     * 根据地区获取提现方式
     */
    fun loadPayTypes(country: String) {
        viewModelScope.launch {
            request({
                // Uses the same form as getCashParams, with the second field left null because
                // only the country is known at this step.
                payTypes.value = userService.getPayTypes(CashParamsForm(country, null)).dataConvert()
            }, {}, display = true)
        }
    }

    /**
     * 获取收款账号列表
     */
    fun loadAccountList() {
        viewModelScope.launch {
            request({
                // Only success posts a list; on failure accountList keeps its previous value.
                accountList.value =
                    userService.getAccountList(EmptyForm()).dataConvert<List<ReceivingAccountBean>>()
            }, {})
        }
    }

    /**
     * 获取名片与邀请码等信息
     */
    fun loadCallingCardInfo() {
        viewModelScope.launch {
            request({
                callingCardInfo.value =
                    userService.getCallingCardInfo(EmptyForm()).dataConvert<CallingCardInfo>()
            }, {}, display = true)
        }
    }

    /**
     * 添加收款账号
     */
    fun addAccount(dynamicParams: JSONObject) {
        viewModelScope.launch {
            request({
                // Observers of accountAdded get true after the add call returns and false on any
                // failure.
                userService.addAccount(dynamicParams).dataConvert()
                accountAdded.value = true
            }, {
                accountAdded.value = false
            }, display = true)
        }
    }

    /**
     * 设置默认收款账号
     */
    fun setDefaultAccount(accountId: Long) {
        viewModelScope.launch {
            request({
                // Posts nothing and reloads nothing, so a screen showing the account list has to
                // refresh it on its own.
                userService.setDefaultAccount(DefaultAccountForm(accountId))
                    .dataConvert()
            }, {}, display = true)
        }
    }

    /**
     * 删除收款账号
     */
    fun deleteAccount(params: JSONObject) {
        viewModelScope.launch {
            request({
                // Passes 1019 to dataConvert, and the handler below posts false only for a
                // ResponseError with that busiCode. Other failures post nothing to accountDeleted.
                userService.deleteAccount(params)
                    .dataConvert(1019)
                accountDeleted.value = true
            }, {
                if (it is ResponseError && (it as ResponseError).busiCode == 1019) {
                    accountDeleted.value = false
                }
            }, display = true)
        }
    }

    /**
     * 申请提现
     */
    fun applyCash(dynamicParams: JSONObject) {
        viewModelScope.launch {
            request({
                // Like addAccount, every call ends with one Boolean on cashApplyResult: true after
                // the apply call returns, false on any error.
                userService.cashApply(dynamicParams).dataConvert()
                cashApplyResult.value = true
            }, {
                cashApplyResult.value = false
            }, display = true)
        }
    }

    /**
     * 修改自动取现设置
     */
    fun updateAutoWithdraw(choose: String) {
        viewModelScope.launch {
            request({
                // Reloads cash info after the switch is saved, so the new automatic-withdraw
                // choice reaches observers through cashInfo.
                userService.updateAutoWithdraw(AutomaticWithdrawForm(choose))
                    .dataConvert()
                loadCashInfo()
            }, {}, display = true)
        }
    }

    /**
     * 修改客户自定义费用信息
     */
    fun updateChatFee(form: UpdateChatFeeForm) {
        viewModelScope.launch {
            request({
                // The new fee is not posted directly; loadUserChatFee fetches it again into
                // userChatFee.
                userService.updateChatFee(form).dataConvert()
                loadUserChatFee()
            }, {}, display = true)
        }
    }

    /**
     * 更新邀请状态后刷新收益信息
     */
    fun updateInviteStatus(params: JSONObject) {
        viewModelScope.launch {
            request({
                // A successful status change is followed by a reload of income info, which arrives
                // through incomeInfo.
                userService.updateInviteStatus(params).dataConvert()
                loadIncomeInfo()
            }, {}, display = true)
        }
    }

    /**
     * 设置头像
     */
    fun setCover(form: UpdatePhotoForm) {
        viewModelScope.launch {
            request({
                // The photo list is reloaded once setCover returns, and the refreshed state is
                // posted to userPhotoInfo.
                userService.setCover(form)
                loadUserPhotoInfo()
            }, {}, display = true)
        }
    }

    /**
     * 查询个人中心用户信息
     */
    fun loadUserDetailInfo() {
        viewModelScope.launch {
            request({
                // Success reads the response's data field straight into userDetail.
                userDetail.value = userService.queryUserDetailInfo().data
            }, {
                // On failure it falls back to the JSON stored under last_mine_info. The default
                // string is the JSON of a fresh UserBasic, so with nothing stored the observer
                // receives an empty UserBasic instead of nothing.
                userDetail.value =
                    Gson().fromJson<UserBasic>(
                        SPUtils.getString("last_mine_info", Gson().toJson(UserBasic())),
                        UserBasic::class.java
                    )
            })
        }
    }

    /**
     * 查询可供选择的地区
     */
    fun loadRegionList() {
        viewModelScope.launch {
            request({
                regionList.value =
                    userService.getRegionList(EmptyForm()).dataConvert<List<Country>>()
                // The statistic is sent on success only when the session's user id is below 1.
                if (SessionUtils.getUserId() < 1) {
                    StatisticManager.loginEventStatistic("CLICK_REGION_DONE")
                }
            }, {
                // Failure posts null so observers can tell it from an empty list. It always logs
                // the same event, attaching the ResponseError's busiMessage or an empty string for
                // any other error.
                regionList.value = null
                StatisticManager.loginEventStatistic(
                    "CLICK_REGION_DONE",
                    null,
                    (it as? ResponseError)?.busiMessage ?: ""
                )
            }, display = true)
        }
    }

    /**
     * 获取问候语配置
     */
    fun loadGreetWordList() {
        viewModelScope.launch {
            request({
                greetWordList.value =
                    socialService.getGreetWordList(EmptyForm()).dataConvert<RootListData<String>>()
            }, {})
        }
    }

    /**
     * 修改问候语设置
     */
    fun updateGreetContent(words: String, pic: String = "") {
        viewModelScope.launch {
            request({
                // Both fields are always sent; pic defaults to an empty string when the caller
                // passes none.
                socialService.updateGreetContent(JSONObject().apply {
                    put("words", words)
                    put("pic", pic)
                }).dataConvert()
                // greetUpdated follows the same true or false pattern as languageUpdated.
                greetUpdated.value = true
            }, {
                greetUpdated.value = false
            })
        }
    }

    /**
     * 用日常文本等方式进行问候
     */
    fun reportGreetStatistic(
        text: String,
        list: List<UserBasic>,
        pic: String = ""
    ) {
        viewModelScope.launch {
            request({
                // The UserBasic list is put into the fastjson object as a list, not as a
                // pre-serialised string; no result is posted.
                socialService.greetStatistic(JSONObject().apply {
                    put("text", text)
                    put("pic", pic)
                    put("list", list)
                }).dataConvert()
            }, {})
        }
    }

    /**
     * 获取问候语状态
     */
    fun loadGreetUserList() {
        viewModelScope.launch {
            request({
                greetInfo.value =
                    socialService.getGreetUserList(EmptyForm()).dataConvert<GreetInfoBean>()
            }, {})
        }
    }

    /**
     * 设置当前用户自动问候状态
     */
    fun updateAutoGreet(autoGreet: String) {
        viewModelScope.launch {
            request({
                // The server call is the only effect: no LiveData is updated on success or
                // failure.
                socialService.updateAutoGreet(JSONObject().apply {
                    put("autoGreet", autoGreet)
                }).dataConvert()
            }, {})
        }
    }

    /**
     * A stateless Function0 whose every invoke returns a new, empty MutableLiveData, so two calls
     * never share an instance.
     */
    object ReceivingAccountsLiveDataProvider: Function0<MutableLiveData<List<ReceivingAccountBean>>> {
        override fun invoke(): MutableLiveData<List<ReceivingAccountBean>> {
            return MutableLiveData()
        }
    }

    /**
     * Unlike loadPayTypes, this fills both CashParamsForm fields, passing the account id as a
     * String. The null and true are given positionally to the request helper instead of by name.
     */
    fun getCashParams(name: String, accountId: String) {
        viewModelScope.launch {
            this@MineViewModel.request({
                cashParams.value = userService.getCashParams(CashParamsForm(name, accountId)).dataConvert()
            }, {}, null, true)
        }
    }

    /**
     * Posts the converted fee to cashFee on success; the empty error handler leaves the previous
     * fee in place when the call fails.
     */
    fun getCashFee(showName: String, cash: Long) {
        viewModelScope.launch {
            this@MineViewModel.request({
                cashFee.value = userService.getCashFee(CashFeeForm(showName, cash)).dataConvert()
            }, {
            })
        }
    }
}
