/*
 * Keeps quick-accost screen state in lazily created MutableLiveData holders, next to a lazily
 * built social service proxy. Only the accost result holder is exposed, through a getter that
 * returns the same mutable instance.
 */
package com.galravan.kaco.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.basic.ReactiveData
import com.galravan.kaco.common.bean.beans.QuickAccostResult
import com.galravan.kaco.common.bean.beans.TodayFateInfo
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService

class QuickAccostViewModel : BaseViewModel() {
    private val socialService by lazy { Requests.create(SocialService::class.java) }

    private val fateData by lazy { MutableLiveData<ReactiveData<TodayFateInfo>>() }

    @get:JvmName("quickAccostLiveHolder") // its getter would clash with QuickAccostLive's
    private val quickAccostLive by lazy { MutableLiveData<QuickAccostResult>() }

    private val errorlive by lazy { MutableLiveData<Throwable>() }

    private val quickflagone by lazy { MutableLiveData<Boolean>() }

    private val quickflagtwo by lazy { MutableLiveData<Boolean>() }
    
    /**
     * Public entry point for the result holder; callers receive the mutable instance itself and
     * can post to it.
     */
    val QuickAccostLive:MutableLiveData<QuickAccostResult>
    get() {
        return quickAccostLive
    }
}
