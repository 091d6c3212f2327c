/*
 * No fields, methods or constructor parameters; only the type itself is meaningful.
 */
package com.galravan.kaco.common.bean.events

class OnRunwayAnimationEndEvent
