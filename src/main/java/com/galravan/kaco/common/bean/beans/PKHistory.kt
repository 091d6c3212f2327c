/*
 * A list of PK history entries, with hasMore flagging further entries.
 */
package com.galravan.kaco.common.bean.beans

class PKHistory(
    var hasMore: Boolean = false,
    var list: ArrayList<PKHistoryBean> = ArrayList()
)
