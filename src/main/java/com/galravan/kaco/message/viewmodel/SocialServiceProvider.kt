/*
 * Supplies a SocialService created through Requests on each invocation.
 */
package com.galravan.kaco.message.viewmodel

import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService

object SocialServiceProvider : () -> SocialService {
    override fun invoke(): SocialService = Requests.create(SocialService::class.java)
}
