/*
 * Provides one lazily created, process-wide HuanQueInit that runs common initialization from a
 * coroutine.
 */
package com.galravan.kaco.core.init

import android.app.Application
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.init.CommonInit

class HuanQueInit private constructor() {
    companion object {
        @Volatile
        private var instance: HuanQueInit? = null

        /**
         * Double-checked locking on the class, together with the volatile field, creates at most
         * one instance even when threads race.
         */
        fun getInstance(): HuanQueInit = instance ?: synchronized(HuanQueInit::class.java) {
            instance ?: HuanQueInit().also { instance = it }
        }
    }

    suspend fun initWithCoroutine(application: Application) {
        if (AppHelper.isMainProcess(application)) {
            CommonInit.getInstance().initWithCoroutines(application)
        }
    }
}
