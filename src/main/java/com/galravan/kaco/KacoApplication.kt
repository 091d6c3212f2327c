package com.galravan.kaco

import android.app.Application
import com.galravan.kaco.core.init.HuanQueInit
import kotlinx.coroutines.runBlocking

/**
 * The app's start: everything the screens rely on is set up before the first one is created.
 */
class KacoApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        runBlocking { HuanQueInit.getInstance().initWithCoroutine(this@KacoApplication) }
    }
}
