/*
 * Pairs a follow flag, false by default, with a required anchorUrl; equality is by identity.
 */
package com.galravan.kaco.common.bean.beans

class ChatFollow(
    var follow: Boolean =false,
    var anchorUrl:String) {


}
