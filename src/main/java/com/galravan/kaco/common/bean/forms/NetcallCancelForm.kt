/*
 * Holds a required Long callId and a required cancelType string, neither with a default.
 */
package com.galravan.kaco.common.bean.forms

class NetcallCancelForm(
    var callId: Long,
    var cancelType: String
)
