/*
 * Records each joined chat room id by adding it to RongCloudManager.roomIdList.
 */
package com.galravan.kaco.common.manager

import io.reactivex.rxjava3.functions.Consumer

internal object ChatRoomJoinedConsumer : Consumer<String> {
    override fun accept(t: String?) {
        RongCloudManager.roomIdList.add(t)
    }
}
