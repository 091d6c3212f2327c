/*
 * Extends RootListData<T> with one extra nullable extData field, which stays null until assigned.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.basic.RootListData

class FateListInfo<T> : RootListData<T>() {
    var extData: ExtDataBean? = null
}
