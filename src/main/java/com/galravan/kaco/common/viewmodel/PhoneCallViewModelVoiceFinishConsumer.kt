/*
 * Calls VoiceManager.destroy whenever a Long arrives; the value itself, even null, is never read.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.manager.VoiceManager
import io.reactivex.rxjava3.functions.Consumer

object PhoneCallViewModelVoiceFinishConsumer : Consumer<Long> {

            override fun accept(t: Long?) {
                VoiceManager.destroy()
            }
        }
