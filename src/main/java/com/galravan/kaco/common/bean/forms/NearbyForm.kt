/*
 * Requires an offset, while the coordinates and the region names are nullable and null by default.
 */
package com.galravan.kaco.common.bean.forms

class NearbyForm(
    var offset: Int,
    var lat: Double? = null,
    var lng: Double? = null,
    var province: String? = null,
    var city: String? = null,
    var districe: String? = null
)
