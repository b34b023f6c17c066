/*
 * Runs on its own thread: decodes the chosen image, compresses and saves a copy, and posts the
 * saved path with the image's size to the chat screen.
 */
package com.rs.yunstone.controller

import android.net.Uri
import android.provider.MediaStore
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.util.ImageUtils
import java.io.IOException

class AfterPhotoUriGet internal constructor(
    private val finalU: Uri, private val activity: ChatActivity) : Thread() {

    override fun run() {
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(App.instance.contentResolver, finalU)
            // Size is read from the full decoded bitmap, so the message reports the original
            // dimensions rather than those of the compressed copy.
            val width = bitmap.width
            val height = bitmap.height
            val fileName = PathUtil.getRealFilePath(activity.mContext, finalU)
            val path = ImageUtils.saveBitmap(ImageUtils.compressImageFromFile(fileName), true)
            activity.runOnUiThread { activity.sendImage(path, width.toDouble(), height.toDouble()) }
        } catch (e: IOException) {
            e.printStackTrace()
            activity.toast(R.string.read_img_faild)
        }

    }
}
