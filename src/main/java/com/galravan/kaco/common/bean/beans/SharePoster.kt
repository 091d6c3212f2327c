package com.galravan.kaco.common.bean.beans

/**
 * One poster of SharePosterInfo.posterList. The app reads none of its fields, so it declares
 * none; parsers skip the keys the server sends.
 */
class SharePoster
