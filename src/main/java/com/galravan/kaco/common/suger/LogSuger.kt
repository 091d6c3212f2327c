/*
 * Thin wrappers over ULog: plain messages go to ULog.i, and the source-aware forms log through a
 * java.util.logging Logger named after a class.
 */
package com.galravan.kaco.common.suger

import com.galravan.kaco.common.utils.ULog
import java.util.logging.Logger

/**
 * 打一条日志
 */
fun logger(message: String) {
    ULog.i(message)
}

/**
 * 打一条带来源类名的日志
 */
fun logger(source: Any, message: String) {
    // Uses the simple class name, while the logger property uses the full name, so the two log
    // under different logger names.
    ULog.getLogger(source.javaClass.simpleName).info(message)
}

/**
 * 以类名为名字的日志器: xxx.logger.info("...")
 */
val Any.logger: Logger
    get() = ULog.getLogger(javaClass.name)

/**
 * 记录一次按钮点击(埋点)
 */
fun reportClick(event: String) {
    ULog.i("click: $event")
}
