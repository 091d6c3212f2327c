/*
 * Entry modes as capitalised strings: Mini or Skill.
 */
package com.galravan.kaco.common.constant

object EnterType {
    const val MINI = "Mini"
    const val SKILL = "Skill"
}
