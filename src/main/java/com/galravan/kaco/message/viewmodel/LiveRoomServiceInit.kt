/*
 * Builds a LiveRoomService network client through Requests.create each time this object is invoked
 * as a function.
 */
package com.galravan.kaco.message.viewmodel

import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.LiveRoomService

internal object LiveRoomServiceInit : () -> LiveRoomService {
    override fun invoke() = Requests.create(LiveRoomService::class.java)
}
