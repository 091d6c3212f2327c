/*
 * Serializable form for reporting a user, with an optional program, reason and pictures.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

/**
 * The non-null fields default to 0 and an empty string, so a no-argument constructor exists; the
 * nullable fields default to null.
 */
class SaveReportForm(
        /**
         * 被举报用户ID
         */
        var targetuserId: Long = 0,
        /**
         * 指定节目(由目标用户跳转时使用)
         */
        var programId: Long? = null,
        /**
         * 举报类型,eg:GAMBLING_Y
         */
        var reportTypeValue: String = "",
        /**
         * 举报理由
         */
        var reason: String? = null,
        /**
         * 图片url,逗号分开
         */
        var pics: String? = null
) : Serializable
