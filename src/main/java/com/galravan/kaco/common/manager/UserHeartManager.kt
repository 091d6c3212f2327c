/*
 * Sends one online report and then, every BEAT_SECONDS, a heartbeat carrying the id that report
 * returned. Both subscriptions and the id live in the object's fields, and both methods are
 * synchronized on the object. startBeat first calls stopBeat, so a second start replaces the
 * running beat. stopBeat disposes both subscriptions and clears the id.
 */
package com.galravan.kaco.common.manager

import com.galravan.kaco.common.bean.forms.UserOnlineForm
import com.galravan.kaco.common.bean.forms.UserOnlineHeartForm
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.AppService
import com.galravan.kaco.common.suger.handleWithResponse
import com.galravan.kaco.common.suger.nothing
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 在线心跳：登录后（IM 连上时）报一次上线（user/app/online），之后每 BEAT_SECONDS 秒报一次
 * 心跳（user/app/alive，带上线时给的 onlineId）。stopBeat 停止，退出登录时调用。
 */
object UserHeartManager {

    private const val BEAT_SECONDS = 60L

    private var onlineDisposable: Disposable? = null
    private var beatDisposable: Disposable? = null
    private var onlineId: String? = null

    /** Starts the beat; a running beat is restarted. */
    @Synchronized
    fun startBeat() {
        stopBeat()
        val service = Requests.create(AppService::class.java)
        onlineDisposable = service.online(UserOnlineForm()).handleWithResponse { info ->
            onlineId = info.onlineId
        }
        // The first tick comes after 60 seconds, not at once. The id is read at each tick, so it
        // is null if the online reply has not arrived yet or failed.
        beatDisposable = Observable.interval(BEAT_SECONDS, BEAT_SECONDS, TimeUnit.SECONDS)
            .subscribe({
                service.alive(UserOnlineHeartForm(onlineId = onlineId)).nothing()
            }, { it.printStackTrace() })
    }

    @Synchronized
    fun stopBeat() {
        onlineDisposable?.dispose()
        onlineDisposable = null
        beatDisposable?.dispose()
        beatDisposable = null
        // Clearing the id keeps a restarted beat from sending the earlier run's id.
        onlineId = null
    }
}
