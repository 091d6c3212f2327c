/*
 * Completes a dice animation: when the webp animator ends or fails, it marks the message as
 * animated and shows the result drawable, so later binds skip replaying it. Start events are
 * ignored.
 */
package com.galravan.kaco.message.adapter

import com.galravan.kaco.common.interfaces.WebpAnimatorListener
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.MessageUtils
import com.facebook.drawee.view.SimpleDraweeView

import io.rong.imlib.model.Message

class MessageAnimatorListener(
    private val message: Message,
    private val view: SimpleDraweeView,
    private val resId: Int
) : WebpAnimatorListener {

    override fun onStart() {

    }

    override fun onEnd() {
        MessageUtils.setAnimationStarted(message)
        ImageUtils.loadImageLocal(view, resId)
    }

    override fun onError() {
        MessageUtils.setAnimationStarted(message)
        ImageUtils.loadImageLocal(view, resId)
    }

}
