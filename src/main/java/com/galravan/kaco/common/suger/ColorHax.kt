/*
 * Builds random "#RRGGBB"-shaped strings from one shared Random.
 */
package com.galravan.kaco.common.suger

import java.util.Random

object ColorHax {
    private val random = Random()

    // Hex digit values 0..15 paired with their character ('0'..'9', 'A'..'F')
    private val HAX_PAIRS: List<Pair<Int, String>> =
        (0..15).map { number ->
            val letter = if (number < 10)
                number.toString()
            else
                (65 + (number - 10)).toChar().toString()

            number to letter
        }

    /**
     * Picks six independent digits; nextInt(16) stays within the list's indexes.
     */
    fun randomColor(): String = "#${(1..6).map { HAX_PAIRS[random.nextInt(16)].second }.joinToString("")}"
}
