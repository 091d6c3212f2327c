/*
 * Does nothing; serves as the first callback of the send-all confirmation dialog in
 * SendClickListener.
 */
package com.galravan.kaco.core.ui.live.fragment

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
