package com.galravan.kaco.common.bean.beans

/**
 * @Description 提现参数字段列表
 * @param tips  提示文案
 */
data class CashParams(var tips: String = "", var fieldList: List<CashParamField> = ArrayList())
