/*
 * Guess outcome, coins, nickname, finish flag, a TTL and PK entries; Java serialization succeeds
 * only if each DoublePkGuessInfo is Serializable.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class GuessInfoResult constructor(
        var guessResult:String="",
        var moeCoins:Long=0L,
        var nickname:String="",
        var pkFinished:Boolean=false,
        var sealedTtl:Int=0

        , var pkInfo:ArrayList<DoublePkGuessInfo> = ArrayList()
) : Serializable
