/*
 * Serializable mutable holder pairing a stream id with an auth token.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class SdkParam(var streamId: String = "", var authToken: String = "") :
    Serializable
