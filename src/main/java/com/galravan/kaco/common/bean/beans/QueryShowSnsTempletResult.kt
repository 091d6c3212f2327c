package com.galravan.kaco.common.bean.beans

/**
 * @describe 查询秀发动态模板吧相关文字图片
 */
data class QueryShowSnsTempletResult(
    var textList: ArrayList<String>? = null,//好评模板
    var picList: ArrayList<PicBean>? = null,//曝光模板
    var lastPublish: LastPublishBean? = null//上次发布广告
)
