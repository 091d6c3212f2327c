/*
 * Mutable bean whose properties all default to zero, false or an empty string, so none starts
 * null.
 */
package com.galravan.kaco.common.bean.beans

class MyPk {
    var anchorId = 0
    var creator = false
    var giftId = 0
    var programId: Long = 0
    var score = 0
    var status: String =""
    var nickname=""
    var picId=""
    var goodsName=""
}
