/*
 * Declares the two Retrofit suspend calls that like and unlike a post. Both send the same PostForm
 * and return only a Root-wrapped VoidResult.
 */
package com.galravan.kaco.common.net.services

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.forms.PostForm

import retrofit2.http.Body
import retrofit2.http.POST

interface DynamicService {

    // 动态点赞
    @POST("social/post/postPraise")
    suspend fun postPraise(@Body form: PostForm): Root<VoidResult>


    // 动态取消点赞
    @POST("social/post/cancelPraisePost")
    suspend fun cancelPraisePost(@Body form: PostForm): Root<VoidResult>

}
