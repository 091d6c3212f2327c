/*
 * Returns a fresh, empty MutableLiveData that holds a List of chat Message objects on each call.
 */
package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import io.rong.imlib.model.Message

internal object MessageListLiveDataInit : () -> MutableLiveData<List<Message>> {
    override fun invoke() = MutableLiveData<List<Message>>()
}
