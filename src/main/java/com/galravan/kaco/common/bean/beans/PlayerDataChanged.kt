/*
 * Serializable data class carrying one Int count, defaulting to zero.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class PlayerDataChanged(
    var danmuCardNum: Int = 0
) : Serializable
