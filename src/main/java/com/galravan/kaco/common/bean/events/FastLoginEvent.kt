/*
 * Serializable class with no fields, so serializing it records only its type.
 */
package com.galravan.kaco.common.bean.events

import java.io.Serializable

class FastLoginEvent : Serializable
