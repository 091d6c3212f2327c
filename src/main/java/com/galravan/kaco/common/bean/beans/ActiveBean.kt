/*
 * Holds a list of ActiveWord entries, empty by default, with data-class equality and copy.
 */
package com.galravan.kaco.common.bean.beans

data class ActiveBean(var activeList:List<ActiveWord> = ArrayList())
