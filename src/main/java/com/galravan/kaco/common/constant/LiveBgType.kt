/*
 * Integer live background modes: normal is 0, then the PK variants are 1 to 3.
 */
package com.galravan.kaco.common.constant

object LiveBgType {
    const val NORMAL = 0
    const val PK_TWO = 1
    const val PK_THREE = 2
    const val PK_LANDLORD = 3
}
