/*
 * Extends SessionForm with a required pkId and an optional giftId that defaults to null.
 */
package com.galravan.kaco.common.bean.forms

class AcceptPkForm(var giftId: Int? = null, var pkId: Int) : SessionForm()
