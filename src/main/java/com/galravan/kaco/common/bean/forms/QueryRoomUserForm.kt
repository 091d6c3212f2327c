/*
 * Extends SessionForm with a read-only program id and offset, both required at construction.
 */
package com.galravan.kaco.common.bean.forms

class QueryRoomUserForm(val programId: Long, val offset: Int) : SessionForm()
