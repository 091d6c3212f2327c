/*
 * Serializable red-packet result whose identity is its redId alone: equals and hashCode use only
 * that field, and copy refreshes an existing instance in place from another. redType starts as
 * RedPackageType.WILL, and showMonthCard stays null until set.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.constant.RedPackageType
import java.io.Serializable

class YearRedPackageResult : Serializable {

    var async: Boolean = false
    var redId: Int = 0
    var coverPic: String = ""
    var title: String = ""
    var subTitle: String = ""
    var logoPic: String = ""
    var seconds: Long = 0L
    var existSeconds: Long = 0L
    var actionShowTitle: String = ""
    var action: String = ""
    var robBeans: Long = 0
    var resultType: String = ""
    var robData: String = ""
    var redType: Int = RedPackageType.WILL
    var beans: Long = 0
    var msg: String = ""
    var errorCode: Int = 0
    var showMonthCard: Boolean? = null

    /**
     * Two instances with redId 7 are equal even if their titles or beans differ, so sets
     * deduplicate by redId; null or any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is YearRedPackageResult) {
            redId == other.redId
        } else {
            false
        }
    }

    /**
     * Returning redId keeps hashCode consistent with equals, which compares only redId.
     */
    override fun hashCode(): Int {
        return redId
    }

    /**
     * Overwrites fields in place, so every holder of this reference sees the new values; async,
     * resultType and robData are not assigned and keep their values.
     */
    fun copy(result: YearRedPackageResult) {
        redId = result.redId
        coverPic = result.coverPic
        title = result.title
        subTitle = result.subTitle
        logoPic = result.logoPic
        seconds = result.seconds
        actionShowTitle = result.actionShowTitle
        action = result.action
        existSeconds = result.existSeconds
        robBeans = result.robBeans
        beans = result.beans
        redType = result.redType
        msg = result.msg
        errorCode = result.errorCode
        showMonthCard = result.showMonthCard
    }

    override fun toString(): String {
        return "年度红包参数：redId = $redId" +
                "，title = $title" +
                "，subTitle = $subTitle"+
                "\" +\n                        \"" +
                "，logoPic = $logoPic" +
                "，seconds = $seconds" +
                "，actionShowTitle = $actionShowTitle" +
                "\" +\n                        \"" +
                "，type = $redType" +
                "，beans = $beans"
    }

}
