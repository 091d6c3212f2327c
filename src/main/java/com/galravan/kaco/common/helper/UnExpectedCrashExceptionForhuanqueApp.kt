/*
 * Wraps a description, a cause or both in one RuntimeException. With only a cause, the message
 * becomes the cause's toString().
 */
package com.galravan.kaco.common.helper

/**
 * reportCrash 上报用的异常: 附加描述放在 message 里，原始异常作为 cause。
 */
class UnExpectedCrashExceptionForhuanqueApp : RuntimeException {

    constructor(extraDescription: String, cause: Throwable) : super(extraDescription, cause)

    constructor(cause: Throwable) : super(cause)

    constructor(extraDescription: String) : super(extraDescription)
}
