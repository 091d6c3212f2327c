/*
 * Only uid defaults to 0, so width, height and elapsed must be supplied.
 */
package com.galravan.kaco.common.bean.beans

data class AgoraVideoInfo(var uid: Int = 0, var width: Int, var height: Int, var elapsed: Int)
