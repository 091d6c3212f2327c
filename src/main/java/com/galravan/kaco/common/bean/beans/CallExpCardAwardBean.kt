/*
 * Holds a single award amount, zero unless the caller sets it.
 */
package com.galravan.kaco.common.bean.beans

data class CallExpCardAwardBean(
        var amount:Int=0)
