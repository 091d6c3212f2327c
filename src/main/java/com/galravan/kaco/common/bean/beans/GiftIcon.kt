package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * One award of SinglePack.awardDetails. Serializable because SinglePack is. The app reads none of
 * its fields, so it declares none; parsers skip the keys the server sends.
 */
class GiftIcon : Serializable
