/*
 * Immutable carrier of one non-null result string, fixed at construction.
 */
package com.galravan.kaco.common.bean.events

class RHVerifyResult(val result: String)
