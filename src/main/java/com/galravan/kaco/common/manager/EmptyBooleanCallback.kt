/*
 * Accepts a Boolean result and ignores it, acting as a no-op callback.
 */
package com.galravan.kaco.common.manager

internal object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
