/*
 * Extends SessionForm with one optional program id, which is null by default.
 */
package com.galravan.kaco.common.bean.forms

class RecommendProgramForm(var programId: Long? = null) : SessionForm()
