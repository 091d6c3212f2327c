package com.galravan.kaco.common.bean.beans

/**
 * Activity part of BirdTaskInfo. The app reads none of its fields, so it declares none; parsers
 * skip the keys the server sends.
 */
class BirdActiveInfo
