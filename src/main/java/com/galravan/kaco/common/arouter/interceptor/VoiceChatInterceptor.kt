/*
 * Intercepts every ARouter navigation at priority 1. For the PublishActivity path, it hides the
 * voice floating view when the extra From_Floating equals the string "True". Every route,
 * including that one, is then passed on unchanged through onContinue.
 */
package com.galravan.kaco.common.arouter.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.manager.VoiceFloatingManager
import com.galravan.kaco.common.net.RequestCaller

@Interceptor(name = "VoiceChat", priority = 1)
class VoiceChatInterceptor : IInterceptor, RequestCaller {

    private var mContext: Context? = null

    override fun getRequestCallerId(): String = StringHelper.uuid()

    override fun init(context: Context?) {
        mContext = context
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null postcard gives an empty path, which falls to the else branch.
        val path = postcard?.path ?: ""
        when (path) {
            "/AGORA/activity/PublishActivity" -> {
                val from = postcard?.extras?.getString("From_Floating")
                // 从悬浮窗进入时隐藏悬浮窗
                if (from == "True") {
                    VoiceFloatingManager.hideFloatingView()
                }
                callback?.onContinue(postcard)
            }
            else -> callback?.onContinue(postcard)
        }
    }
}
