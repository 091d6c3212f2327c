/*
 * Rotates bitmaps and encodes them as JPEG bytes in memory.
 */
package com.galravan.kaco.common.utils.bitmap

import android.graphics.Bitmap
import android.graphics.Matrix
import java.io.ByteArrayOutputStream

object BitmapUtil {
    /** 旋转 angle 度（顺时针）；bitmap 为 null 时为 null。 */
    fun rotateBitmap(bitmap: Bitmap?, angle: Int): Bitmap? {
        bitmap ?: return null
        // Multiples of 360, including 0 and -360, return the same bitmap, not a copy.
        if (angle % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(angle.toFloat()) }
        // The new bitmap is sized to hold the turned image, e.g. 90 degrees swaps width and
        // height; true turns on filtering.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** JPEG 编码，quality 为 0..100。 */
    fun bitmap2Bytes(bitmap: Bitmap, quality: Int = 100): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }
}
