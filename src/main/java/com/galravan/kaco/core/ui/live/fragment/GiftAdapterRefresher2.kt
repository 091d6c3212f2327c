/*
 * Calls notifyDataSetChanged on a non-null GiftAdapter, redrawing every item, and does nothing for
 * null.
 */
package com.galravan.kaco.core.ui.live.fragment

import com.galravan.kaco.common.adapter.GiftAdapter
import io.reactivex.rxjava3.functions.Consumer

internal object GiftAdapterRefresher2 : Consumer<GiftAdapter> {
    override fun accept(adapter: GiftAdapter?) {
        adapter?.notifyDataSetChanged()
    }
}
