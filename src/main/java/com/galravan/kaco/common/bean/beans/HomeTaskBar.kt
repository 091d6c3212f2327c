/*
 * Holds four text fields for one bar entry, each defaulting to empty.
 */
package com.galravan.kaco.common.bean.beans

data class HomeTaskBar(var desc: String = "", var type: String = "", var label: String = "", var myCash: String = "")
