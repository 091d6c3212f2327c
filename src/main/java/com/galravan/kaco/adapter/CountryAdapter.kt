/*
 * Renders a country list where each row shows name, dialing area code and flag, and an index
 * header appears only on the row marked first in its group.
 */
package com.galravan.kaco.adapter

import android.widget.TextView
import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.Country
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import java.util.Locale

class CountryAdapter : BaseQuickAdapter<Country, BaseViewHolder>(R.layout.item_country) {
    override fun convert(holder: BaseViewHolder, item: Country) {
        val tvIndex=holder.getView<TextView>(R.id.tv_index)
        val ivUserCountryFlag=holder.getView<SimpleDraweeView>(R.id.iv_user_country_flag)
        // Rows are recycled, so the header is both shown and hidden explicitly; without the else
        // branch a reused view would keep a stale header.
        if(item.groupFirst){
            tvIndex.show()
        }else{
            tvIndex.hide()
        }
        holder.setText(R.id.tv_country_name,item.name)
        holder.setText(R.id.tv_area_code,item.areaCode)
        holder.setText(R.id.tv_index,item.index)
        // The code is lowercased with the root locale so the flag lookup key does not change with
        // the device language, for example the Turkish dotted i.
        ImageUtils.loadImageLocal(
            ivUserCountryFlag,
            FlagUtils.getFlagResource(
                context,
                item.code.toLowerCase(Locale.ROOT)
            )
        )
    }
}
