package com.rs.yunstone.controller

import android.content.Context

import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.model.PictureBrowserBean

/**
 * Shows a list of image urls in the picture browser, starting at the first one.
 */
object Preview {
    fun launch(context: Context, urls: List<String>?) {
        val beans = ArrayList<PictureBrowserBean>()
        urls?.forEach { beans.add(PictureBrowserBean().apply { url = it }) }
        (context as ViewBindingActivity<*>).pictureBrowser(beans, 0)
    }
}
