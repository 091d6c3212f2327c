/*
 * Removes a quit chat room id from RongCloudManager.roomIdList, undoing what the join consumer
 * added.
 */
package com.galravan.kaco.common.manager

import io.reactivex.rxjava3.functions.Consumer

internal object ChatRoomQuitConsumer : Consumer<String> {
    override fun accept(t: String?) {
        RongCloudManager.roomIdList.remove(t)
    }
}
