/*
 * Shared holder for a dialog flow: dialog carries the BaseDialogFragment to show, popState tells
 * observers to show or close it, and mDispatchState is a plain flag that starts false.
 */
package com.galravan.kaco.common.commonviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galravan.kaco.common.base.BaseDialogFragment

class OrderViewModel : ViewModel() {

    /**
     * 弹出来的dialog_fragment
     */
    val dialog: MutableLiveData<BaseDialogFragment> by lazy {
        MutableLiveData<BaseDialogFragment>()
    }
    /**
     * 弹出的状态，用来控制dialog-fragment的显示和关闭
     */
    val popState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 派单状态
     */
    var mDispatchState = false
}
