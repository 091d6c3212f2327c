package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * Progress part of SendGiftResult. Serializable because SendGiftResult is. The app reads none of
 * its fields, so it declares none; parsers skip the keys the server sends.
 */
class ProcessInfo : Serializable
