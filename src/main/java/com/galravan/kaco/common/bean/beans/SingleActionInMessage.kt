package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * Context of ActionMessageContent. Serializable because ActionMessageContent is. The app reads
 * none of its fields, so it declares none; parsers skip the keys the server sends.
 */
class SingleActionInMessage : Serializable
