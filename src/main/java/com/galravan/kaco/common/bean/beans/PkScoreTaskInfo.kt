package com.galravan.kaco.common.bean.beans

/**
 * Task part of PkScoreEvent. The app reads none of its fields, so it declares none; parsers skip
 * the keys the server sends.
 */
class PkScoreTaskInfo
