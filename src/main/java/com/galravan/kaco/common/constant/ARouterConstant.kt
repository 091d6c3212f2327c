/*
 * Route path strings, each built as /module/kind/Name from the private module names and kind
 * prefixes below. Constants are grouped under module headings, but a path's first segment comes
 * from the interpolated constant, not from the heading it sits under.
 */
package com.galravan.kaco.common.constant

object ARouterConstant {

    /**
     * 模块
     */

    private const val APP = "app"

    /**
     * Module segments have no slash; the template adds the leading one.
     */
    private const val COMMON = "common"
    private const val MESSAGE = "message"
    private const val CORE = "core"
    /**
     * Upper case, so every AGORA route starts with /AGORA/, unlike the lower-case modules.
     */
    private const val AGORA = "AGORA"
    /**
     * Joined the same way as the prefixes, so APP_COMMON_SERVICE resolves to
     * /app/service/AppCommonService.
     */
    private const val SERVICE = "/service"

    /**
     * Kind prefixes carry their own leading slash, so "/$APP$PREFIX_ACTIVITY/X" becomes
     * /app/activity/X.
     */
    private const val PREFIX_ACTIVITY = "/activity"

    private const val PREFIX_FRAGMENT = "/fragment"

    /**
     * app 模块的服务
     */
    const val APP_COMMON_SERVICE = "/$APP${SERVICE}/AppCommonService"

    /**
     * common 模块的 activity
     */

    const val WEB_ACTIVITY = "/$COMMON$PREFIX_ACTIVITY/WebActivity"

    /**
     * app 模块的 activity
     */
    const val REPORT_ACTIVITY = "/$APP$PREFIX_ACTIVITY/ReportActivity" //举报Activity
    /**
     * The last segment is the upper-case constant name, giving /app/activity/FEEDBACK_ACTIVITY
     * rather than a class-style name.
     */
    const val FEEDBACK_ACTIVITY = "/$APP$PREFIX_ACTIVITY/FEEDBACK_ACTIVITY" //反馈Activity
    const val Welcome_Activity = "/$APP$PREFIX_ACTIVITY/WelcomeActivity"   //欢迎页
    const val MAIN_ACTIVITY = "/$APP$PREFIX_ACTIVITY/MAIN_ACTIVITY"      //主页
    /**
     * Listed among app routes but built from CORE, so it resolves to
     * /core/activity/RechargeCenterActivity.
     */
    const val RECHARGE_ACTIVITY = "/$CORE$PREFIX_ACTIVITY/RechargeCenterActivity"      //充值页面

    const val LOGIN_ACTIVITY = "/$APP$PREFIX_ACTIVITY/LoginActivity"  //登录页面
    const val PHONE_NUM_LOGIN_ACTIVITY = "/$APP$PREFIX_ACTIVITY/PhoneNumLoginActivity"  //手机号登录页面
    const val BIND_PHONE_NUMBER_ACTIVITY = "/$APP$PREFIX_ACTIVITY/BIND_PHONE_NUMBER_ACTIVITY" //绑定手机号
    const val CALL_EXPERIENCE_CARD_ACTIVITY = "/$APP$PREFIX_ACTIVITY/CALL_EXPERIENCE_CARD_ACTIVITY" //免费体验卡
    const val GREETING_ACTIVITY = "/$APP$PREFIX_ACTIVITY/GreetingActivity"      //打招呼页面
    const val EDIT_PROFILE_ACTIVITY = "/$APP$PREFIX_ACTIVITY/EditUserProfileActivity"      //用户信息设置页面
    const val USER_RELATION_ACTIVITY = "/$APP$PREFIX_ACTIVITY/UserRelationActivity"      //用户关系页面
    const val PLAYER_SETTING_ACTIVITY = "/$APP$PREFIX_ACTIVITY/PlayerSettingActivity"      //用户设置页面
    const val TEST_ACTIVITY = "/$APP$PREFIX_ACTIVITY/TestActivity"      //测试页面
    const val MY_WALLET_ACTIVITY = "/$APP$PREFIX_ACTIVITY/MyWalletActivity"      //我的钱包页面
    const val MY_INCOME_ACTIVITY = "/$APP$PREFIX_ACTIVITY/MyIncomeActivity"      //我的收益页面
    const val MY_ALBUM_ACTIVITY = "/$APP$PREFIX_ACTIVITY/MyAlbumActivity"      //我的相册页面
    const val ENVIRONMENT_CONFIGURATION_ACTIVITY = "/$APP$PREFIX_ACTIVITY/EnvironmentConfigurationActivity"      //环境配置页面
    /**
     * fragment
     */

    const val RECHARGE_FAST_DIALOG_FRAGMENT = "/$COMMON$PREFIX_FRAGMENT/QuickRechargeDialogFragment"

    /**
     * Dialog fragments use the fragment prefix too; this one resolves to
     * /app/fragment/SignInDialogFragment.
     */
    const val SIGN_IN_DIALOG_FRAGMENT = "/$APP$PREFIX_FRAGMENT/SignInDialogFragment"
    /**
     * AGORA 模块的 activity
     */
    const val PREVIEW_ACTIVITY = "/$AGORA${PREFIX_ACTIVITY}/PreviewActivity"
    const val PHONE_CALL_ACTIVITY = "/$AGORA${PREFIX_ACTIVITY}/PhoneCallActivity"
    const val PUBLISH_ACTIVITY = "/$AGORA${PREFIX_ACTIVITY}/PublishActivity"
    /**
     * AGORA 模块的fragment
     */
    const val BEAUTY_SET_FRAGMENT = "/$AGORA${PREFIX_FRAGMENT}/BeautySettingDialogFragment"

    /**
     * message 模块的 activity
     */
    const val PRIVATE_CONVERSATION_ACTIVITY = "/$MESSAGE$PREFIX_ACTIVITY/PrivateConversationActivity"
    /**
     * Named in camel case unlike most constants here, but its path still follows the same
     * template.
     */
    const val SysMsgActivity = "/$MESSAGE$PREFIX_ACTIVITY/SysMsgActivity"

    /**
     * message 模块的 Fragment
     */
    const val MessageFragment = "/$MESSAGE$PREFIX_FRAGMENT/MessageFragment"
    const val CHAT_SEND_GIFT_FRAGMENT = "/$MESSAGE$PREFIX_FRAGMENT/PrivateSendGiftFragment"

    /**
     * Core 模块 Fragment
     */
    const val SendGiftFragment = "/$CORE$PREFIX_FRAGMENT/SendGiftFragment"
    const val EGG_RESULT_FRAGMENT = "/$CORE$PREFIX_FRAGMENT/EggResultFragment"
    const val FIRST_RECHARGE_FRAGMENT = "/$CORE$PREFIX_FRAGMENT/FirstRechargeFragment"
    /**
     * Sits under the fragment heading but uses PREFIX_ACTIVITY, so it resolves to
     * /core/activity/CommentActivity.
     */
    const val COMMENT_ACTIVITY = "/$CORE$PREFIX_ACTIVITY/CommentActivity"

    /**
     * Core模块Activity
     */
    const val HOME_PAGE_ACTIVITY = "/$CORE$PREFIX_ACTIVITY/HomePageActivity"
    const val UpdateSignActivity = "/$CORE$PREFIX_ACTIVITY/UpdateSignActivity"
}
