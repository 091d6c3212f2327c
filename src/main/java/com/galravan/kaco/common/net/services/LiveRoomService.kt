package com.galravan.kaco.common.net.services

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.database.table.Session

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 直播间与 IM 相关接口。updateToken returns the session with a fresh imToken (the other fields
 * may be left empty), used when RongCloud refuses the old token.
 */
interface LiveRoomService {

    /** 刷新融云 token */
    @POST("live/room/updateToken")
    suspend fun updateToken(@Body form: EmptyForm): Root<Session>
}
