/*
 * Serializable holder of a required, mutable Long user id.
 */
package com.galravan.kaco.common.bean.events

import java.io.Serializable

class LoginSubAccountEvent(var userId: Long) : Serializable
