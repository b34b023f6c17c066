/*
 * Runs as its own thread for a picked image. It decodes the image to read its width and height,
 * compresses the file at the uri's real path and saves that copy. It then hands the saved path and
 * the size to OnlineServerActivity.sendImage on the UI thread.
 */
package com.rs.yunstone.controller

import android.net.Uri
import android.provider.MediaStore
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.util.ImageUtils
import java.io.IOException

class AfterPhotoUriGetTask(private val finalU: Uri, private val activity: OnlineServerActivity) : Thread() {

    override fun run() {
        try {
            val uri = MediaStore.Images.Media.getBitmap(App.instance.contentResolver, finalU)
            val width = uri.width
            val height = uri.height
            // The size sent is the decoded bitmap's, not the compressed copy's.
            val upload = ImageUtils.compressImageFromFile(PathUtil.getRealFilePath(activity.mContext, finalU))
            val savePath = ImageUtils.saveBitmap(upload, true)
            activity.runOnUiThread { activity.sendImage(savePath, width.toDouble(), height.toDouble()) }
        } catch (e: IOException) {
            e.printStackTrace()
            // If the image can't be read, nothing is sent and only a toast is shown.
            activity.toast(R.string.read_img_faild)
        }
    }

}
