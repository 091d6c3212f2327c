/*
 * Serializable data class pairing two RootListData<CircleGroup> values, each defaulting to a new
 * RootListData instance.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.basic.RootListData
import java.io.Serializable

data class MyGroupInfo(
    var group: RootListData<CircleGroup> = RootListData(),
    var recommendGroup: RootListData<CircleGroup> = RootListData()
) : Serializable
