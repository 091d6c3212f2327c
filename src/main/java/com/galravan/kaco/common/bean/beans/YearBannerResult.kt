/*
 * Banner result built on YearResult, adding ttl, result strings and rank data taken from
 * YearRankResult; resultList and resultObj start null until set.
 */
package com.galravan.kaco.common.bean.beans

class YearBannerResult : YearResult() {
    var ttl: Long = 0
    var result: String = ""
    var rankId: Int = 0
    var resultList: ArrayList<YearRankResult>? = null
    var subTitle: String = ""
    var rate: String = ""
    var numberResult: String = ""
    var resultObj: YearRankResult? = null
    var resultType: String = ""
    var toResult: String = ""
    var fromResult: String = ""

    /**
     * Only status, display, ttl, result and programId appear in the string; the other fields
     * declared here are left out.
     */
    override fun toString(): String {
        return "YearBannerResult(status=$status," +
                "ttl=$ttl," +
                "display=$display, " +
                "status=$status," +
                "result=$result, programId=$programId)"
    }
}
