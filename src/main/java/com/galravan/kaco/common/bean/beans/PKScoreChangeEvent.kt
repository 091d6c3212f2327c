/*
 * Event pairing a nullable PKInfoBean with a nullable list of program ids.
 */
package com.galravan.kaco.common.bean.beans

class PKScoreChangeEvent(
    var pkInfo: PKInfoBean? = null,
    var programIds: List<Long>? = null
)
