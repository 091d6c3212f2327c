/*
 * Serializable stream setup holding program and stream ids, cover picture, push URL, SDK provider
 * and parameters.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class GuardAgainst(
        // 节目ID
        var programId: Long? = 0,
        // 互动流ID
        var streamId: String? = "",
        // 封面图片
        var prePic: String = "",
        // 推流地址
        var pushUrl: String = "",
        // SDK名称（Multi-多sdk推流 Zego-即构推流 Agora-声网推流）
        var sdkProvider: String = "",
        //  sdk目标号码组
        var sdkParams: SdkParam? = null) : Serializable {
    /**
     * Constants to compare against sdkProvider, which defaults to empty and so matches none of
     * them.
     */
    companion object {
        const val Single = "Single"
        const val Multi = "Multi"
        const val Zego = "Zego"
        const val Agora = "Agora"
    }
}
