/*
 * Small helpers: dp conversions based on the system display metrics rather than a given context,
 * and a call that cancels every notification this app has shown.
 */
@file:JvmName("ExtensionsKt")

package com.rs.yunstone.util

import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Int.dp: Float
    get() = this.toFloat().dp

fun clearAllNotify(context: Context) {
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancelAll()
}
