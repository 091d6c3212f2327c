/*
 * Immutable holder of a required Long user id and nothing else.
 */
package com.galravan.kaco.common.bean.events

class DraftEvent(val userId: Long)
