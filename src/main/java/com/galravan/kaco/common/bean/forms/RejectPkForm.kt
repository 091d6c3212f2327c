/*
 * Extends SessionForm with one required integer pkId and adds nothing else.
 */
package com.galravan.kaco.common.bean.forms

class RejectPkForm(var pkId: Int) : SessionForm()
