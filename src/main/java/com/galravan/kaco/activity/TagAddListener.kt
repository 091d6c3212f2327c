/*
 * Clears the stored new-tag guide flag when the add-tag control is tapped.
 */
package com.galravan.kaco.activity

import com.galravan.kaco.common.utils.SPUtils
import com.galravan.kaco.core.widgets.TagFlowView

class TagAddListener : TagFlowView.OnAddTagClickListener {
    override fun onAddTagClick() {
        SPUtils.commitBoolean("mine_tag_new_guide", false)
    }
}
