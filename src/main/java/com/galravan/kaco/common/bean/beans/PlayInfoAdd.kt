/*
 * Wraps an optional PlayInfo; constructing with no argument leaves it null.
 */
package com.galravan.kaco.common.bean.beans

class PlayInfoAdd(var playInfo: PlayInfo? = null)
