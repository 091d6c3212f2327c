/*
 * A data class that needs an identity token; branchParams is optional and null by default.
 */
package com.galravan.kaco.common.bean.forms

data class LoginThirdForm(
    var identityToken: String,
    var branchParams: String? = null
)
