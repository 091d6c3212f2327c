/*
 * Serializable wrapper around a mutable String-to-String HashMap named RoomData, which starts
 * empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable
import java.util.HashMap

data class HeaderInfoExt(
        var RoomData: HashMap<String, String> = hashMapOf()) : Serializable
