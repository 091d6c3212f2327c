/*
 * Second callback of the send-all dialog: sends the gift's whole bagCount through
 * SendGiftFragment.sendSpecific, reaching the fragment via the listener's factory.
 */
package com.galravan.kaco.core.ui.live.fragment

import com.galravan.kaco.common.bean.beans.LiveGiftDto

internal class SendAllConfirmAction(private val dto: LiveGiftDto, private val listener: SendClickListener) : () -> Unit {
    override fun invoke() {
        SendGiftFragment.sendSpecific(listener.factory.fragment, dto, dto.bagCount)
    }
}
