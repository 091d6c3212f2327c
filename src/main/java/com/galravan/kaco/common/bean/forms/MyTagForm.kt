/*
 * Wraps one required findType string, which has no default and must be passed.
 */
package com.galravan.kaco.common.bean.forms

class MyTagForm(
    var findType: String
)
