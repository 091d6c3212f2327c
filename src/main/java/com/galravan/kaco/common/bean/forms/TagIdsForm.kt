/*
 * Serializable data class carrying tagIds as one string, empty by default.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class TagIdsForm(var tagIds: String = "") : Serializable
