/*
 * Integer result codes. SUCCESS and SYSTEM_ERROR mark the general outcomes, and the rest are
 * business codes with their meaning given above each one. They fall in scattered ranges (500s,
 * 1000s, 1300s, 7200s), so a new code must be checked against every group to avoid a clash.
 */
package com.galravan.kaco.common.constant

object ErrorCodes {

    const val SUCCESS = 200

    /**
     * This is the only negative code here, so it can't collide with any positive business code.
     */
    const val SYSTEM_ERROR = -1

    /**
     * 通话时长不足
     */
    const val NOT_ENOUGH_TIME = 7206

    /**
     * 礼物不足（拥有所有的）
     */
    const val GET_ALL_GIFTS = 7207

    /**
     * 月票数量不足
     */
    const val MONTH_TICKETS_NOT_ENOUGH = 7209

    /**
     * 余额不足
     */
    const val BALANCE_NOT_ENOUGH = 1001

    /**
     * 做任务可以兑换
     */
    const val CASH_NOT_ENOUGH = 1006

    /**
     * 该账号已有绑定其他手机号
     */
    const val HAS_BIND_OTHER = 1016

    /**
     * 账号已被封禁
     */
    const val ACCOUNT_HAS_BLOCK = 1018

    /**
     * 未完善资料
     */
    const val NOT_INFO_COMPLETE = 1128

    /**
     * 请先绑定微信
     */
    const val NOT_BIND_WECHAT = 1129

    /**
     * 未实名
     */
    const val NOT_REAL_NAME = 1130

    //user_real_head_error
    const val REAL_HEAD_ERROR = 1301

    //user_lose_real_head
    const val USER_LOSE_REAL_HEAD = 1303

    //会话过期
    const val SESSION_PAST = 500
    const val CREATE_MICRO_FAIL = 501

    //PK积分不足,开启失败
    const val PK_ERROR = 1011

    //    PK正在进行
    const val PK_ERROR2 = 1014

}
