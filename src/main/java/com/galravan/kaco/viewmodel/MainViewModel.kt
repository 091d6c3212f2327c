package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.commonviewmodel.BaseViewModel

/**
 * 主页面与各个 tab 共享的状态（activityViewModels）。
 */
class MainViewModel : BaseViewModel() {

    /** “我的”里有新内容（可领的体验卡、打招呼）：为 true 时 tab 上显示小红点 */
    val newFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
}
