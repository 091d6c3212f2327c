/*
 * Carries one mutable Long score, zero by default; as a plain class it compares by identity.
 */
package com.galravan.kaco.common.bean.beans

class ContributionEvent(var score: Long = 0)
