package com.galravan.kaco.common.bean.forms

/**
 * 互相关怀举报提交
 */
data class ReportRescueForm(
        var salvationId: Int,
        var programId: Long
)
