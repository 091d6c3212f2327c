/*
 * Implements the shared AppCommonService callbacks for the app module; only crashCallBack does
 * more than log. init has to run first to keep a context, because without one the crash trace is
 * logged but no file is written.
 */
package com.galravan.kaco.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.common.interfaces.routerservice.AppCommonService
import com.galravan.kaco.common.utils.ULog
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app module's AppCommonService (route "/app/service/AppCommonService"): crash reports are
 * logged and appended to files/crash.log (the last MAX_LOG_BYTES kept), activity results and page
 * resume/pause are logged (the analytics SDK that took them is not part of this build).
 */
@Route(path = "/app/service/AppCommonService")
class AppCommonServiceImpl : AppCommonService {

    private val logger = ULog.getLogger("AppCommonService")
    private var context: Context? = null

    override fun init(context: Context?) {
        // Keeps the application context when there is one, so no activity is held; a null argument
        // leaves the context null.
        this.context = context?.applicationContext ?: context
    }

    override fun crashCallBack(throwable: Throwable) {
        // Builds the full stack trace as text, in the form printStackTrace writes, causes
        // included.
        val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        logger.warning("crash: $trace")
        val dir = context?.filesDir ?: return
        try {
            // A class-level lock keeps concurrent crash reports from interleaving their read and
            // rewrite of the file.
            synchronized(AppCommonServiceImpl::class.java) {
                val file = File(dir, CRASH_LOG)
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                // The whole file is read and then written back with the new entry appended.
                val old = if (file.exists()) file.readText() else ""
                val text = "$old[$time] $trace\n"
                // Trims from the front down to the newest 65536 characters, so the oldest entries
                // go first and the file may start partway through an entry.
                file.writeText(if (text.length > MAX_LOG_BYTES) text.substring(text.length - MAX_LOG_BYTES) else text)
            }
        } catch (e: Exception) {
            // Any failure is only logged, so recording a crash never throws out of this method.
            logger.warning("crash log not written: $e")
        }
    }

    override fun activityResultCallBack(requestCode: Int, resultCode: Int, data: Intent?) {
        logger.info("activity result: requestCode=$requestCode resultCode=$resultCode")
    }

    override fun umengCallBack(resume: Boolean, activity: Activity) {
        logger.info((if (resume) "page start: " else "page end: ") + activity.javaClass.simpleName)
    }

    companion object {
        const val CRASH_LOG = "crash.log"
        private const val MAX_LOG_BYTES = 64 * 1024
    }
}
