/*
 * Wraps one required targetUserId, a Long with no default.
 */
package com.galravan.kaco.common.bean.forms

class TargetIdForm(
        var targetUserId: Long
)
