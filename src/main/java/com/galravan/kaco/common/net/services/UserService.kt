/*
 * Declares the Retrofit endpoints of the user module: login and sign-up, consent, profile and
 * settings, social relations, tags, tasks and welfare, and wallet, income and withdrawal. Each
 * method maps to one POST path, and any argument it takes is sent as the request body. That body
 * is a typed form, an EmptyForm, or a fastjson JSONObject that the caller builds. All methods but
 * queryUserLevelInfoBasic are suspend functions that return the decoded Root<T> directly, so they
 * must be called from a coroutine. Many methods default their body to a fresh EmptyForm so callers
 * can omit it, while others require EmptyForm() to be passed explicitly.
 */
package com.galravan.kaco.common.net.services

import com.alibaba.fastjson.JSONObject
import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.AccountBean
import com.galravan.kaco.common.bean.beans.AdInfoBean
import com.galravan.kaco.common.bean.beans.AgreementData
import com.galravan.kaco.common.bean.beans.AwardInfoItem
import com.galravan.kaco.common.bean.beans.BeansData
import com.galravan.kaco.common.bean.beans.CallingCardInfo
import com.galravan.kaco.common.bean.beans.CallingCardItem
import com.galravan.kaco.common.bean.beans.CashFee
import com.galravan.kaco.common.bean.beans.CashInfo
import com.galravan.kaco.common.bean.beans.CashParams
import com.galravan.kaco.common.bean.beans.ChatFee
import com.galravan.kaco.common.bean.beans.CheckMobileBean
import com.galravan.kaco.common.bean.beans.Country
import com.galravan.kaco.common.bean.beans.DiscountInfo
import com.galravan.kaco.common.bean.beans.FeedbackType
import com.galravan.kaco.common.bean.beans.FirstRechargeBean
import com.galravan.kaco.common.bean.beans.FirstRechargeInfo
import com.galravan.kaco.common.bean.beans.HomePageInfo
import com.galravan.kaco.common.bean.beans.IncomeHistoryItem
import com.galravan.kaco.common.bean.beans.IncomeInfo
import com.galravan.kaco.common.bean.beans.ManagerInfo
import com.galravan.kaco.common.bean.beans.MobileBean
import com.galravan.kaco.common.bean.beans.NewUserGiftBean
import com.galravan.kaco.common.bean.beans.PayType
import com.galravan.kaco.common.bean.beans.PhotoInfo
import com.galravan.kaco.common.bean.beans.PhotoUpdate
import com.galravan.kaco.common.bean.beans.ReceivingAccountBean
import com.galravan.kaco.common.bean.beans.RedPacketListInfo
import com.galravan.kaco.common.bean.beans.SignInResultBean
import com.galravan.kaco.common.bean.beans.TagInfo
import com.galravan.kaco.common.bean.beans.TagInfoItem
import com.galravan.kaco.common.bean.beans.TaskGiftItem
import com.galravan.kaco.common.bean.beans.TaskItem
import com.galravan.kaco.common.bean.beans.UpdateSexBean
import com.galravan.kaco.common.bean.beans.UserAccountSetting
import com.galravan.kaco.common.bean.beans.UserBasic
import com.galravan.kaco.common.bean.beans.UserFinderBean
import com.galravan.kaco.common.bean.beans.UserLevelInfo
import com.galravan.kaco.common.bean.beans.UserSecurityInfo
import com.galravan.kaco.common.bean.beans.UserTaskBean
import com.galravan.kaco.common.bean.beans.VerifySmsCodeBean
import com.galravan.kaco.common.bean.beans.VisitorBean
import com.galravan.kaco.common.bean.beans.VoiceSignPointBean
import com.galravan.kaco.common.bean.beans.WalletInfo
import com.galravan.kaco.common.bean.beans.WithdrawDetailItem
import com.galravan.kaco.common.bean.forms.ActiveForm
import com.galravan.kaco.common.bean.forms.AgreementResultForm
import com.galravan.kaco.common.bean.forms.AutomaticWithdrawForm
import com.galravan.kaco.common.bean.forms.BindPhoneForm
import com.galravan.kaco.common.bean.forms.CashFeeForm
import com.galravan.kaco.common.bean.forms.CashParamsForm
import com.galravan.kaco.common.bean.forms.CheckMobileForm
import com.galravan.kaco.common.bean.forms.CheckProtocolForm
import com.galravan.kaco.common.bean.forms.CreateAccountForm
import com.galravan.kaco.common.bean.forms.DefaultAccountForm
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.bean.forms.FeedBackSubmitForm
import com.galravan.kaco.common.bean.forms.LastIdForm
import com.galravan.kaco.common.bean.forms.LevelTypeForm
import com.galravan.kaco.common.bean.forms.LineStatusForm
import com.galravan.kaco.common.bean.forms.LoginThirdForm
import com.galravan.kaco.common.bean.forms.MobileLoginForm
import com.galravan.kaco.common.bean.forms.NicknameForm
import com.galravan.kaco.common.bean.forms.OffsetForm
import com.galravan.kaco.common.bean.forms.ReportForm
import com.galravan.kaco.common.bean.forms.ResetPasswordForm
import com.galravan.kaco.common.bean.forms.SaveTeachVideoForm
import com.galravan.kaco.common.bean.forms.SessionForm
import com.galravan.kaco.common.bean.forms.SignUpForm
import com.galravan.kaco.common.bean.forms.StatusForm
import com.galravan.kaco.common.bean.forms.UpdateChatFeeForm
import com.galravan.kaco.common.bean.forms.UpdateInformationForm
import com.galravan.kaco.common.bean.forms.UpdatePhotoForm
import com.galravan.kaco.common.bean.forms.UpdateUserInfoForm
import com.galravan.kaco.common.bean.forms.UserBasicInfoForm
import com.galravan.kaco.common.bean.forms.UserIdForm
import com.galravan.kaco.common.bean.forms.UserLanguageForm
import com.galravan.kaco.common.bean.forms.VerifySmsCodeForm
import com.galravan.kaco.common.database.table.Session

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 用户模块接口
 *
 */
interface UserService {

    /**
     * 账号登录
     */
    @POST("user/acct/login/mobile")
    suspend fun mobileLogin(@Body form: MobileLoginForm): Root<Session>

    /**
     * 谷歌登录
     */
    @POST("user/acct/login/google")
    suspend fun loginByGoogle(@Body form: LoginThirdForm): Root<Session>

    /**
     * facebook登录
     */
    @POST("user/acct/login/facebook")
    suspend fun loginByFacebook(@Body form: LoginThirdForm): Root<Session>

    /**
     * 账号注册
     */
    @POST("user/acct/login/signUp")
    suspend fun signUp(@Body form: SignUpForm): Root<Session>

    /**
     * 重置密码
     */
    @POST("user/acct/login/resetPassword")
    suspend fun resetPassword(@Body form: ResetPasswordForm): Root<Session>

    /**
     * 切换账號
     */
    @POST("user/acct/login/subAccount")
    suspend fun loginSubAccount(@Body form: UserIdForm): Root<Session>


    /**
     * 退出登录
     */
    @POST("user/acct/login/logout")
    suspend fun logout(@Body form: EmptyForm = EmptyForm()): Root<VoidResult>

    /**
     * 发送短信证码
     */
    @POST("user/acct/login/sendSmsCode")
    suspend fun sendSmsCode(@Body form: CheckMobileForm): Root<VoidResult>

    /**
     * 校验短信验证码有效性
     */
    @POST("user/acct/login/verifySmsCode")
    suspend fun verifySmsCode(@Body form: VerifySmsCodeForm): Root<VerifySmsCodeBean>

    /**
     * 检测手机号是否已注册
     */
    @POST("user/acct/login/checkMobile")
    suspend fun checkMobile(@Body form: CheckMobileForm): Root<CheckMobileBean>

    /**
     * Sends an AgreementResultForm and gets back only a VoidResult; the stored consent state is
     * read back through checkProtocol.
     */
    @POST("user/acct/info/agreement")
    suspend fun agreement(@Body form: AgreementResultForm): Root<VoidResult>

    /**
     * 检测是否同意过个人信息保护政策
     */
    @POST("user/acct/info/checkProtocol")
    suspend fun checkProtocol(@Body form: CheckProtocolForm): Root<AgreementData>

    /**
     * APP启动
     */
    @POST("user/app/start")
    suspend fun appStart(@Body form: EmptyForm = EmptyForm()): Root<VoidResult>

    /**
     * Sends no request fields, so the UserSecurityInfo returned depends only on what the server
     * associates with the request.
     */
    @POST("user/app/security")
    suspend fun security(@Body form: EmptyForm = EmptyForm()): Root<UserSecurityInfo>

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than relative
     * to the base URL's path; the body is a caller-built JSONObject, so its field names are set at
     * the call site.
     */
    @POST("/agent/updateInviteStatus")
    suspend fun updateInviteStatus(@Body json: JSONObject): Root<VoidResult>

    /**
     * Returns only a VoidResult, so profile data that shows the bound number has to be fetched
     * again, for example through queryUserDetailInfo.
     */
    @POST("user/acct/info/bindMobile")
    suspend fun bindMobile(@Body form: BindPhoneForm): Root<VoidResult>

    /**
     * With the default EmptyForm, callers can write beans() to read BeansData.
     */
    @POST("user/acct/info/beans")
    suspend fun beans(@Body form: EmptyForm = EmptyForm()): Root<BeansData>


    /**
     * 获取粉丝列表
     */
    @POST("user/friend/relation/followersList")
    suspend fun followersList(@Body form: OffsetForm): Root<RootListData<UserBasic>>

    /**
     * 获取关注列表
     */
    @POST("user/friend/relation/followingList")
    suspend fun followingList(@Body form: OffsetForm): Root<RootListData<UserBasic>>

    /**
     * 获取收藏列表
     */
    @POST("user/friend/relation/likeList")
    suspend fun likeList(@Body form: LastIdForm): Root<RootListData<UserBasic>>

    /**
     * Unlike many parameterless calls here, the EmptyForm has no default, so callers must pass
     * EmptyForm() explicitly.
     */
    @POST("user/app/regionList")
    suspend fun getRegionList(@Body form: EmptyForm): Root<List<Country>>

    /**
     * Also requires an explicit EmptyForm() and returns the whole FeedbackType list at once, with
     * no paging.
     */
    @POST("user/app/feedback/typeList")
    suspend fun queryFeedbackType(@Body form: EmptyForm): Root<List<FeedbackType>>

    /**
     * The response carries no data beyond VoidResult.
     */
    @POST("user/app/feedback/submit")
    suspend fun feedbackSubmit(@Body form: FeedBackSubmitForm): Root<VoidResult>


    /**
     * 获取举报内容列表
     */
    @POST("user/friend/relation/reportTypeList")
    suspend fun reportTypeList(): Root<ArrayList<ManagerInfo>>

    /**
     * 获取足迹数据
     */
    @POST("user/friend/relation/visitList")
    suspend fun visitLog(@Body form: OffsetForm): Root<RootListData<VisitorBean>>


    /**
     * Pages with OffsetForm, while income and withdraw history page with LastIdForm, so each list
     * keeps its own paging state.
     */
    @POST("user/acct/callcard/logList")
    suspend fun getCallingCardHistoryInfo(@Body form: OffsetForm): Root<RootListData<CallingCardItem>>

    /**
     * Summary counterpart of the log above; EmptyForm must be passed explicitly.
     */
    @POST("user/acct/callcard/info")
    suspend fun getCallingCardInfo(@Body form: EmptyForm): Root<CallingCardInfo>

    /**
     * Uses the account/ prefix rather than user/ and pages with LastIdForm instead of an offset.
     */
    @POST("account/income/his")
    suspend fun getIncomeHistoryInfo(@Body form: LastIdForm): Root<RootListData<IncomeHistoryItem>>

    /**
     * Income summary under account/income; the body defaults to EmptyForm.
     */
    @POST("account/income/info")
    suspend fun getIncomeInfo(@Body form: EmptyForm = EmptyForm()): Root<IncomeInfo>

    /**
     * Withdraw records page the same way as income history, with LastIdForm.
     */
    @POST("account/withdraw/his")
    suspend fun getWithdrawHistoryInfo(@Body form: LastIdForm): Root<RootListData<WithdrawDetailItem>>

    /**
     * 获取提现信息
     */
    @POST("account/withdraw/info")
    suspend fun getCashInfo(@Body form: EmptyForm): Root<CashInfo>

    /**
     * 获取收款方式
     */
    @POST("account/withdraw/accountList")
    suspend fun getAccountList(@Body form: EmptyForm): Root<List<ReceivingAccountBean>>

    /**
     * 获取支持方式
     */
    @POST("account/withdraw/payTypes")
    suspend fun getPayTypes(@Body form: CashParamsForm): Root<List<PayType>>

    /**
     * 添加收款渠道
     */
    @POST("account/withdraw/addAccount")
    suspend fun addAccount(@Body json: JSONObject): Root<VoidResult>

    /**
     *  设默认账号
     */
    @POST("account/withdraw/setDefaultAccount")
    suspend fun setDefaultAccount(@Body form: DefaultAccountForm): Root<VoidResult>

    /**
     *  申请提现
     */
    @POST("account/withdraw/apply")
    suspend fun cashApply(@Body json: JSONObject): Root<VoidResult>

    /**
     *  提现页面查询参数
     */
    @POST("account/withdraw/params")
    suspend fun getCashParams(@Body form: CashParamsForm): Root<CashParams>

    /**
     *  删除收款渠道
     */
    @POST("account/withdraw/deleteAccount")
    suspend fun deleteAccount(@Body json: JSONObject): Root<VoidResult>

    /**
     *  更新自动提现设置
     */
    @POST("account/withdraw/updateAutoWithdraw")
    suspend fun updateAutoWithdraw(@Body form: AutomaticWithdrawForm): Root<VoidResult>

    /**
     * Returns the CashFee for the values in CashFeeForm without submitting anything; cashApply is
     * the call that submits a withdrawal.
     */
    @POST("account/withdraw/fee")
    suspend fun getCashFee(@Body form: CashFeeForm): Root<CashFee>

    /**
     * Wallet summary under account/wallet; the body defaults to EmptyForm.
     */
    @POST("account/wallet/info")
    suspend fun getWalletInfo(@Body form: EmptyForm = EmptyForm()): Root<WalletInfo>


    /**
     * Despite the listForOne path, this returns a single TaskItem rather than a list.
     */
    @POST("user/task/listForOne")
    suspend fun getCommentTask(@Body form: EmptyForm): Root<TaskItem>

    /**
     * Posts to the social/ prefix with a caller-built JSONObject and gets back a RootListData page
     * of UserFinderBean.
     */
    @POST("social/tag/recommend")
    suspend fun getCommentRecommend(@Body json: JSONObject): Root<RootListData<UserFinderBean>>

    /**
     * No data comes back, so the outcome carried by the Root is the only result of the nickname
     * check.
     */
    @POST("user/acct/data/checkNickName")
    suspend fun checkNickName(@Body form: NicknameForm): Root<VoidResult>

    /**
     * Returns TagInfo groups, the same shape querySelfTag returns.
     */
    @POST("user/tagScore/sysTag")
    suspend fun getSysTag(@Body form: EmptyForm): Root<RootListData<TagInfo>>

    /**
     * Returns TagInfoItem entries, the item type that getScoreTag also returns.
     */
    @POST("user/tagScore/editTag")
    suspend fun getEditTag(@Body form: EmptyForm): Root<RootListData<TagInfoItem>>

    /**
     * Although named get, this posts a caller-built JSONObject to the evaluate path.
     */
    @POST("user/tagScore/evaluate")
    suspend fun getScoreTag(@Body json: JSONObject): Root<RootListData<TagInfoItem>>

    /**
     * Takes a UserIdForm, so the tags read belong to whichever user id the form holds.
     */
    @POST("user/tagScore/querySelfTag")
    suspend fun querySelfTag(@Body form: UserIdForm): Root<RootListData<TagInfo>>

    /**
     * Returns an AdInfoBean for the ActiveForm, from the social/ prefix.
     */
    @POST("social/activity/info")
    suspend fun activityInfo(@Body form: ActiveForm): Root<AdInfoBean>

    /**
     * 用户信息
     */

    @POST("user/acct/info/myInfo")
    suspend fun queryUserDetailInfo(@Body form: EmptyForm = EmptyForm()): Root<UserBasic>

    /**
     * Same response type as queryUserDetailInfo but a different path (basicInfo rather than
     * myInfo); which fields are filled depends on the server.
     */
    @POST("user/acct/info/basicInfo")
    suspend fun getUserBasicInfo(@Body form: EmptyForm = EmptyForm()): Root<UserBasic>

    /**
     * Shares user/acct/data/update with updateNickname; the two differ only in the form type
     * serialized into the body.
     */
    @POST("user/acct/data/update")
    suspend fun updateUserBasicInfo(@Body form: UserBasicInfoForm): Root<VoidResult>

    /**
     * Read side of updateChatFee; the body defaults to EmptyForm.
     */
    @POST("user/acct/info/chatFee")
    suspend fun getUserChatFee(@Body form: EmptyForm = EmptyForm()): Root<ChatFee>

    /**
     * Requires an explicit EmptyForm().
     */
    @POST("user/acct/info/settings")
    suspend fun getUserAccountSettings(@Body form: EmptyForm): Root<UserAccountSetting>

    /**
     * Returns only VoidResult.
     */
    @POST("user/acct/data/updateLang")
    suspend fun updateUserLanguageInfo(@Body form: UserLanguageForm): Root<VoidResult>

    /**
     * Sends UpdatePhotoForm and returns a PhotoUpdate, whereas setCover sends the same form type
     * and returns VoidResult.
     */
    @POST("user/acct/data/updatePhoto")
    suspend fun updatePhoto(@Body form: UpdatePhotoForm): Root<PhotoUpdate>


    /**
     * Sends the same form type as updatePhoto, but to a different path.
     */
    @POST("user/acct/data/setCover")
    suspend fun setCover(@Body form: UpdatePhotoForm): Root<VoidResult>

    /**
     * Posts to the same path as updateCard below; this variant decodes the response only as
     * VoidResult.
     */
    @POST("user/acct/data/updateCard")
    suspend fun updateCode(@Body form: UpdateInformationForm): Root<VoidResult>


    /**
     * Same request as updateCode, but the response is decoded as UpdateSexBean, so this variant is
     * the one to use when the returned fields are needed.
     */
    @POST("user/acct/data/updateCard")
    suspend fun updateCard(@Body form: UpdateInformationForm): Root<UpdateSexBean>

    /**
     * Same path as updateUserBasicInfo, sending an UpdateUserInfoForm instead.
     */
    @POST("user/acct/data/update")
    suspend fun updateNickname(@Body form: UpdateUserInfoForm): Root<VoidResult>

    /**
     * The target user is chosen by the id in UserIdForm.
     */
    @POST("user/acct/info/homePage")
    suspend fun homeInfo(@Body form: UserIdForm): Root<HomePageInfo>

    /**
     * Returns no data, so the saved value has to be read back through getUserChatFee.
     */
    @POST("user/acct/data/updateChatFee")
    suspend fun updateChatFee(@Body form: UpdateChatFeeForm): Root<VoidResult>

    /**
     * The body defaults to EmptyForm.
     */
    @POST("user/acct/info/photoInfo")
    suspend fun getUserPhotoInfo(@Body form: EmptyForm = EmptyForm()): Root<PhotoInfo>

    /**
     * The body defaults to EmptyForm.
     */
    @POST("user/acct/data/getVoiceSignPoint")
    suspend fun getVoiceSignPoint(@Body form: EmptyForm = EmptyForm()): Root<VoiceSignPointBean>

    /**
     * 等级相关信息
     */
    @POST("user/acct/info/level")
    suspend fun queryUserLevelInfo(@Body form: LevelTypeForm): Root<UserLevelInfo>

    /**
     * The only call here that is not a suspend function: it returns an RxJava3 Observable, which
     * needs an RxJava call adapter on the Retrofit instance. Under that adapter the request is
     * made only when subscribed. It uses a different path and form than queryUserLevelInfo.
     */
    @POST("user/acct/info/levelInfo")
    fun queryUserLevelInfoBasic(@Body form: SessionForm): Observable<Root<UserLevelInfo>>

    /**
     * Requires an explicit EmptyForm().
     */
    @POST("user/signIn/list")
    suspend fun getSignInList(@Body form: EmptyForm): Root<SignInResultBean>

    /**
     * Returns the AwardInfoItem for this sign-in.
     */
    @POST("user/signIn/click")
    suspend fun signInClick(@Body form: EmptyForm): Root<AwardInfoItem>

    /**
     * Reads FirstRechargeInfo from the welfare path; the body defaults to EmptyForm.
     */
    @POST("user/welfare/firstChargeBag")
    suspend fun firstChargeBag(@Body form: EmptyForm = EmptyForm()): Root<FirstRechargeInfo>

    /**
     * Takes a caller-built JSONObject and returns FirstRechargeBean, a different type from
     * firstChargeBag above.
     */
    @POST("account/wallet/recharge/firstInfo")
    suspend fun getFirstRechargeInfo(@Body json: JSONObject): Root<FirstRechargeBean>

    /**
     * Requires an explicit EmptyForm().
     */
    @POST("account/wallet/recharge/discountInfo")
    suspend fun getDiscountInfo(@Body form: EmptyForm): Root<DiscountInfo>

    /**
     * 任务相关
     */
    @POST("user/task/list")
    suspend fun queryUserTaskList(@Body form: EmptyForm): Root<UserTaskBean>


    /**
     * Read side of the pair with receiveNewUserBag, which returns only VoidResult, so state
     * changed by receiving has to be read again here.
     */
    @POST("user/welfare/newUserBag")
    suspend fun newUserBag(@Body form: EmptyForm = EmptyForm()): Root<NewUserGiftBean>

    /**
     * Returns no data.
     */
    @POST("user/welfare/receiveNewUserBag")
    suspend fun receiveNewUserBag(@Body form: EmptyForm = EmptyForm()): Root<VoidResult>

    /**
     * 领取奖励
     */
    @POST("user/task/receive")
    suspend fun taskReceiveReward(@Body json: JSONObject): Root<TaskGiftItem>

    /**
     * Returns only VoidResult.
     */
    @POST("user/task/saveTeachVideo")
    suspend fun saveTeachVideo(@Body form: SaveTeachVideoForm): Root<VoidResult>

    /**
     * 常见工具
     */
    @POST("user/acct/data/checkRealName")
    suspend fun checkRealName(@Body form: EmptyForm = EmptyForm()): Root<VoidResult>

    /**
     * The body is a caller-built JSONObject, so its field names are set at the call site.
     */
    @POST("user/tagScore/saveTag")
    suspend fun saveTag(@Body json: JSONObject): Root<VoidResult>

    /**
     * Same JSONObject contract as saveTag, but posts to saveEvaluate.
     */
    @POST("user/tagScore/saveEvaluate")
    suspend fun saveEvaluate(@Body json: JSONObject): Root<VoidResult>

    /**
     * The response is decoded into StatusForm, the same type saveHideLocation sends, so a value
     * read here can be changed and sent back.
     */
    @POST("user/acct/data/hideLocation")
    suspend fun hideLocation(@Body form: EmptyForm = EmptyForm()): Root<StatusForm>


    /**
     * Write side of hideLocation.
     */
    @POST("user/acct/data/saveHideLocation")
    suspend fun saveHideLocation(@Body form: StatusForm): Root<VoidResult>


    /**
     * Sends the same UserBasicInfoForm as updateUserBasicInfo, but to the updateMySign path.
     */
    @POST("user/acct/data/updateMySign")
    suspend fun updateMySign(@Body form: UserBasicInfoForm): Root<VoidResult>

    /**
     * Served from social/friend/chat rather than user/; the body defaults to EmptyForm.
     */
    @POST("social/friend/chat/redPacketList")
    suspend fun redPacketList(@Body form: EmptyForm = EmptyForm()): Root<RedPacketListInfo>


    /**
     * The available report types come from reportTypeList, which sends no body.
     */
    @POST("user/friend/relation/report")
    suspend fun report(@Body form: ReportForm): Root<VoidResult>


    /**
     * Returns only VoidResult.
     */
    @POST("user/acct/info/onlineStatus")
    suspend fun updateOnlineStatus(@Body form: LineStatusForm): Root<VoidResult>

    /**
     * Takes no parameters, so no form is sent. The leading slash resolves the path from the host
     * root rather than relative to the base URL's path.
     */
    @POST("/user/acct/info/sendSmsCode")
    suspend fun sendSmsCodeByDeleteAccount(): Root<MobileBean>

    /**
     * 子账号
     */
    @POST("user/acct/sub/list")
    suspend fun subList(@Body form: EmptyForm = EmptyForm()): Root<AccountBean>


    /**
     * Returns only VoidResult, so subList has to be called again to see the new account, and
     * loginSubAccount switches to it.
     */
    @POST("user/acct/sub/create")
    suspend fun subCreate(@Body form: CreateAccountForm): Root<VoidResult>
}
