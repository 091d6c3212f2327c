/*
 * Serializable wrapper around a school list, which is empty by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class QuerySchoolBean (
    var schoolList:List<SingleSchool> = ArrayList()
):Serializable
