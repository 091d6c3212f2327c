/*
 * A row for a multi-type adapter, where itemType selects the row kind and content holds an untyped
 * payload the consumer must cast.
 */
package com.galravan.kaco.common.bean.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

class FamousListMultiBean(override val itemType: Int,
                          var content: Any) : MultiItemEntity {

    companion object {
        /**
         * These are the values for itemType: 1 marks a header row and 2 marks a content row.
         */
        val HeaderView = 1
        val Content = 2
    }
}
