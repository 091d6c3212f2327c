/*
 * Serializable data class pairing a program id with a screen type string.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SwitchScreen(var programId: Long=0L,
                        var cutoverScreenType: String=""):Serializable
