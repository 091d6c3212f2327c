/*
 * Extends SessionForm with a required programId, which has no default.
 */
package com.galravan.kaco.common.bean.forms

class StartLivingForm(var programId: Long) : SessionForm()
