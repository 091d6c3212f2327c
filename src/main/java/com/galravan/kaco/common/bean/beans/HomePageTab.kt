/*
 * Holds a mutable list of PagerTab plus a version string; a plain class, so no generated equals or
 * copy.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class HomePageTab : Serializable{
    var homeCategories: MutableList<PagerTab> = ArrayList()

    var latestHomeCategoryVersion: String = ""

}
