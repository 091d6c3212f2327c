/*
 * Tells a list request whether it is a first load, a refresh or an extra page.
 */
package com.galravan.kaco.common.basic

/**
 * 列表查询方式: 首次加载、下拉刷新、加载更多
 */
enum class QueryType {
    INIT,
    REFRESH,
    LOAD_MORE
}
