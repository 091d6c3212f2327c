/*
 * Mutable data class of one user's live details; all six fields have defaults, so it can be built
 * with no arguments.
 */
package com.galravan.kaco.common.bean.beans

data class LiveInfoBean(var userId: Long = 0,
                        var onlineStatus: String = "",
                        var pullUrl: String = "",
                        var videoFree: Boolean = false,
                        var showInvite: Boolean = false,
                        var follow: Boolean = false)
