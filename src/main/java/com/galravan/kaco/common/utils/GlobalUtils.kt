package com.galravan.kaco.common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioManager
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.galravan.kaco.common.R
import com.galravan.kaco.common.agora.effects.STRenderer
import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.bean.TplBean
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.bean.message.CustomSimulateMessage
import com.galravan.kaco.common.database.HuanQueDatabase
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.net.Requests
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

/**
 * 全局工具：资源读取、区号表、权限与耳机状态、消息扩展字段、各种本地存储的 key。
 */
object GlobalUtils {

    private val context: Context
        get() = CommonInit.getInstance().context

    /**
     * ISO country code -> international dialling code, e.g. "IN" -> "+91".
     */
    @get:JvmName("regionMapValue")
    val regionMap: Map<String, String> = mapOf(
        "AE" to "+971", "AF" to "+93", "AL" to "+355", "AM" to "+374", "AO" to "+244", "AR" to "+54",
        "AT" to "+43", "AU" to "+61", "AZ" to "+994", "BA" to "+387", "BD" to "+880", "BE" to "+32",
        "BG" to "+359", "BH" to "+973", "BN" to "+673", "BO" to "+591", "BR" to "+55", "BT" to "+975",
        "BY" to "+375", "CA" to "+1", "CH" to "+41", "CL" to "+56", "CM" to "+237", "CN" to "+86",
        "CO" to "+57", "CR" to "+506", "CU" to "+53", "CY" to "+357", "CZ" to "+420", "DE" to "+49",
        "DK" to "+45", "DO" to "+1", "DZ" to "+213", "EC" to "+593", "EE" to "+372", "EG" to "+20",
        "ES" to "+34", "ET" to "+251", "FI" to "+358", "FJ" to "+679", "FR" to "+33", "GB" to "+44",
        "GE" to "+995", "GH" to "+233", "GR" to "+30", "GT" to "+502", "HK" to "+852", "HN" to "+504",
        "HR" to "+385", "HU" to "+36", "ID" to "+62", "IE" to "+353", "IL" to "+972", "IN" to "+91",
        "IQ" to "+964", "IR" to "+98", "IS" to "+354", "IT" to "+39", "JM" to "+1", "JO" to "+962",
        "JP" to "+81", "KE" to "+254", "KG" to "+996", "KH" to "+855", "KR" to "+82", "KW" to "+965",
        "KZ" to "+7", "LA" to "+856", "LB" to "+961", "LK" to "+94", "LT" to "+370", "LU" to "+352",
        "LV" to "+371", "LY" to "+218", "MA" to "+212", "MD" to "+373", "ME" to "+382", "MK" to "+389",
        "MM" to "+95", "MN" to "+976", "MO" to "+853", "MT" to "+356", "MU" to "+230", "MV" to "+960",
        "MX" to "+52", "MY" to "+60", "MZ" to "+258", "NG" to "+234", "NI" to "+505", "NL" to "+31",
        "NO" to "+47", "NP" to "+977", "NZ" to "+64", "OM" to "+968", "PA" to "+507", "PE" to "+51",
        "PG" to "+675", "PH" to "+63", "PK" to "+92", "PL" to "+48", "PT" to "+351", "PY" to "+595",
        "QA" to "+974", "RO" to "+40", "RS" to "+381", "RU" to "+7", "RW" to "+250", "SA" to "+966",
        "SD" to "+249", "SE" to "+46", "SG" to "+65", "SI" to "+386", "SK" to "+421", "SN" to "+221",
        "SV" to "+503", "SY" to "+963", "TH" to "+66", "TJ" to "+992", "TM" to "+993", "TN" to "+216",
        "TR" to "+90", "TW" to "+886", "TZ" to "+255", "UA" to "+380", "UG" to "+256", "US" to "+1",
        "UY" to "+598", "UZ" to "+998", "VE" to "+58", "VN" to "+84", "YE" to "+967", "ZA" to "+27",
        "ZM" to "+260", "ZW" to "+263"
    )

    fun getRegionMap(): Map<String, String> = regionMap

    /** 视频通话要用的相机和麦克风权限是否都已授予。 */
    fun checkPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    /**
     * 在线状态的标识图（Online / Busy / Live / Offline，不分大小写）；其他值为 null。
     */
    fun getBorderStatus(onlineStatus: String?): Int? = when (onlineStatus?.lowercase()) {
        "online" -> R.drawable.bg_line_state_online
        "busy" -> R.drawable.bg_line_state_busy
        "live" -> R.drawable.bg_line_state_live
        "offline" -> R.drawable.bg_line_state_offline
        else -> null
    }

    /**
     * Resources of the current screen when there is one, so its language applies.
     */
    private val resContext: Context
        get() = CommonInit.getInstance().currentActivity ?: context

    fun getString(resId: Int, vararg args: Any?): String =
        if (args.isEmpty()) resContext.getString(resId) else resContext.getString(resId, *args)

    fun getColor(resId: Int): Int = ContextCompat.getColor(resContext, resId)

    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(resContext, resId)

    /** "#RRGGBB" / "#AARRGGBB" -> color int; text that is not a color gives black. */
    fun formatColor(color: String): Int = try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        Color.BLACK
    }

    /** 是否插着有线耳机或连着蓝牙耳机（此时不能切换免提）。 */
    @Suppress("DEPRECATION")
    fun getEarphoneLinkStatus(): Boolean {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        return am.isWiredHeadsetOn || am.isBluetoothA2dpOn || am.isBluetoothScoOn
    }

    /**
     * 保存过的美颜参数，按 STEffectParameters.defaultBeautyParams 的顺序（与 applyBeautyParams 对应）；
     * 从没保存过时为 null。The values are the ones BeautyViewModel saved under "BS_<param id>".
     */
    @get:JvmName("beautySettingValue")
    val beautySetting: FloatArray?
        get() {
            val ids = STRenderer.STEffectParameters().defaultBeautyParams ?: return null
            if (ids.none { SPUtils.contains("BS_$it") }) return null
            return FloatArray(ids.size) { SPUtils.getFloat("BS_${ids[it]}", 0f) }
        }

    /** 陌生人标记：消息扩展里是 "True"/"False"，用户对象里是 Boolean。 */
    fun getStrangerBoolean(stranger: String): Boolean = stranger.equals("True", ignoreCase = true)

    fun getStrangerString(stranger: Boolean): String = if (stranger) "True" else "False"

    /**
     * The extra JSON of a message body, for the body types that carry one.
     */
    private fun contentExtra(content: MessageContent?): String? = when (content) {
        is TextMessage -> content.extra
        is ImageMessage -> content.extra
        is HQVoiceMessage -> content.extra
        is CustomMessage -> content.extra
        is CustomSimulateMessage -> content.extra
        else -> null
    }

    private fun parseChatExtra(extra: String?): RoomUserChatExtra? {
        if (extra.isNullOrEmpty()) return null
        return try {
            JsonUtil.deserializeAsObject(extra, RoomUserChatExtra::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** 消息发送者的资料（消息体 extra 里的 RoomUserChatExtra），没有或解析失败时为 null。 */
    fun getMessageUser(msg: Message): RoomUserChatExtra? = parseChatExtra(contentExtra(msg.content))

    /**
     * Builds the other user of a conversation from a message body's extra and caches it in the
     * ChatUser table: for the user's own message the target user, else the sender. Blocking: call
     * it off the main thread. Null when the body carries no user.
     */
    fun getUserInfoFromMessage(content: MessageContent): ChatUser? {
        val extra = parseChatExtra(contentExtra(content)) ?: return null
        val user = ChatUser()
        val target = extra.targetUserObj
        if (extra.senderId == SessionUtils.getUserId()) {
            user.userId = target?.userId ?: 0L
            user.headPic = target?.headPic ?: ""
            user.nickname = target?.nickname ?: ""
            user.sex = target?.sex ?: ""
            user.userType = target?.userType ?: ""
            user.country = target?.country ?: ""
        } else {
            user.userId = extra.senderId
            user.headPic = extra.headPic
            user.nickname = extra.nickname
            user.sex = extra.sex
            user.userType = extra.userType
            user.country = extra.country
        }
        user.intimateLevel = target?.intimateLevel ?: 0
        user.meetStatus = target?.meetStatus ?: ""
        user.stranger = getStrangerBoolean(target?.stranger ?: "")
        if (user.userId == 0L) return null
        HuanQueDatabase.getInstance().chatUserDao().insert(user)
        return user
    }

    /**
     * Parses a message extra JSON (null or "" for none) into a map and puts key = value in it,
     * e.g. addExtra("{\"a\":1}", "b", true) -> {a=1, b=true}. Text that is not a JSON object
     * starts an empty map.
     */
    fun addExtra(extra: String?, key: String, value: Any?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        if (!extra.isNullOrEmpty()) {
            try {
                map.putAll(JsonUtil.toJsonMap(extra))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        map[key] = value
        return map
    }

    /**
     * 特权表情的图片地址：代码 "[name]" 对应图片服务器上的 emoji/privilege/name.webp；
     * 已是 http 地址的原样返回。
     */
    fun getPrivilegeUrl(code: String): String {
        if (StringHelper.isHttpUrl(code)) return code
        val name = code.trim().removePrefix("[").removeSuffix("]")
        return StringHelper.getOssImgUrl("emoji/privilege/$name.webp")
    }

    /**
     * Rebuilds the tips template stored in a message expansion. sendStyledTip stores showType,
     * textTouch, textParams and textTpl as JSON text, and the first text style as plain values
     * (styleType, color, ...); the style goes back into textStyles as a one-element array.
     */
    fun expansionTplBean(expansion: Map<String, String>): TplBean {
        val json = JSONObject()
        for (key in listOf("showType", "textTouch", "textParams", "textTpl")) {
            val raw = expansion[key] ?: continue
            json[key] = try {
                JSON.parse(raw)
            } catch (e: Exception) {
                raw
            }
        }
        if (expansion.containsKey("styleType")) {
            val style = JSONObject()
            for (key in listOf("styleType", "color", "preffix", "bgColor", "radius", "fontWeight", "underLineColor", "fontSize", "el")) {
                expansion[key]?.let { style[key] = it }
            }
            json["textStyles"] = "[" + style.toJSONString() + "]"
        }
        return json.toJavaObject(TplBean::class.java)
    }

    /** Decodes a JSON string literal ("\"Sender\"" -> "Sender"); other text is returned as is. */
    fun deserialize(text: String): String {
        val trimmed = text.trim()
        if (trimmed.length >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            return try {
                JSON.parseObject(trimmed, String::class.java) ?: text
            } catch (e: Exception) {
                text
            }
        }
        return text
    }

    fun <T> createRequestService(service: Class<T>): T = Requests.create(service)

    /** 某个会话当天是否已提示过（值为日期），按当前用户区分。 */
    fun getTipsKey(targetId: String): String = "CHAT_TIPS_${SessionUtils.userId}_$targetId"

    /** 输入框草稿的 key；isPrivate 区分私聊和其他会话，按当前用户区分。 */
    fun getDraftKey(targetId: String, isPrivate: Boolean): String =
        "DRAFT_${SessionUtils.userId}_${if (isPrivate) "P" else "G"}_$targetId"

    /** 聊天背景图的 key，按当前用户区分。 */
    fun getBackgroundKey(targetId: Long): String = "CHAT_BG_${SessionUtils.userId}_$targetId"
}
