/*
 * Carries one mic participant's stream, playback and push settings, compared only by the inherited
 * programId.
 */
package com.galravan.kaco.common.bean.beans

import com.alibaba.fastjson.annotation.JSONField

data class MicAnchor(
    var status: String = "",
    var prePic: String = "",
    var streamID: String = "",
    var playUrl: String = "",
    var playInfo: PlayInfo? = null,

    var isAnchor: Boolean = true,
    var isPK: Boolean = false,
    var showInfo: Boolean = false,//观众信息是否显示
    var pushUrl: String = "",

    var sdkParams: SdkParam? = null,
    var sdkProvider: String = "",//rtc提供商，agora声网，zego即构，trtc腾讯
    var pkType: String? = null//no_pk,low_role,emcee,money 是否为PK状态
) : AnchorBasicInfo() {

    /**
     * fastjson uses the key isCreator for this flag, as set by the annotation.
     */
    @JSONField(name = "isCreator")
    var isCreator = false


    override fun equals(other: Any?): Boolean {
        // Only programId decides equality, so entries with different streamID but one programId
        // are equal; hashCode below matches.
        return other is MicAnchor && programId == other.programId
    }

    override fun hashCode(): Int {
        return programId.hashCode()
    }

    override fun toString(): String {
        return "MicAnchor(streamID='$streamID' url=${playInfo?.rtmp})"
    }

}
