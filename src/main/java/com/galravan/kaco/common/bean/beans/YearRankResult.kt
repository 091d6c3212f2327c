/*
 * Serializable rank entry; scoreA and scoreB are Long, while score is kept as a String.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class YearRankResult: Serializable{
    var pid:Int = 0
    var scoreA:Long = 0
    var scoreB:Long = 0
    var nameA:String = ""
    var nameB:String = ""
    var name:String = ""
    var score:String = ""
}
