package com.galravan.kaco.common.utils

/**
 * 亲密度特权。key 为特权代码，level 为解锁所需的亲密等级。
 */
object IntimateUtil {

    data class IntimatePrivilege(val key: String, val name: String, val level: Int)

    /** "ZSBQ" = 专属表情（exclusive emoji panel）。 */
    val intimatePrivilegeList: List<IntimatePrivilege> = listOf(
        IntimatePrivilege("ZSBQ", "Exclusive emoji", 1)
    )
}
