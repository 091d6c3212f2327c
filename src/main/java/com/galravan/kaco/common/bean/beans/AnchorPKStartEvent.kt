/*
 * Plain class carrying an optional AnchorPKInfo, which stays null unless one is passed in.
 */
package com.galravan.kaco.common.bean.beans

class AnchorPKStartEvent(var pkInfo:AnchorPKInfo? = null)
