/*
 * Home feed page data adding offsets, a flower picture, reminders, header modules and a task bar
 * to RootListData.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.basic.RootListData

class HomeListData<T> : RootListData<T>() {
    var offset: Int? = null // 用作更新新消息时候的更新偏移量
    var realOffset: Int? = null //feed流偏移量
    var flowerPic: String? = null
    var remind: HomeRemind = HomeRemind()
    var modules: MutableList<HeadModule> = mutableListOf()
    var taskBar: HomeTaskBar = HomeTaskBar() //新消息头条消息

}
