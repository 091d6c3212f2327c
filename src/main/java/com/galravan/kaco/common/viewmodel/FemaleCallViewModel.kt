/*
 * Holds observable call prices, audio and video, each for another party and for the user, plus a
 * string action; nothing here writes them, so the view model's owners set and observe the values.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galravan.kaco.common.commonviewmodel.BaseViewModel

class FemaleCallViewModel : BaseViewModel() {
    val audioPrice: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val videoPrice: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val myAudioPrice: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val myVideoPrice: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val actionData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Four string constants, none of them referenced in this class.
     */
    companion object {
        const val AudioOther = "AudioOther"
        const val VideoOther = "VideoOther"
        const val AudioMine = "AudioMine"
        const val VideoMine = "VideoMine"
    }
}
