/*
 * Serializable paging form holding an optional program id and an offset that starts at 0 by
 * default.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class ScoreRankResultForm(
        /**
         * 节目ID
         */
        var programId: Long? = null,
        /**
         * 偏移量, 分页用
         */
        var offset: Int = 0
) : Serializable
