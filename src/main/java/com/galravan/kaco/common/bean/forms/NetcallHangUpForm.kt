/*
 * A Serializable form whose Long callId and duration both default to zero.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class NetcallHangUpForm(
    var callId: Long = 0,
    var duration: Long = 0
) : Serializable
