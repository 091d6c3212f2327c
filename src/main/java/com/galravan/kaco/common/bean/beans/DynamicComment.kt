package com.galravan.kaco.common.bean.beans

/**
 * One comment of DynamicDetailInfo.comments. The app reads none of its fields, so it declares
 * none; parsers skip the keys the server sends.
 */
class DynamicComment
