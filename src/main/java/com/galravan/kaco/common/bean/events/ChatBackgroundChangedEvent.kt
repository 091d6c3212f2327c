/*
 * Carries one mutable Long id, which must be given at construction because it has no default.
 */
package com.galravan.kaco.common.bean.events

class ChatBackgroundChangedEvent(var friendId: Long)
