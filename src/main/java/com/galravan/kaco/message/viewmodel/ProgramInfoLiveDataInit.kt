/*
 * Acts as a no-argument factory that builds a new, empty MutableLiveData for
 * ProgramInfoInConversation values every time it is invoked.
 */
package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.ProgramInfoInConversation

internal object ProgramInfoLiveDataInit : () -> MutableLiveData<ProgramInfoInConversation> {
    override fun invoke() = MutableLiveData<ProgramInfoInConversation>()
}
