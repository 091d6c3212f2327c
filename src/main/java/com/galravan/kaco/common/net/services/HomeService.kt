/*
 * Declares suspend calls for the headline message feed and for sending a like. Both return Root
 * envelopes.
 */
package com.galravan.kaco.common.net.services

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.basic.VoidForm
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.forms.FeelLikeForm

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * headlineMsgList defaults its body to a new VoidForm, so callers may invoke it with no argument.
 */
interface HomeService {
    /**
     * 刷屏消息
     */
    @POST("social/friend/home/headlineMsgList")
    suspend fun headlineMsgList(@Body form: VoidForm = VoidForm()): Root<List<String>>


    /**
     * 点赞
     */
    @POST("social/friend/home/like")
    suspend fun like(@Body form: FeelLikeForm): Root<VoidResult>


}
