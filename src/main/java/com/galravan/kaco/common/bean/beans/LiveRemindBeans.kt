package com.galravan.kaco.common.bean.beans

/**
 * One entry of the live-remind follow list (LiveRemindService.followList). The app reads none of
 * its fields, so it declares none; parsers skip the keys the server sends.
 */
class LiveRemindBeans
