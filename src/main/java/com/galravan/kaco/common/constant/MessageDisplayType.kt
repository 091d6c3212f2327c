package com.galravan.kaco.common.constant

object MessageDisplayType {
    /**
     * Names are upper case, but the values are mixed case, such as SSColorful.
     */
    const val COLORFUL = "Colorful"  //默认白色 没有背景
    const val SSCOLORFUL = "SSColorful"  //默认白色 白色阴影
    const val MYSTERY = "Mystery" //神秘的
    const val CHATMODE = "ChatMode" //聊天模式
}
