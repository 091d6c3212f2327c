package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * Salvation info of UserEnterRoomRespDto. Serializable because UserEnterRoomRespDto is. The app
 * reads none of its fields, so it declares none; parsers skip the keys the server sends.
 */
class PkMicSalvationStartInfo : Serializable
