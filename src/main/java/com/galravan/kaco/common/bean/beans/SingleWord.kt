/*
 * Serializable value pairing a numeric id with a type and a word.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SingleWord (
        var id: Int = 0,
        var type: String = "",
        var word: String = ""
) : Serializable
