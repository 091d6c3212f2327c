/*
 * Orders conversations newest first by a sort time: the sentTime of the user's showMessage when
 * present, otherwise the conversation's own sentTime if its latest message is showable, otherwise
 * 0, which puts such conversations after every positive time.
 */
package com.galravan.kaco.message.viewmodel

import com.galravan.kaco.common.bean.LocalConversation
import com.galravan.kaco.message.adapter.ConversationAdapter

/**
 * 会话排序，按sentTime倒序
 */
object ConversationComparator : Comparator<LocalConversation> {
    override fun compare(o1: LocalConversation, o2: LocalConversation): Int {
        val sentTime1 = o1.run {
            showUserInfo?.showMessage?.sentTime ?: run {
                if (ConversationAdapter.messageKindChecker.isShowable(conversation.latestMessage)) {
                    conversation.sentTime
                } else {
                    0L
                }
            }
        }
        val sentTime2 = o2.run {
            showUserInfo?.showMessage?.sentTime ?: run {
                if (ConversationAdapter.messageKindChecker.isShowable(conversation.latestMessage)) {
                    conversation.sentTime
                } else {
                    0L
                }
            }
        }
        // A larger time sorts earlier; for example 500 against 300 gives -1, so the conversation
        // with time 500 comes first.
        if (sentTime1 > sentTime2) {
            return -1
        } else if (sentTime1 == sentTime2) {
            return 0
        } else {
            return 1
        }
    }
}
