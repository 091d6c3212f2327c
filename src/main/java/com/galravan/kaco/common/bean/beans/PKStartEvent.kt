/*
 * Start event with the same two nullable fields: PKInfoBean and program ids.
 */
package com.galravan.kaco.common.bean.beans

class PKStartEvent(
    var pkInfo: PKInfoBean? = null,
    var programIds: List<Long>? = null
)
