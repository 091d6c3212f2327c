/*
 * Carries one mutable Boolean flag, false by default, that any holder of the instance can read or
 * change.
 */
package com.galravan.kaco.common.bean.events

class AnimatorEvent(var clear: Boolean = false)
