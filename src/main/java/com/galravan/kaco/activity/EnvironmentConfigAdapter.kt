/*
 * RecyclerView adapter that shows each EnvironmentConfigurationBean as a row with its URL, and
 * shows a group title only on rows flagged isFirst. The URL text and the apply view are registered
 * so that taps on them reach the adapter's child-click listener.
 */
package com.galravan.kaco.activity

import com.galravan.kaco.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EnvironmentConfigAdapter :
        BaseQuickAdapter<EnvironmentConfigurationBean, BaseViewHolder>(R.layout.item_environment_configuration) {

    init {
        addChildClickViewIds(R.id.item_environment_config_url_tv, R.id.tvApplyUrl)
    }

    override fun convert(holder: BaseViewHolder, item: EnvironmentConfigurationBean) {

        holder.setText(R.id.item_environment_config_url_tv, item.url)
                .run {
                    // Rows are recycled, so the title must be hidden again whenever isFirst is
                    // false. Types 1 and 2 get their own titles, and any other type falls back to
                    // the third.
                    if (item.isFirst) {
                        setVisible(R.id.item_environment_config_title_tv, true)
                        when (item.type) {
                            1 -> setText(R.id.item_environment_config_title_tv, "生产环境")
                            2 -> setText(R.id.item_environment_config_title_tv, "开发环境")
                            else -> setText(R.id.item_environment_config_title_tv, "测试环境")
                        }
                    } else {
                        setGone(R.id.item_environment_config_title_tv, true)
                    }
                }

    }
}
