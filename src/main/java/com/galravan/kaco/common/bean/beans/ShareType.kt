/*
 * Share option entry with type, title and url, and res defaulting to -1.
 */
package com.galravan.kaco.common.bean.beans

class ShareType {
    var type = ""
    var title = ""
    var url = ""
    var res = -1
}
