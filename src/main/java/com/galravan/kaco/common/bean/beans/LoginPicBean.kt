/*
 * Serializable but not a data class, so equals compares references.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class LoginPicBean (var resourceId: Int = 0, var age: Int = 0, var city: String = "", var tag: String = ""): Serializable
