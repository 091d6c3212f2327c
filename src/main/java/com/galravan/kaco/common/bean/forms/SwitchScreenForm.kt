/*
 * Serializable pair of a program id and a screen type, both required.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class SwitchScreenForm(var programId: Long, var screenType: String) : Serializable
