package com.galravan.kaco.common.basic

/**
 * 空请求体，序列化为 {}
 */
class VoidForm
