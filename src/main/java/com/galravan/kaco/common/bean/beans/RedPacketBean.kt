package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * Red packet part of HomeHitBean. Serializable because HomeHitBean is. The app reads none of its
 * fields, so it declares none; parsers skip the keys the server sends.
 */
class RedPacketBean : Serializable
