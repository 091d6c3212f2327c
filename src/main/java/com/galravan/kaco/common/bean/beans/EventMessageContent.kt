/*
 * A generic wrapper that carries one optional payload of type T, which stays null until it is set.
 */
package com.galravan.kaco.common.bean.beans

class EventMessageContent<T> {
    var context: T? = null
}
