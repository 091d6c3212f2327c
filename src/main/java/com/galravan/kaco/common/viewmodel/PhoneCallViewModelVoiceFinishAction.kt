package com.galravan.kaco.common.viewmodel

import io.reactivex.rxjava3.functions.Action

/**
 * Stateless object, so one shared instance can serve every subscription.
 */
object PhoneCallViewModelVoiceFinishAction : Action {

            override fun run() {
                // nothing to do on completion
            }
        }
