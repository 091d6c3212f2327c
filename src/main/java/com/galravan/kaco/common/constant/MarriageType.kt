package com.galravan.kaco.common.constant

object MarriageType {
    /**
     * Values match the names exactly, including inner capitals such as InLove.
     */
    const val Single = "Single" //单身(未婚)
    const val InLove = "InLove" //恋爱
    const val Married = "Married" //已婚
    const val Divorce = "Divorce" //离异
    const val Widowed = "Widowed" //丧偶
}
