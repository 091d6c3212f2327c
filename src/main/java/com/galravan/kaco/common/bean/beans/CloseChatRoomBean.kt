/*
 * Plain Serializable holder with mutable fields; not being a data class, it has no value equality
 * or copy.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class CloseChatRoomBean : Serializable {
    var cardNum : Int = 0
    var userNum : Int = 0
    var closeType : String = ""
    var userId : String = ""
    var headerPic : String = ""
    var royalPic : String = ""
}
