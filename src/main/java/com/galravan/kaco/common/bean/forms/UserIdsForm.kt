/*
 * Serializable data class carrying user ids packed into one string, empty by default.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class UserIdsForm(
        var userIds: String = "") : Serializable{

}
