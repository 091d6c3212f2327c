/*
 * Form holding a single video id, which defaults to 0 when it is omitted.
 */
package com.galravan.kaco.common.bean.forms

class SaveTeachVideoForm(
        /**
         * 要附加的视频id
         */
        var videoId: Long = 0
)
