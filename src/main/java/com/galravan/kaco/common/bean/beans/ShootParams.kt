/*
 * Serializable pair of location strings, both empty by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class ShootParams : Serializable {
    var location = ""
    var targetLocation = ""
}
