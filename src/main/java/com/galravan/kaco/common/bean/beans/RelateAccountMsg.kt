/*
 * Serializable wrapper for a SingleAccountMsg list, empty by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class RelateAccountMsg(
    var msgList: List<SingleAccountMsg> = ArrayList()
) : Serializable
