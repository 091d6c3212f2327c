/*
 * Binds ChatGift items into a gift-picker grid cell and highlights whichever item is held in the
 * shared selectedGift. For most items, each bind fills the cell with a background, comma-separated
 * tag chips, name, price and icon. For an item whose chatGiftId is -100, the bind blanks the cell
 * and hides every child. The selected cell gets a distinct background and a pulsing icon, while
 * the other cells get the normal background and lose any pulse. A caller that changes selectedGift
 * must rebind the affected rows for the highlight to move.
 */
package com.galravan.kaco.common.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView

import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.beans.ChatGift
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.widgets.TagView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

import org.jetbrains.anko.backgroundDrawable

class PrivateGiftAdapter : BaseQuickAdapter<ChatGift, BaseViewHolder>(R.layout.item_cmp_gift_private) {

    /**
     * Pulses the view between 70% and full size around its centre, 500 ms each way, reversing
     * forever. Returning early when an animation is already attached keeps a rebind from
     * restarting the pulse mid-cycle.
     */
    private fun playAnim(view: View) {
        if (view.animation != null) return
        val scaleAnimation = ScaleAnimation(
            0.7f, 1.0f, 0.7f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.apply {
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
            duration = 500
        }
        view.startAnimation(scaleAnimation)
    }

    companion object {
        /**
         * Shared by every instance and compared by reference in convert, so only the exact object
         * from the adapter's list counts as selected; an equal copy does not.
         */
        var selectedGift: ChatGift? = null
    }

    override fun convert(vh: BaseViewHolder, item: ChatGift) {
        if (item.chatGiftId != -100) {
            val itemView = vh.itemView
            val llTagView = vh.getView<LinearLayout>(R.id.ll_tag)

            if (selectedGift === item) {
                itemView.backgroundDrawable = GlobalUtils.getDrawable(R.drawable.shape_gift_selected_bg)
            } else {
                itemView.backgroundDrawable = GlobalUtils.getDrawable(R.drawable.bg_gift_item_bg)
            }

            val originalTag = item.tagContent
            val tagList: List<String>? = originalTag?.split(",")
            // Bound views are recycled, so chips from the previous item are cleared before new
            // ones are added; for example, a tagContent of two comma-separated labels yields two
            // chips.
            llTagView.removeAllViews()
            if (tagList == null || tagList.isEmpty()) {
                llTagView.hide()
            } else {
                llTagView.show()
                for (tag in tagList) {
                    TagView(context).let { tagView ->
                        llTagView.addView(tagView)
                        tagView.show()
                        tagView.setAlignRight()
                        tagView.setGiftTag(true)
                        tagView.setData(tag)
                    }
                }
            }

            val giftPrice = item.beans.toString()
            vh.setText(R.id.gift_name, item.giftName)
                .setText(R.id.gift_price, giftPrice)
                .setVisible(R.id.gift_price, true)
                .setVisible(R.id.gift_name, true)
            val simpleDraweeView = vh.getView<SimpleDraweeView>(R.id.gift_icon)
            simpleDraweeView.show()
            ImageUtils.loadImage(simpleDraweeView, item.pic ?: "", 78f, 69f)
            vh.getView<TextView>(R.id.giftBagInfo).hide()
            if(item === selectedGift) {
                playAnim(simpleDraweeView)
            } else {
                simpleDraweeView.clearAnimation()
            }
        }else {
            vh.itemView.backgroundDrawable = GlobalUtils.getDrawable(R.drawable.bg_gift_item_bg)
            vh.setGone(R.id.gift_name, true)
                .setGone(R.id.gift_icon, true)
                .setGone(R.id.gift_price, true)
                .setGone(R.id.ll_tag, true)
                .setGone(R.id.giftBagInfo, true)
        }


    }


}
