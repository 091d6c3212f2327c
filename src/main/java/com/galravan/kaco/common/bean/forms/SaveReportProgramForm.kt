/*
 * Serializable form for reporting a program, with the same type, reason and pictures fields as the
 * user report.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

/**
 * Defaults of 0, an empty string and null let this form be built with no arguments.
 */
class SaveReportProgramForm(
        /**
         * 被举报节目ID
         */
        var programId: Long = 0,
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
