package com.galravan.kaco.common.bean.forms

/**
 * 空白表单
 * 用于要求传值其实没有实际传值的地方。
 */
class EmptyForm {
}
