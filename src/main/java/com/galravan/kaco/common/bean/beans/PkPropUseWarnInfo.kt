/*
 * Serializable record of one prop-use warning: program, prop name, icon and text.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * Defaults of 0 or empty yield a no-argument constructor.
 */
data class PkPropUseWarnInfo(var programId: Long = 0L,
                             var propName: String = "",
                             var programName: String = "",
                             var propIcon: String = "",
                             var warnText: String = ""
) : Serializable
