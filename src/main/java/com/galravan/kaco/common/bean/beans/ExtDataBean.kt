/*
 * A serializable data class that holds a single URL string, empty by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class ExtDataBean(var ruleUrl: String = "") : Serializable
