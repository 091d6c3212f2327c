/*
 * Holds a single userIds string, which stays empty unless a caller sets it.
 */
package com.galravan.kaco.common.bean.forms

class QuickAccostForm(
    var userIds: String = ""
)
