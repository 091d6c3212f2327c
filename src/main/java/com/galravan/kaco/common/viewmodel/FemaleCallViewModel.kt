package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.c0

import com.galravan.kaco.common.commonviewmodel.BaseViewModel

/**
 * This class only declares holders; no method here writes them, so every value is set and read by
 * callers.
 */
class FemaleCallViewModel : BaseViewModel() {
    val audioPrice: c0<Int> by lazy { c0<Int>() }
    val videoPrice: c0<Int> by lazy { c0<Int>() }

    val myAudioPrice: c0<Int> by lazy { c0<Int>() }
    val myVideoPrice: c0<Int> by lazy { c0<Int>() }

    val actionData: c0<String> by lazy { c0<String>() }
    companion object {
        const val AudioOther = "AudioOther"
        const val VideoOther = "VideoOther"
        const val AudioMine = "AudioMine"
        const val VideoMine = "VideoMine"
    }
}
