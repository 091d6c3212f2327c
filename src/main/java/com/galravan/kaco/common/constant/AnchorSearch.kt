/*
 * Plain vals, not const, so they cannot appear in annotation arguments.
 */
package com.galravan.kaco.common.constant

object AnchorSearch {

    val TYPE: String = "TYPE"
    val CONNECT_MICRO = "CONNECT_MICRO"  //连麦的逻辑

}
