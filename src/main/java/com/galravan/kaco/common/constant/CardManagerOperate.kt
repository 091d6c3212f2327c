/*
 * Manager actions on a user card, given as camelCase operation names. The constant names don't
 * always mirror their values; for example, PAGE_NAME_PLATFORM_BLOCK is "blockUser" and
 * PAGE_NAME_GAG is "gagUser".
 */
package com.galravan.kaco.common.constant

object CardManagerOperate {
    const val PAGE_NAME_PLATFORM_BLOCK = "blockUser"
    const val PAGE_NAME_GAG = "gagUser"
    const val PAGE_NAME_MONITOR_PROGRAM = "monitorProgram"
    const val PAGE_NAME_SHIELD = "shieldUser"
    const val PAGE_NAME_BLOCK_PROGRAM = "blockProgram"
    const val PAGE_NAME_REMIND_ANCHOR = "remindAnchor"
    const val PAGE_NAME_PLATFORM_GAG = "platformGagUser"

    const val PAGE_NAME_WARN_ANCHOR = "warnAnchor"
    /**
     * This is the only constant here without the PAGE_NAME_ prefix.
     */
    const val MANAGER_CONTENT_KICK = "kickUser"
    const val PAGE_NAME_UNMONITOR_PROGRAM = "unMonitorProgram"
    const val PAGE_NAME_UP_MANAGER = "upToRoomManager"
    const val PAGE_NAME_CANCEL_MANAGER = "cancelRoomManager"
}
