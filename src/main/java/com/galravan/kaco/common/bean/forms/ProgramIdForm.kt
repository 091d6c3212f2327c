package com.galravan.kaco.common.bean.forms

/**
 * Names a live program. Open: the room forms (ConsumeForm, UserEnterRoomForm) extend it.
 */
open class ProgramIdForm(var programId: Long)
