package com.galravan.kaco.common.interfaces

import android.view.View
import com.galravan.kaco.common.widgets.emotion.Emotion

/**
 * The emoji panel of the chat: type is the page the emotion is on ("NORMAL" emoji typed into the
 * text, "ANIMATION" sent as an animation, ...).
 */
interface EmojiInputListener {
    fun onClickDelete()

    fun onClick(type: String, data: Emotion)

    /** The privilege page is locked: show how to unlock it (code is the privilege code). */
    fun showPrivilegeFragment(code: String)

    /** The finger lifted after a long press. */
    fun onActionUp()

    fun onLongClick(type: String, contentView: View, emotion: Emotion)
}
