/*
 * Each invoke asks Requests.create for a UserService from its Java class; nothing is cached here.
 */
package com.galravan.kaco.viewmodel

import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService

internal object `UserServiceFactory` : Function0<UserService> {
    override fun invoke(): UserService {
        return Requests.create(UserService::class.java)
    }
}
