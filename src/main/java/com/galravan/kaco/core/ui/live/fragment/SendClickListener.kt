/*
 * Handles the send button of SendGiftFragment: it returns while a send is in progress and shows a
 * toast when no gift is selected. Otherwise it reads the count from sendCountLabel and sends it,
 * or, for a backpack gift asking more than is held, asks whether to send everything instead.
 */
package com.galravan.kaco.core.ui.live.fragment

import android.view.View
import android.widget.TextView
import com.galravan.kaco.common.base.dialog.MyAlertDialog
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.core.R

internal class SendClickListener(val factory: SendClickListenerFactory) : View.OnClickListener {
    override fun onClick(v: View?) {
        val f = factory.fragment
        if (SendGiftFragment.isSending(f)) {
            return
        }
        if (SendGiftFragment.selectedGift(f) == null) {
            ToastUtils.show(R.string.str_choose_gift_to_send)
            return
        }
        val g = SendGiftFragment.selectedGift(f) ?: return
        SendGiftFragment.specificCount(f)
        try {
            val countStr = f.view?.findViewById<TextView>(R.id.sendCountLabel)!!.text.toString()
            // Empty or non-numeric text becomes 0, so it, like any count of zero or below, ends
            // the click with no message.
            val count = countStr.toIntOrNull() ?: 0
            if (count <= 0) {
                return
            }
            // With bagCount 3, a count of 5 opens the dialog whose confirm sends 3, while a count
            // of 3 sends directly.
            if (g.bag && count > g.bagCount) {
                val dialog = MyAlertDialog(f.requireActivity())
                dialog.showAlertWithOKAndCancel(
                    f.getString(R.string.str_backpack_send_all_dialog_content, g.bagCount, g.giftName),
                    MyAlertDialog.MyDialogCallback(NoOpAction, SendAllConfirmAction(g, this)),
                    f.getString(R.string.str_tips),
                    f.getString(R.string.str_send_all),
                    f.getString(R.string.str_think_again)
                )
            } else {
                SendGiftFragment.sendSpecific(f, g, count)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }
}
