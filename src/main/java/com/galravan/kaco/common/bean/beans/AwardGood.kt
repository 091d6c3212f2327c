/*
 * A Serializable prize entry with a count, picture, name and bean total.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class AwardGood :Serializable{
    var count:Int=0
    var pic:String=""
    var prizeName:String=""
    var totalBeans:Int=0
}
