/*
 * Serializable fields default to zero, empty or false, so none start null.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class PlanetMessageBean : Serializable {
    var programId = 0L
    var programName = ""
    var broadcastText = ""
    var local = false
    var localText = ""
}
