/*
 * Serializable pair of tab name and code; as a data class, it compares by value.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class PagerTab(var typeName: String = "", var typeCode: String = ""): Serializable
