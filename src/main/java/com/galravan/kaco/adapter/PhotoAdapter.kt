/*
 * Displays a photo gallery, loading each picture without resizing and laying a cover view over
 * items marked selected; the cover changes only when a row is rebound after its item's flag
 * changes.
 */
package com.galravan.kaco.adapter

import android.view.View
import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.PhotoItem
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class PhotoAdapter : BaseQuickAdapter<PhotoItem, BaseViewHolder>(R.layout.item_callingcard_descrip) {
    override fun convert(holder: BaseViewHolder, item: PhotoItem) {
        ImageUtils.loadImageNoResize(
            holder.getView<SimpleDraweeView>(R.id.iv_gallery_pic),
            item.pic
        )
        val vCover = holder.getView<View>(R.id.v_cover)
        // Unselected items hide the cover explicitly so reused views do not keep an earlier
        // selection.
        if (item.selected) {
            vCover.show()
        } else {
            vCover.hide()
        }
    }
}
