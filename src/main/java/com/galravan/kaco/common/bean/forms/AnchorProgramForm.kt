/*
 * Serializable form in which every field has a default: programId and seconds are -1, and every
 * string is empty.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class AnchorProgramForm(var programId: Long = -1, var seconds: Int = -1, var pics: String = "", var reportTypeValue: String = "", var monitorType: String = "", var reason: String = ""): Serializable
