/*
 * Serializable award record whose fields are all nullable except awardCount, which defaults to
 * zero.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable
import java.util.Date

class GrantInfo: Serializable{

    var awardCount: Int = 0 //奖励数量
    var beans: Long? = null //收获的鲜花数
    var expTime: Date? = null //奖励有效截止时间
    /**
     * Private with no accessor, so only code inside this class can read it.
     */
    private var prodId: Int? = null //奖励产品ID
    var prodName: String? = null //奖励产品名称
    var prodPic: String? = null //奖励产品图片
    var prodType: String? = null //产品类型
}
