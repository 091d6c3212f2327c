/*
 * Mutable photo holder pairing a url string with an Int res; toString prints both fields.
 */
package com.galravan.kaco.common.bean.beans

class PhotoBean(
        var url: String = "",
        var res: Int = 0
) {
    override fun toString(): String {
        return "PhotoBean(url='$url', res=$res)"
    }
}
