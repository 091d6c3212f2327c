package com.galravan.kaco.common.bean.beans

/**
 * Result of UserService.beans. The app reads none of its fields, so it declares none; parsers
 * skip the keys the server sends.
 */
class BeansData
