/*
 * Mutable, Java-serializable holder for the data of one share action: link, title, text, thumbnail
 * and images, video, user, post and comment ids, share keys, and touch values. It is open, so
 * subclasses can extend it.
 */
package com.galravan.kaco.common.bean.beans

import android.graphics.Bitmap
import java.io.Serializable

open class ShareObject : Serializable {
    var shareId: String? = null
    var miniUserName = ""
    var shareUrl: String? = null              //分享链接
    var shareTitle: String? = null            //分享标题
    var shareContent: String? = null          //分享内容
    var sharePic: String? = null              //缩略图
    var bigPic = ""                           //分享图片
    @Transient
    var shareImage: Bitmap? = null
    var shareType = ""                        //分享类型
    var shareMode: String? = null
    var userId: Long? = null                  //用户ID
    var postId: Long? = null                  //动态ID
    var commentId: Long? = null               //评论ID
    var source: String? = null
    var imageList: MutableList<String> = arrayListOf()
    var videoUrl = ""
    var isFromPage = ""
    var shareWay = "Other"
    var platForm: String? = null
    var shareKeyType: String? = null
    var shareKey: String? = null
    var shareKeyId: String? = null
    var extJsonCfg: String? = null
    var config: Any? = null
    var touchType = ""
    var touchValue = ""
    var touchValue2 = ""
}
