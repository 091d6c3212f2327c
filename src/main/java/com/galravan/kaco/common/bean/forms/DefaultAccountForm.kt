/*
 * Wraps one account id that defaults to zero when none is given.
 */
package com.galravan.kaco.common.bean.forms

class DefaultAccountForm(
        var accountId: Long = 0L
)
