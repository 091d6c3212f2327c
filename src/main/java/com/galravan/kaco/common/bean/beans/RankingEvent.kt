package com.galravan.kaco.common.bean.beans

// 值班团成员实时排行榜返回Bean
class RankingEvent(var resultList: List<UserInfoForLmRoom> = listOf()
)
