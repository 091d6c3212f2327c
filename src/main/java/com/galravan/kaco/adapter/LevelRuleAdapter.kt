/*
 * Lists level rules passed in at construction, showing each level through a format string from the
 * common module and the experience it needs as a plain number.
 */
package com.galravan.kaco.adapter

import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.LevelRule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LevelRuleAdapter(dataList: MutableList<LevelRule>) :
    BaseQuickAdapter<LevelRule, BaseViewHolder>(R.layout.item_level_rule, dataList) {

    override fun convert(holder: BaseViewHolder, item: LevelRule) {
        holder.setText(R.id.tv_level, context.getString(com.galravan.kaco.common.R.string.str_level, item.level))
        holder.setText(R.id.tv_experience, item.needExp.toString())
    }
}
