/*
 * Holds a guide flag with its text and touchType, defaulting to false and empty strings.
 */
package com.galravan.kaco.common.bean.beans

data class PerfectGuideBean(var guide: Boolean = false, var guideText: String = "", var touchType: String = "")
