/*
 * Nearby list page: a RootListData subclass that adds no members.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.basic.RootListData

class HomeNearbyListData<T> : RootListData<T>()
