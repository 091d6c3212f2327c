/*
 * Extends SessionForm with a program id, a message, and a type defaulting to "danmu".
 */
package com.galravan.kaco.common.bean.forms

class RechargeChannelQueryForm(var programId: Long, var message: String, var type: String = "danmu") : SessionForm()
