/*
 * A result event with nullable PK info and Long program ids, unlike PKResultEvent's Int ids.
 */
package com.galravan.kaco.common.bean.beans

class PKResultEventNew (
    var pkInfo: PKInfoBean? = null,
    var programIds:MutableList<Long>? = null
)
