/*
 * Declares the one callback through which a renderer reports face counts.
 */
package com.galravan.kaco.common.interfaces

/**
 * 美颜渲染检测到的人脸个数，每帧回调一次。
 */
interface FaceCountListener {
    fun faceCount(count: Int)
}
