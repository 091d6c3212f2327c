/*
 * Serializable form carrying a seat count and a comma-separated string of program ids for creating
 * a mic.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class RoomMicCreateForm(
        /**
         * 麦上人数
         */
        var joinNum: Int,
        /**
         * 选手ids, 逗号分开
         */
        var programIds: String

) : Serializable
