/*
 * Shows the user's current per-minute video and voice chat fees and lets them pick new ones from a
 * popup list. initViews asks MineViewModel to load the fees, and the observer writes both prices
 * to the screen and caches the ChatFee. Each edit button builds a ChatPriceSelectDialog from the
 * cached fee list's descriptions. The chosen index is turned back into a fee and sent with
 * updateChatFee, tagged "Video" or "Voice".
 */
package com.galravan.kaco.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.beans.ChatFee
import com.galravan.kaco.common.bean.forms.UpdateChatFeeForm
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.dialog.ChatPriceSelectDialog
import com.galravan.kaco.viewmodel.MineViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class MyChatPriceActivity : BaseActivity() {
    private val viewModel by viewModels<MineViewModel>()
    /**
     * Holds the last fee data received from the view model. Until the first emission it is a
     * default-constructed ChatFee, so a dialog opened before loading finishes lists whatever that
     * default holds.
     */
    private var chatFee: ChatFee = ChatFee()
    override fun getLayoutId(): Int {
        return R.layout.activity_my_chat_price
    }

    override fun initViews(rootView: View, bundle: Bundle?) {
        headerActionView.textTitle.text = getString(com.galravan.kaco.common.R.string.str_my_chat_price_title)
        viewModel.loadUserChatFee()
        // LiveData delivers the latest value once the activity is active, so a load that finishes
        // before this observer is attached is still shown.
        viewModel.userChatFee.observe(this) {
            findViewById<TextView>(R.id.tv_video_price_content).text = "${it.videoFee}/min"
            findViewById<TextView>(R.id.tv_voice_price_content).text = "${it.voiceFee}/min"
            this.chatFee = it
        }
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        findViewById<ImageView>(R.id.tv_video_price_edit).onClickNew {
            val builder = XPopup.Builder(this@MyChatPriceActivity)
            val popupView: BasePopupView = ChatPriceSelectDialog(
                this@MyChatPriceActivity,
                chatFee.videoFeeList.map { priceModel -> priceModel.desc },
                object : ChatPriceSelectDialog.PriceSelectListener {
                    // The dialog's options were built by mapping videoFeeList in order, so index i
                    // picks the fee at the same position i.
                    override fun onSelect(index: Int) {
                        viewModel.updateChatFee(
                            UpdateChatFeeForm("Video", chatFee.videoFeeList[index].fee)
                        )
                    }
                })
            // asCustom applies the builder's settings to the popup, so it has to run before show.
            builder.asCustom(popupView)
            popupView.show()
        }

        findViewById<ImageView>(R.id.tv_voice_price_edit).onClickNew {
            val builder = XPopup.Builder(this@MyChatPriceActivity)
            val popupView: BasePopupView = ChatPriceSelectDialog(
                this@MyChatPriceActivity,
                chatFee.voiceFeeList.map { priceModel -> priceModel.desc },
                object : ChatPriceSelectDialog.PriceSelectListener {
                    override fun onSelect(index: Int) {
                        viewModel.updateChatFee(
                            UpdateChatFeeForm("Voice", chatFee.voiceFeeList[index].fee)
                        )
                    }
                })
            builder.asCustom(popupView)
            popupView.show()
        }
    }
}
