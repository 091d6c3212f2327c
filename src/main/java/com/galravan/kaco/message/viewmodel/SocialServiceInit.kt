/*
 * Builds a SocialService network client through Requests.create each time this object is invoked
 * as a function.
 */
package com.galravan.kaco.message.viewmodel

import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService

internal object SocialServiceInit : () -> SocialService {
    override fun invoke() = Requests.create(SocialService::class.java)
}
