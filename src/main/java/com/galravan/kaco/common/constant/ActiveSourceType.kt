package com.galravan.kaco.common.constant

/**
 * 房间数据源 ,房间对象里面的 activeSource  值
 */
object ActiveSourceType {
    /**
     * Compared with a room's activeSource value, so spelling must match exactly.
     */
    const val My = "My"
    const val Match = "Match"
}
