/*
 * Returns a new, empty MutableLiveData of Int on every call.
 */
package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData

object UnreadCountProvider : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
