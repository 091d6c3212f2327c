/*
 * Adds positionIndex, fromType and shareUserId to ProgramIdForm, passing programId up to its
 * constructor.
 */
package com.galravan.kaco.common.bean.forms

class UserEnterRoomForm(programId: Long, var positionIndex: Int? = null, var fromType: String? = null, var shareUserId: String = ""
) : ProgramIdForm(programId)
