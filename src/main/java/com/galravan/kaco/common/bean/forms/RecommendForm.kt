/*
 * Extends SessionForm with a program id and a Long sort order, both required.
 */
package com.galravan.kaco.common.bean.forms

class RecommendForm(var programId: Long, var sortOrder: Long) : SessionForm()
