/*
 * Keeps the logged-in session and a few user values in one private preferences file, with the
 * session also cached in memory. The session is parsed from JSON on first read under a lock, and
 * each change goes through updateSession, which edits a copy and saves it so cache and file change
 * together. setSession also notifies LoginStatusUtils and BalanceUtils, while clearSession only
 * empties the stored data.
 */
package com.galravan.kaco.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.galravan.kaco.common.bean.beans.UserBasic
import com.galravan.kaco.common.database.table.Session
import com.galravan.kaco.common.init.CommonInit

/**
 * 当前登录会话与本机用户资料，存在一个 SharedPreferences 文件里（读取是同步的，
 * 请求头和页面的 attachBaseContext 都要用）。
 *
 * Callers use both the property form (`SessionUtils.userId`) and the getter form
 * (`SessionUtils.getUserId()`), so each value has both; the property getters carry other JVM names.
 */
object SessionUtils {
    private const val FILE = "kaco_session"
    private const val KEY_SESSION = "SESSION"
    private const val KEY_USER_INFO = "CURRENT_USER_INFO"
    private const val KEY_LANG = "LANG"
    private const val KEY_MOBILE = "MOBILE"
    private const val KEY_AREA_CODE = "AREA_CODE"
    private const val KEY_TASK_FINISH_REMIND = "TASK_FINISH_REMIND"

    private val prefs: SharedPreferences
        get() = CommonInit.getInstance().context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * Volatile lets the unlocked first check in the session getter see a value written under the
     * lock by another thread.
     */
    @Volatile
    private var cached: Session? = null

    /** 当前会话；未登录时为空的 Session（sessionId 为空串，userId 为 0）。 */
    @get:JvmName("currentSession")
    val session: Session
        get() {
            // Double-checked: the fast path skips the lock once loaded, and the second check stops
            // two threads from both parsing the file.
            cached?.let { return it }
            synchronized(this) {
                cached?.let { return it }
                val json = prefs.getString(KEY_SESSION, "") ?: ""
                // An empty or unparsable value gives null, so a corrupt entry reads as logged out
                // instead of throwing.
                val loaded = if (json.isEmpty()) null else try {
                    JsonUtil.deserializeAsObject(json, Session::class.java)
                } catch (e: Exception) {
                    null
                }
                // The default Session is cached but not written, so the file stays empty until a
                // session is saved.
                return (loaded ?: Session()).also { cached = it }
            }
        }

    fun getSession(): Session = session

    /**
     * Stores the session returned by login or sign-up. A session with a sessionId also marks the
     * user as logged in (LoginStatusUtils) and moves the balance to this user.
     */
    fun setSession(session: Session) {
        // The session is cached and committed before the other objects are called, so any read of
        // SessionUtils they make returns the new values.
        saveSession(session)
        // An empty sessionId skips the login mark, but the balance still switches to that
        // session's userId, which may be 0.
        if (session.sessionId.isNotEmpty()) {
            LoginStatusUtils.login(session.userId)
        }
        BalanceUtils.switchUser(session.userId)
    }

    private fun saveSession(session: Session) {
        // Cache and file change under one lock, so two saves cannot interleave between them.
        synchronized(this) {
            cached = session
            prefs.edit().putString(KEY_SESSION, JsonUtil.serializeAsString(session)).commit()
        }
    }

    /**
     * Works on a copy, so a Session already handed to callers is not changed in place, and the
     * lock spans read, edit and save so concurrent updates keep each other's fields. The getter
     * and saveSession take the same monitor again, which Java monitors allow.
     */
    private inline fun updateSession(change: Session.() -> Unit) {
        synchronized(this) {
            // For example, setNickName("A") copies the session, sets nickname on the copy, then
            // caches and commits that copy.
            val s = session.copy()
            s.change()
            saveSession(s)
        }
    }

    @get:JvmName("sessionIdValue")
    val sessionId: String
        get() = session.sessionId

    fun getSessionId(): String = sessionId

    @get:JvmName("userIdValue")
    val userId: Long
        get() = session.userId

    fun getUserId(): Long = userId

    @get:JvmName("nickNameValue")
    val nickName: String
        get() = session.nickname

    fun getNickName(): String = nickName

    fun setNickName(nickname: String) {
        updateSession { this.nickname = nickname }
    }

    @get:JvmName("headerPicValue")
    val headerPic: String
        get() = session.headPic

    fun getHeaderPic(): String = headerPic

    fun setHeaderPic(headPic: String) {
        updateSession { this.headPic = headPic }
    }

    /** "Male" / "Female"，未知时为空串。 */
    @get:JvmName("sexValue")
    val sex: String
        get() = session.sex

    fun getSex(): String = sex

    @get:JvmName("userTypeValue")
    @set:JvmName("userTypeAssign")
    var userType: String
        get() = session.userType
        set(value) {
            updateSession { this.userType = value }
        }

    fun setUserType(userType: String) {
        this.userType = userType
    }

    /** 融云 token，空串表示没有（未登录）。 */
    @get:JvmName("rongImTokenValue")
    val rongImToken: String
        get() = session.imToken

    fun setRongImToken(token: String) {
        updateSession { imToken = token }
    }

    /** Country code of the user (e.g. "IN"): the session's, else the saved profile's. */
    fun getCountry(): String = session.country.ifEmpty { getCurrentUserInfo().country }

    /**
     * 界面语言："en"、"zh-HK"、"hi"、"vi"。没有设置过时取系统语言对应的那个。
     */
    fun getLang(): String {
        // An unset value falls back to the language from CountryUtils, and nothing is written
        // back.
        val lang = prefs.getString(KEY_LANG, "") ?: ""
        return lang.ifEmpty { CountryUtils.getLanguageName() }
    }

    fun setLang(lang: String) {
        prefs.edit().putString(KEY_LANG, lang).commit()
    }

    fun setMobile(mobile: String) {
        prefs.edit().putString(KEY_MOBILE, mobile).commit()
    }

    fun setAreaCode(areaCode: String) {
        prefs.edit().putString(KEY_AREA_CODE, areaCode).commit()
    }

    /** 我的页面最近一次拿到的资料；没有时为空的 UserBasic。 */
    fun getCurrentUserInfo(): UserBasic {
        // The profile is apart from the session: setSession leaves it alone and only clearSession
        // removes it.
        val json = prefs.getString(KEY_USER_INFO, "") ?: ""
        if (json.isEmpty()) return UserBasic()
        return try {
            // A null parse result or a malformed value both give an empty UserBasic, so callers
            // never get null.
            JsonUtil.deserializeAsObject(json, UserBasic::class.java) ?: UserBasic()
        } catch (e: Exception) {
            UserBasic()
        }
    }

    fun setCurrentUserInfo(userBasic: UserBasic) {
        prefs.edit().putString(KEY_USER_INFO, JsonUtil.serializeAsString(userBasic)).commit()
    }

    /** 是否提示“有任务完成可领取”（我的页面上的小红点）。 */
    fun getTaskFinishRemind(): Boolean = prefs.getBoolean(KEY_TASK_FINISH_REMIND, false)

    fun setTaskFinishRemind(remind: Boolean) {
        prefs.edit().putBoolean(KEY_TASK_FINISH_REMIND, remind).commit()
    }

    /**
     * Forgets the session, the saved profile, phone number and task reminder. The language choice
     * stays. Login status is cleared separately (LoginStatusUtils.logout).
     */
    fun clearSession() {
        // The cache becomes an empty Session rather than null, so the next read does not reload
        // the file and readers see logged-out values at once.
        synchronized(this) {
            cached = Session()
            // All removals go in one commit, so the file is never left half cleared.
            prefs.edit()
                .remove(KEY_SESSION)
                .remove(KEY_USER_INFO)
                .remove(KEY_MOBILE)
                .remove(KEY_AREA_CODE)
                .remove(KEY_TASK_FINISH_REMIND)
                .commit()
        }
    }
}
