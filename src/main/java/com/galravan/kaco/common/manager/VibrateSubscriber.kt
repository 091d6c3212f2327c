/*
 * Vibrates the device for 200 ms for a message, provided the Msg_Vibrate preference allows it.
 * Each case where no vibration should happen returns early. The subscriber never emits to,
 * completes or errors the emitter, so subscribers receive no items or terminal signal from it.
 */
package com.galravan.kaco.common.manager

import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.utils.SPUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.device.VibratorUtil
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.rong.imlib.model.Message

internal class VibrateSubscriber(private val message: Message) : ObservableOnSubscribe<Void> {
    override fun subscribe(emitter: ObservableEmitter<Void>) {
        // The preference defaults to true, so vibration stays on until it is explicitly turned
        // off.
        if (!SPUtils.getBoolean("Msg_Vibrate", true)) {
            return
        }
        // A message missing either its sender id or its target id never triggers vibration.
        val senderUserId = message.senderUserId ?: return
        val targetId = message.targetId ?: return
        //如果正在对接则不震动
        val currentActivity =
            CommonInit.getInstance().currentActivity ?: return
        // With no current activity or no class name, nothing vibrates.
        val localClassName = currentActivity.localClassName ?: return
        if (localClassName.contains("PlayerActivity")) {
            return
        }
        //如果在黑名单中则不震动
        if (KacoViewModelManager.blockList.contains(targetId)) {
            return
        }
        //如果是自己发出的消息则不震动
        if (senderUserId == SessionUtils.getUserId().toString()) {
            return
        }
        VibratorUtil.vibrate(200, CommonInit.getInstance().context)
    }
}
