/*
 * Serializable holder of an optional Long id, which is null when none is passed.
 */
package com.galravan.kaco.common.bean.events

import java.io.Serializable

class BannedAndClosePlayer(var programId: Long? = null) : Serializable
