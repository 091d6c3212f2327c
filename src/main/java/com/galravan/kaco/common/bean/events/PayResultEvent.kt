/*
 * Pairs a PayResult value with a type string, both non-null and required when built.
 */
package com.galravan.kaco.common.bean.events

import com.galravan.kaco.common.constant.PayResult

class PayResultEvent(var payResult: PayResult, var payType: String)
