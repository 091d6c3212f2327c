/*
 * Each invoke asks Requests.create to build a SocialService from its interface class.
 */
package com.galravan.kaco.viewmodel

import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService

internal object SocialServiceFactory : () -> SocialService {
  override fun invoke(): SocialService {
    return Requests.create(SocialService::class.java)
  }
}
