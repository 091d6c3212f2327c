/*
 * Serializable wrapper for a single read-only user id that may be null.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class UserIdForm(val userId: Long?= null) : Serializable {
}
