/*
 * One PK history entry: its start time string and its participators.
 */
package com.galravan.kaco.common.bean.beans

class PKHistoryBean(
    var startTime: String = "",
    var participators: ArrayList<Participator> = ArrayList()
)
