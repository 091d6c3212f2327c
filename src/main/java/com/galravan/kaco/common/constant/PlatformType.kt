package com.galravan.kaco.common.constant

/**
 * Ordinals follow declaration order, so IOS is 0 and ANDROID is 1.
 */
enum class PlatformType {
    IOS,      //苹果
    ANDROID, //安卓
}
