/*
 * A no-argument function that does nothing, for places needing an empty action.
 */
package com.galravan.kaco.common.manager

internal object EmptyLogoutAction : () -> Unit {
    override fun invoke() = Unit
}
