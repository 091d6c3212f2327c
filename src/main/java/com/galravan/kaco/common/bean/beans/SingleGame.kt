package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * One game of UserEnterRoomRespDto.gameList. Serializable because UserEnterRoomRespDto is. The
 * app reads none of its fields, so it declares none; parsers skip the keys the server sends.
 */
class SingleGame : Serializable
