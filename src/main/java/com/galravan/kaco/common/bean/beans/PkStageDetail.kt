package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * One stage of PKResultEvent.stageDetailList. Serializable because PKResultEvent is. The app
 * reads none of its fields, so it declares none; parsers skip the keys the server sends.
 */
class PkStageDetail : Serializable
