/*
 * Extension functions that show a short toast and pass a destination coordinate pair to a map app
 * through a custom-scheme URI. Each map helper puts split[0] and split[1] into its own URI format
 * and starts the activity. If starting the activity throws, it shows the app_not_install string as
 * a toast.
 */
package com.rs.yunstone.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.rs.yunstone.R

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * The coordinates go into the location query as split[0] then split[1], joined by a comma. The
 * intent is built inside the try, so an array shorter than two also ends in the toast.
 */
fun Activity.toBaiduMap(split: Array<Double>) {
    try {
        val intent = Intent().setData(
            Uri.parse(
                "baidumap://map/navi?location=" + split[0] + "," + split[1] +
                        "&src=andr.baidu.openAPIdemo"
            )
        )
        startActivity(intent)
    } catch (e: Exception) {
        toast(getString(R.string.app_not_install))
    }
}

fun Activity.toAMap(split: Array<Double>) {
    val intent = Intent("android.intent.action.VIEW")
    intent.addCategory("android.intent.category.DEFAULT")
    // split[0] becomes lat and split[1] becomes lon.
    intent.data =
        Uri.parse("androidamap://navi?sourceApplication=链石&lat=" + split[0] + "&lon=" + split[1] + "&dev=1&style=2")
    try {
        startActivity(intent)
    } catch (e: Exception) {
        toast(getString(R.string.app_not_install))
    }
}

fun Activity.toTencentMap(split: Array<Double>) {
    try {
        // This builds a drive route plan to tocoord rather than a navigation URI. The intent has
        // only data and no action.
        val intent = Intent().setData(
            Uri.parse(
                ("qqmap://map/routeplan?type=drive&tocoord=" + split[0] + "," + split[1])
            )
        )
        startActivity(intent)
    } catch (e: Exception) {
        toast(getString(R.string.app_not_install))
    }
}
