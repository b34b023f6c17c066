/*
 * Crash handler, used as a lazy singleton, that replaces the process-wide default uncaught
 * exception handler once init has stored the Application and set up Sentry. On a crash it reports
 * the exception to Sentry and shows a toast on a new looper thread. It then waits two seconds,
 * schedules WelcomeActivity through AlarmManager for one second later, and exits the process.
 * handleException always returns true, so the saved previous handler is never invoked.
 */
package com.rs.yunstone.app

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.rs.yunstone.controller.WelcomeActivity
import io.sentry.Sentry
import io.sentry.SentryOptions
import kotlin.system.exitProcess

class CrashHandler : Thread.UncaughtExceptionHandler {

    private var app: Application? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    companion object {
        val handler: CrashHandler by lazy { CrashHandler() }
    }

    fun init(app: Application) {
        this.app = app
        initSentry()
        // The current handler must be saved before it is replaced, or it could not be reached
        // afterwards.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)

    }

    private fun initSentry() {
        val options = SentryOptions()
        options.apply {
            // A rate of 1.0 sends every event rather than a sample.
            sampleRate = 1.0
            dsn = "https://YOUR_SENTRY_KEY@sentry.example/33"
        }
        Sentry.init(options)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.d("xxtt", "捕获的异常信息：${e.message}")
        // 捕获异常，进行处理
        if (!handleException(e) && defaultHandler != null) {
            // 没有处理自定义异常，由系统处理
            defaultHandler?.uncaughtException(t, e)
        } else {
            // 异常全部由这里处理

            try {
                // Gives the toast thread time to show its message before the process is killed.
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                Log.e("xxtt", "error : ", e)
            }
            // 重启应用
            Log.d("xxtt", "崩溃后1秒钟 重启应用..")

            restartApp()
            exitProcess(0)
        }
    }

    private fun restartApp() {
        // 重启应用
        val intent = Intent(app?.applicationContext, WelcomeActivity::class.java)
        // From API 23 the PendingIntent is made immutable; Android 12 and later reject
        // PendingIntents that declare no mutability flag.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val restartIntent = PendingIntent.getActivity(
            app?.applicationContext,
            0,
            intent,
            flag
        )


        val mgr = app?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The wall-clock alarm fires 1000 ms from now, after exitProcess has ended this process,
        // and starts WelcomeActivity in a fresh one.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent)
    }

    private fun handleException(ex: Throwable): Boolean {
        Sentry.captureException(ex)
        Thread {
            // A Toast needs a Looper on its thread; this new thread prepares one and loops so the
            // message can show while the crashing thread sleeps.
            Looper.prepare()
            Toast.makeText(app?.applicationContext, "很抱歉,程序出现异常,即将退出...", Toast.LENGTH_SHORT).show()
            Looper.loop()
        }.start()
        return true
    }
}
