/*
 * Pairs arbitrary content with an itemType for multi-type adapter rows.
 */
package com.galravan.kaco.common.bean.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultiBean(override var itemType: Int, var content: Any) : MultiItemEntity
