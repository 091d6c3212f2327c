/*
 * Plain class wrapping a mutable SingleAnchorPkInfo list that starts empty, without data-class
 * equality.
 */
package com.galravan.kaco.common.bean.beans

class AnchorPKInfo(var detailList:MutableList<SingleAnchorPkInfo> = mutableListOf())
