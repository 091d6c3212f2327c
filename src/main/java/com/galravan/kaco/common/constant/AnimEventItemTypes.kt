package com.galravan.kaco.common.constant

/**
 * 实体层类型：该实体是 svga 动画还是其他动画
 */
object AnimEventItemTypes {

    //svga 动画
    const val SVGA = "Svga"
    //gif 动画
    const val GIF = "GIF"
    //webp 动画
    const val WEBP = "Webp"
    //png 动画
    const val PNG = "PNG"
    //其他动画
    const val OTHERS = "OTHERS"
    /**
     * Values mix case ("Svga", "GIF", "none"), so they must be compared exactly as written, not
     * case-folded.
     */
    const val none = "none"
    // 播放时间 s
    const val playSeconds = "playSeconds"


    //屏幕宽度划分 ： 中心点在 屏幕的左上角

    // 离距左上角顶部的 水平 距离
    const val left = "left"

    // 离距顶部的 垂直 距离
    const val top = "top"
    // 不给值则表示是屏幕的宽
    const val width = "width"
    // 不给值则表示是屏幕的高
    const val height = "height"
}
