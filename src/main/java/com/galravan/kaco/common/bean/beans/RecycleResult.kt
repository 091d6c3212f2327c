/*
 * Per-second and total coin counts, held as unbounded BigInteger, defaulting to zero.
 */
package com.galravan.kaco.common.bean.beans

import java.math.BigInteger

data class RecycleResult(
    var coinsPerSec: BigInteger = BigInteger.ZERO,
    var totalCoins: BigInteger = BigInteger.ZERO
)
