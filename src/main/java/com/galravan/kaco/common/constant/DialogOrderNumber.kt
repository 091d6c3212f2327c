/*
 * Integer priorities that order popup dialogs. For example, privacy (1) shows before sign-in (20),
 * which shows before recharge (50).
 */
package com.galravan.kaco.common.constant

object DialogOrderNumber {
    //    优先级从小到大展示弹窗
    //    隐私政策
    const val PRIVACY_AGREEMENT_FRAGMENT = 1

    //    法律弹窗
    const val LAW_FRAGMENT = 2

    //    运营弹窗
    const val OPERATION_FRAGMENT = 3

    //    每月奖励弹窗
    const val MONTH_AWARD_FRAGMENT = 4

    //    签到
    const val SIGN_IN_DIALOG_FRAGMENT = 20

    //    多档次充值弹窗
    const val RECHARGE_SOLUTIONS_DIALOG = 50

    //    余额不足弹窗
    const val BALANCE_NOT_ENOUGH_DIALOG = 60
    /**
     * This is far above every other priority here, so a dialog with it comes after all the others.
     */
    const val LOCAL_DIALOG = 9999

    const val LOCAL_DIALOG_PRIORITY_01 = 1000
    /**
     * It shares 30 with LIMIT_DISCOUNT_DIALOG, so these values alone don't set the order between
     * the two.
     */
    const val FIRST_RECHARGE_DIALOG = 30//首充弹窗
    const val LIMIT_DISCOUNT_DIALOG = 30//限免
    const val LEVEL_UP_DIALOG = 6//等级弹窗
    const val CALL_EXPERIENCE_CARD_AWARD_DIALOG = 10 // 体验卡
    const val SINGLE_IMAGE_ACTIVE_DIALOG = 70 // 单图弹窗
}
