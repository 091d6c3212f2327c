package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * Version check carried by FindNewsResult.version. Serializable because FindNewsResult is. The
 * app reads none of its fields, so it declares none; parsers skip the keys the server sends.
 */
class CheckVersionResult : Serializable
