/*
 * Location form where lat, lng and city are required strings, while province and district are
 * optional.
 */
package com.galravan.kaco.common.bean.forms

class SaveLocationForm(
        var lat: String,
        var lng: String,
        var city: String,
        var province: String? = null,
        var district: String? = null
)
