/*
 * Three request states; LOADING drives the default waiting dialog in the base screens.
 */
package com.galravan.kaco.common.basic

/**
 * 请求状态
 */
enum class NetStateType {
    SUCCESS,
    LOADING,

    /**
     * 请求失败(网络或业务错误)
     */
    NETWORK_ERROR
}
