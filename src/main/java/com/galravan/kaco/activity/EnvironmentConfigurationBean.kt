/*
 * Holds one selectable root address with its group type and first-in-group flag; equals and
 * hashCode use only url, so beans with the same address count as the same entry.
 */
package com.galravan.kaco.activity

import java.io.Serializable

class EnvironmentConfigurationBean : Serializable {
    var type = 1//1,表示正式的网址；2，表示本地调试环境网址
    var isFirst = false//是否为当前组的第一个网址
    var url: String = ""//具体网址地址

    override fun equals(other: Any?): Boolean {
        return if (other is EnvironmentConfigurationBean) {
            this.url == other.url
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
