/*
 * Wraps one required integer logId, which has no default, so callers must supply it.
 */
package com.galravan.kaco.common.bean.forms

class LogForm(
    var logId: Int
)
