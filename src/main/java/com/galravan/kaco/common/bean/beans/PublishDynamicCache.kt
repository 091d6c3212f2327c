/*
 * Mutable holder of post text, anonymity flag, chosen group and selected media, starting empty.
 */
package com.galravan.kaco.common.bean.beans

import com.luck.picture.lib.entity.LocalMedia

class PublishDynamicCache {
    var groupId:Long? = null
    var groupName:String? = null
    var anonymous = ""
    var content = ""
    var selectList = mutableListOf<LocalMedia>()
}
