package com.galravan.kaco.common.bean.events

/**
 * Posted when the image viewer closes: position is the index of the picture last shown, -1 for
 * none.
 */
class ImagePositionEvent(val position: Int = -1)
