/*
 * Serializable pair of a Long id defaulting to 0 and a nullable Long defaulting to null.
 */
package com.galravan.kaco.common.bean.events

import java.io.Serializable

class ShareSuccessEvent(var postId: Long = 0, var commentId: Long? = null) : Serializable
