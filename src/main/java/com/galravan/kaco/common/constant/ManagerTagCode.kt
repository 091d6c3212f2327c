/*
 * Key names for passing a tag list, tag details and a pager type.
 */
package com.galravan.kaco.common.constant

object ManagerTagCode {
    const val TAG_LIST = "tag_list"

    const val TAG_INFO = "tag_info"

    const val MANAGER_PAGER_TYPE = "manager_pager_type"
}
