/*
 * Serializable word puzzle award holder with four mutable fields defaulting to empty strings or
 * zero.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class WordPuzzleAward(var riddleAwardPic:String = "",
                           var riddleAwardCount:Int = 0,
                           var riddleAwardWord:String = "",
                           var riddleAwardName:String = ""): Serializable
