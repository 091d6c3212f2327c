/*
 * Serializable form holding one mic id, which has no default value.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class RoomMicIdForm(var micId: Long) : Serializable
