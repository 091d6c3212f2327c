package com.galravan.kaco.common.bean.beans

/**
 * Last published ad of QueryShowSnsTempletResult. The app reads none of its fields, so it
 * declares none; parsers skip the keys the server sends.
 */
class LastPublishBean
