/*
 * Data class over two strings and a Long count, which default to empty and zero; its generated
 * equals, hashCode and copy cover all three.
 */
package com.galravan.kaco.common.bean.beans

data class YearSeckillResult(var giftPic: String = "", var secKillUrl: String = "", var seconds: Long = 0)
