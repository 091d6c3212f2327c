/*
 * Requires tagId and applyPic, while logId stays null unless given.
 */
package com.galravan.kaco.common.bean.forms

class TagApplyForm(
        var tagId: Int,//標籤id
        var applyPic: String,//标签图片
        var logId: Int? = null//原始标签领取id
)
