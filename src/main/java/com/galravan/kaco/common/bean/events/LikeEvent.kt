/*
 * Pairs a required Long id with a required Boolean, both mutable after construction.
 */
package com.galravan.kaco.common.bean.events

class LikeEvent(var userId: Long,var like:Boolean)
