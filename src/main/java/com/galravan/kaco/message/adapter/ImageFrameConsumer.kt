/*
 * Cycles a SimpleDraweeView through local image resources, one per emitted tick, wrapping by
 * index; for example, tick 4 with three images shows index 1.
 */
package com.galravan.kaco.message.adapter

import com.galravan.kaco.common.utils.ImageUtils
import com.facebook.drawee.view.SimpleDraweeView

import io.reactivex.rxjava3.functions.Consumer

class ImageFrameConsumer(private val resultList: List<Int>, private val view: SimpleDraweeView) : Consumer<Long> {
    override fun accept(it: Long) {
        val imgRes = resultList[it.toInt() % resultList.size]
        ImageUtils.loadImageLocal(view, imgRes)
    }
}
