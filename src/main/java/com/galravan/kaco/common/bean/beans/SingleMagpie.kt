package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * One entry of HomePagePlayParadise.magpieList. Serializable because HomePagePlayParadise is. The
 * app reads none of its fields, so it declares none; parsers skip the keys the server sends.
 */
class SingleMagpie : Serializable
