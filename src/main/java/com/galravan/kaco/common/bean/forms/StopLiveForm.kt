/*
 * Serializable data class whose stopType defaults to "NormalStop" when omitted.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class StopLiveForm(var stopType: String = "NormalStop") : Serializable
