package com.galravan.kaco.common.bean.beans

import java.util.Date

/**
 * 随屏发的公告
 */
data class AdPublishContentBean(var city_map:String? = null,
                                var content_type:String? = null,
                                var create_time:Date? = null,
                                var publish_sn:String? = null,
                                var text_content:String? = null,
                                var gender_list:String? = null)
