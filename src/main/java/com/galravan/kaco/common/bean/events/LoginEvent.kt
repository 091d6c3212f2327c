/*
 * Immutable carrier of one Boolean result, set once in the constructor.
 */
package com.galravan.kaco.common.bean.events

class LoginEvent(val result: Boolean)
