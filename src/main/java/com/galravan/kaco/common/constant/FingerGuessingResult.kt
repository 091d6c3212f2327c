/*
 * The three rock-paper-scissors results as lower-case strings.
 */
package com.galravan.kaco.common.constant

object FingerGuessingResult {
    const val SCISSORS = "scissors"
    const val ROCK = "rock"
    const val PAPER = "paper"
}
