/*
 * Serializable holder of ranking query values: RankingsId starts at -1, ids start null, offset 0,
 * limit 20.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class QureyRankResultForm(
    var RankingsId: Int = -1,
    var recordId: Int? = null,
    var programId: Long? = null,
    var preCycle: Boolean = false,
    var offset: Int = 0,
    var limit: Int = 20
) : Serializable
