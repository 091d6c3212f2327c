/*
 * Creates a SocialService through Requests.create on every invoke call; nothing is cached in this
 * object.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService

object PhoneCallViewModelSocialServiceFactory : () -> SocialService {

        override fun invoke(): SocialService = Requests.create(SocialService::class.java)
    }
