/*
 * Carries a mutable Int count that stays -1 when the constructor gets no argument.
 */
package com.galravan.kaco.common.bean.events

class CanSeeMaxCountChangeEvent(var seeMaxCoverNum: Int = -1)
