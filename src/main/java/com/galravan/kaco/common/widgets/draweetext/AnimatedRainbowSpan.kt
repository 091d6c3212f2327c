/*
 * Paints spanned text with a repeating horizontal gradient of the given colors, shifting it 3.5px
 * on every updateDrawState call, so it moves only as often as the text redraws.
 */
package com.galravan.kaco.common.widgets.draweetext

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class AnimatedRainbowSpan(private val colors: IntArray = intArrayOf(Color.BLUE, Color.DKGRAY, Color.GREEN)) :
    CharacterStyle(), UpdateAppearance {
    var width = 0f
    var translateX = 0f
    private var shader: LinearGradient? = null
    private val matrix = Matrix()

    override fun updateDrawState(paint: TextPaint) {
        paint.style = Paint.Style.FILL
        // Default gradient width is textSize times the color count, e.g. 40px text with three
        // colors gives 120px.
        if (width <= 0){
            width = paint.textSize * colors.size
        }
        // Built once; changing width after the first draw does not rebuild it.
        if (null== shader){
            shader = LinearGradient(0f, 0f, width, 0f,
                colors, null, Shader.TileMode.REPEAT)
        }
        matrix.reset()
        matrix.postTranslate(translateX, 0f)
        shader?.setLocalMatrix(matrix)
        paint.shader = shader
        // Shift the gradient each draw and wrap around once it has moved a full width
        translateX += 3.5f
        // With width 120 the 35th draw reaches 122.5 and resets to -120.
        if (translateX >= 1 * width) {
            translateX = -width
        }
    }
}
