package com.galravan.kaco.common.bean.beans

/**
 * PK state carried by the PK start, score, result and finish events. The app reads none of its
 * fields, so it declares none; parsers skip the keys the server sends.
 */
class PKInfoBean
