/*
 * Groups one BirdActiveInfo with a mutable list of BirdTask entries, both defaulting to new empty
 * instances.
 */
package com.galravan.kaco.common.bean.beans

data class BirdTaskInfo (
    var activeInfo:BirdActiveInfo = BirdActiveInfo(),
    var taskList:MutableList<BirdTask> = mutableListOf()
)
