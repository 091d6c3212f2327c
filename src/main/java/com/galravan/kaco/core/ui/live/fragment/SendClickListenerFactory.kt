/*
 * Builds a new SendClickListener on each call and hands it this factory, so the listener and its
 * send-all action reach the fragment through factory.fragment.
 */
package com.galravan.kaco.core.ui.live.fragment

import android.view.View

internal class SendClickListenerFactory(val fragment: SendGiftFragment) : () -> View.OnClickListener {
    override fun invoke(): View.OnClickListener {
        val listener: View.OnClickListener = SendClickListener(this)
        return listener
    }
}
