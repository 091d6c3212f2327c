/*
 * Capitalised strings "True" and "False" that stand for boolean flags.
 */
package com.galravan.kaco.common.constant

object BooleanType  {
    const val TRUE = "True"
    const val FALSE = "False"
}
