/*
 * Immutable carrier of a single non-null code string, fixed when the object is built.
 */
package com.galravan.kaco.common.bean.events

class AliAuthCodeEvent(val code: String)
