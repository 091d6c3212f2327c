/*
 * Wraps one required Long callId, which has no default and must be passed.
 */
package com.galravan.kaco.common.bean.forms

class NetcallIdForm(
    var callId: Long
)
