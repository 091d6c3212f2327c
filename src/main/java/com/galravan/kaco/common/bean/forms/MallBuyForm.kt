/*
 * Extends SessionForm; goodId and programId both default to -1 when they are not passed.
 */
package com.galravan.kaco.common.bean.forms

class MallBuyForm(
    var goodId: Int = -1,
    var programId: Long = -1
) : SessionForm()
