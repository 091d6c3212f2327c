package com.galravan.kaco.common.bean.beans

/**
 * 我的
 */
data class PkRankAnchorInfo(var seasonName: String = "", //赛季名称
                            var lastTop1: PkRankLastChampionInfo? = null, //上赛季冠军用户信息
                            var anchorInfo: PkAnchorInfo? = null, //用户资料信息
                            var stageInfo: PkRankInfo? = null, //所处段位信息，
                            var pkCnt: Int = 0,//胜利的场次
                            var winRatio:String = "",//胜率
                            var todayWinCnt: Int = 0,//今天胜利次数
                            var totalPkScore: Long = 0L,//总积分
                            var ranking:String = "")//总排名
