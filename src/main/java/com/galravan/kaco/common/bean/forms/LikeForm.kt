/*
 * Requires an offset; tagId is a nullable Int defaulting to null.
 */
package com.galravan.kaco.common.bean.forms

class LikeForm(var offset: Int, var tagId: Int? = null)
