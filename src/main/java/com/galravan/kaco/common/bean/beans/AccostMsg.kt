package com.galravan.kaco.common.bean.beans

/**
 * One greeting of QuickAccostResult.msgList. The app reads none of its fields, so it declares
 * none; parsers skip the keys the server sends.
 */
class AccostMsg
