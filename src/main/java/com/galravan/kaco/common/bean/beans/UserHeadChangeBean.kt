package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 *  <p> 用户头像更改状态 </p>
 */
data class UserHeadChangeBean(
    //被更改用户是否真人认证 0未认证 1已认证
    var perfection:Int=0,
    //如果未真人认证，上传图像的人脸是否为真人,  1是2不是
    var headRealPeople:String=""
):Serializable
