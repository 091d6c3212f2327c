/*
 * Holds the styling for a PK screen: image references, colour strings, label texts, the round
 * format and two integer counts. Every property is mutable and nullable, starting at null or 0, so
 * readers must handle unset values. It is Serializable and is carried as the template of
 * PKResultEvent.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class PKExtra : Serializable {
    // 进度条明亮那部分颜色
    var progressBarColour: String? = null

    // 时间角标（XX“PK”）背景图片
    var timePic: String? = null

    // pk背景图片
    var drawPic: String? = null

    // 胜利背景图片
    var winPic: String? = null

    // 三连胜背景图片
    var pkThreePic: String? = null

    // 两连胜背景图片
    var pkTwoPic: String? = null

    // 查看结果背景图片
    var resultPic: String? = null

    /**
     * This is nullable yet defaults to 0, so null and 0 can both occur.
     */
    var zsTimes: Int? = 0

    // 赛制
    var round: Int? = 0

    // 战场背景图
    var raceCourse: String? = null

    // 人名颜色
    var nameColour: String? = null

    // 时间标签颜色
    var timeLableColour: String? = null

    // 时间标签文字
    var timeLable: String? = null

    // 时间颜色
    var timeColour: String? = null

    // 分值框标签
    var scoreLabel: String? = null

    // 分值框标签颜色
    var scoreLabelColour: String? = null

    //分值颜色
    var scoreNumColour: String? = null

    //PK条圆圈颜色1
    var progressCoverColour1: String? = null

    //PK条圆圈颜色3
    var progressCoverColour3: String? = null

    //PK条圆圈颜色2
    var progressCoverColour2: String? = null

    //PK条未到颜色
    var brLineColour: String? = null

    var zfTimes: Int? = 0
    var closePic :String?=null

}
