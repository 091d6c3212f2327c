/*
 * Shows a dialog of conversation actions and reports the user's choice through the activity-scoped
 * MessageViewModel instead of returning a result. initViews writes the target user id into the
 * view model's content, labels the buttons for one conversation or the whole list, and on a tap
 * sets clearMessages or readAllMessages to true before dismissing.
 */
package com.galravan.kaco.message.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.message.R
import com.galravan.kaco.message.viewmodel.MessageViewModel

class ConversationActionFragment : BaseDialogFragment() {
    private val viewModel: MessageViewModel by activityViewModels()
    override fun getLayoutId(): Int = R.layout.fragment_converstaion_action

    override fun initViews() {
        // A missing bundle or key gives an empty string, which selects the whole-list mode;
        // content is overwritten each time the dialog opens.
        viewModel.content = arguments?.getString("TargetUserId") ?: ""
        // A target user means the dialog acts on a single conversation
        if (viewModel.content.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_del).text =
                getString(R.string.clear_singe_conversation)
            requireView().findViewById<TextView>(R.id.tv_all_read).hide()
        } else {
            requireView().findViewById<TextView>(R.id.tv_del).text =
                getString(R.string.clear_the_message_list)
            requireView().findViewById<TextView>(R.id.tv_all_read).show()
        }
        requireView().findViewById<TextView>(R.id.tv_del).onClickNew {
            // content keeps the id written above, so readers of this flag can tell one
            // conversation from the whole list.
            viewModel.clearMessages.value = true
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_all_read).onClickNew {
            viewModel.readAllMessages.value = true
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).onClickNew {
            dismiss()
        }
    }

    override fun configDialog() {
        setDialogSize(80, -1, -2)
    }

    companion object Factory {
        fun newInstance(targetUserId: String? = null): ConversationActionFragment {
            // A null id leaves arguments null; an empty string id also ends in the whole-list
            // mode.
            val args = if (targetUserId != null) {
                Bundle().apply {
                    putString("TargetUserId", targetUserId)
                }
            } else null
            return ConversationActionFragment().apply {
                arguments = args
            }
        }
    }

}
