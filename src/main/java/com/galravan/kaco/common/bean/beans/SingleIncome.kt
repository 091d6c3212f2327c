package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * One income option of EditProfessionBean.incomeConfigList. Serializable because
 * EditProfessionBean is. The app reads none of its fields, so it declares none; parsers skip the
 * keys the server sends.
 */
class SingleIncome : Serializable
