/*
 * Holds one required, mutable source type string, which has no default value.
 */
package com.galravan.kaco.common.bean.forms

class ActiveForm(var sourceType: String)
