package com.galravan.kaco.common.bean.beans

/**
 * One post of HomeDynamicListInfo.postList and DynamicDetailInfo.post. The app reads none of its
 * fields, so it declares none; parsers skip the keys the server sends.
 */
class DynamicItemBean
