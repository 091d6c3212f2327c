/*
 * Pairs social wish entries with tag tabs, each list defaulting to empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class LoginTagInfo(var socialWishList: List<SocialWishBean> = ArrayList(),
                        var tagTypeList: List<LoginTagTabBean> = ArrayList()
) : Serializable
