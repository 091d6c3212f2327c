/*
 * Serializable class with no properties, built with no arguments.
 */
package com.galravan.kaco.common.bean.events

import java.io.Serializable

class LoginOutEvent : Serializable
