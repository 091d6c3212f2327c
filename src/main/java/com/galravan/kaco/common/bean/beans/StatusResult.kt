/*
 * Serializable wrapper around a single status string, which is empty by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class StatusResult(var status: String = "") : Serializable
