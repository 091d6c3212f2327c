/*
 * Serializable pair of program and target user ids, each -1 when not given.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class UserProgramForm(var programId: Long=-1L, var targetUserId: Long=-1L) : Serializable
