/*
 * Serializable SingleComment that also holds a RootListData of further SingleComment entries.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.basic.RootListData

import java.io.Serializable

class FirstLevelComment : SingleComment(), Serializable {
    var leafComment = RootListData<SingleComment>()
}
