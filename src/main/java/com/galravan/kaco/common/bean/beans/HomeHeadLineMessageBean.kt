/*
 * Wraps a TplBean headline with pushed and played flags, initially false.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.bean.TplBean

class HomeHeadLineMessageBean(var tpl:TplBean) {

    var pushed = false //新消息是否被推送过
    var played = false // 是否播放过
}
