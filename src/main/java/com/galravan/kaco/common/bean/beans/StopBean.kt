/*
 * Plain holder of two integer counts, both defaulting to zero and not serializable.
 */
package com.galravan.kaco.common.bean.beans

class StopBean(
    var liveMinutes: Int = 0,
    var presentBeans: Int = 0
)
