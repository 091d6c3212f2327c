package com.galravan.kaco.common.widgets.emotion

/**
 * 一个表情：text 是发送和保存时用的代码（如 "[smile]"），drawableRes 是它的图片。
 * 特权表情的图片在服务端（GlobalUtils.getPrivilegeUrl(text)），drawableRes 为 0。
 */
data class Emotion(val text: String, val drawableRes: Int = 0)
