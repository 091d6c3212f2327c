/*
 * Serializable carrier of an id, an image URL and an index, which default to 0, empty and -1.
 */
package com.galravan.kaco.common.bean.events

import java.io.Serializable

class PicChangeEvent(var userId: Long = 0,var imageUrl:String="",var imageIndexInHomePage:Int=-1):Serializable
