package com.galravan.kaco.common.basic

/**
 * 没有返回数据的接口的结果: Root<VoidResult>
 */
class VoidResult
