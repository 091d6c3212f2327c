package com.galravan.kaco.common.bean.beans

import java.io.Serializable

//常用语
data class SingleUsefulWords(
    var words: String = "",  //文案内容
    var wordsId: Long = 0L   //文案 ID
) : Serializable
