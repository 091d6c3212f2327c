/*
 * Manager's user tag list with tag tabs; unlike the login tag beans, it is not Serializable.
 */
package com.galravan.kaco.common.bean.beans

data class ManagerListData(var manageList: List<UserTagBean> = ArrayList(),
                           var tagList: List<ManagerTagTabBean> = emptyList())
