package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * Last week's top of FamousListBean. Serializable because FamousListBean is. The app reads none
 * of its fields, so it declares none; parsers skip the keys the server sends.
 */
class LastWeekTop : Serializable
