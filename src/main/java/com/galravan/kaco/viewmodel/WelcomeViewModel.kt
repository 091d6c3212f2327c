/*
 * Reports app start to the server and makes sure a device identifier exists. appStart sets a local
 * flag once the server call and its conversion have returned. initUuid reuses the identifier from
 * UUidHelper, or builds and saves a new one, and then copies it into shared preferences on an IO
 * thread.
 */
package com.galravan.kaco.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.helper.UUidHelper
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.SPUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.Random

class WelcomeViewModel : BaseViewModel() {

    private val userService by lazy { Requests.create(UserService::class.java) }

    fun appStart() {
        viewModelScope.launch {
            request({
                val root = userService.appStart()
                root.dataConvert()
                SPUtils.commitBoolean("APP_START", true)
            }, {})
        }
    }


    /**
     * The Disposable returned by subscribe is not kept, so this subscription cannot be cancelled
     * from here.
     */
    @SuppressLint("CheckResult")
    fun initUuid() {
        Observable.create(object : ObservableOnSubscribe<String> {
            override fun subscribe(emitter: ObservableEmitter<String>) {
                var uuid: String = UUidHelper.getUUID()
                if (uuid.isNotEmpty()) {
                    emitter.onNext(uuid)
                } else {
                    // The suffix is one digit from 0 to 9 followed by a value from 1000000 to
                    // 9999998, so it is always eight digits; for example, 3 and 4521876 give
                    // "-34521876".
                    uuid = StringHelper.uuid() + "-"
                    val random = Random()
                    uuid = uuid + random.nextInt(10).toString() + (random.nextInt(8999999) + 1000000).toString()
                    emitter.onNext(uuid)
                    UUidHelper.saveGlobalUUID(uuid)
                }

            }
        })
            .subscribeOn(Schedulers.io())
            .subscribe({
                // No observeOn is applied, so this write runs on the IO scheduler thread.
                com.galravan.kaco.common.utils.SharedPreferencesUtils.commitString("UUID", it)
            }, {
                it.printStackTrace()
            }, {})
    }

}
