package com.galravan.kaco.common.bean.beans

/**
 * One group of MyTagListData.typeTagList. The app reads none of its fields, so it declares none;
 * parsers skip the keys the server sends.
 */
class TagTypeTag
