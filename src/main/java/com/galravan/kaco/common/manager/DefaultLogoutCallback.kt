/*
 * A no-argument function that does nothing when invoked, usable as a placeholder logout callback.
 */
package com.galravan.kaco.common.manager

internal object DefaultLogoutCallback : () -> Unit {
    override fun invoke() = Unit
}
