/*
 * Serializable holder for a finished achievement's name and picture text.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class FinishAchievementBean : Serializable {
    var achievementName =""
    var achievementPic = ""
}
