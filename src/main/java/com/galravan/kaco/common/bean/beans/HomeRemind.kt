package com.galravan.kaco.common.bean.beans

/**
 * Remind part of HomeListData. The app reads none of its fields, so it declares none; parsers
 * skip the keys the server sends.
 */
class HomeRemind
