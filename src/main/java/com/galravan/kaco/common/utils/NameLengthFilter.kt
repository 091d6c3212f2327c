/*
 * Caps an input at maxLength code points, trimming typed or pasted text so an emoji made of two
 * chars counts once and is never split.
 */
package com.galravan.kaco.common.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * 昵称长度限制：按字符（code point）计，emoji 等一个字符占两个 char 时也只算一个。
 */
class NameLengthFilter(private val maxLength: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Code points that stay in dest once the replaced range dstart..dend is removed.
        val kept = Character.codePointCount(dest, 0, dest.length) - Character.codePointCount(dest, dstart, dend)
        val room = maxLength - kept
        if (room <= 0) return ""
        val incoming = Character.codePointCount(source, start, end)
        if (incoming <= room) return null
        // For example, with room 2 and source "a😀b", the cut falls after the emoji, keeping three
        // chars.
        val cut = Character.offsetByCodePoints(source, start, room)
        return source.subSequence(start, cut)
    }
}
