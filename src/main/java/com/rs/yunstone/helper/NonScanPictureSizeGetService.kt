/*
 * Fills in the width and height of a batch of NonScanData images off the main thread, then
 * broadcasts the list. starter puts the list into an Intent extra, and IntentService runs
 * onHandleIntent on its worker thread. For each item, getPicSize reads the image over HTTP and
 * getImageSize decodes only its header. The sizes are written into the items in place, and the
 * same list is then posted to EventBus.
 */
package com.rs.yunstone.helper

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.model.NonScanData
import com.rs.yunstone.util.Logger
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class NonScanPictureSizeGetService(name: String = "") : IntentService(name) {

    companion object {
        /**
         * The list must hold Parcelable NonScanData, because it travels as an Intent extra.
         */
        fun starter(context: Context, data: ArrayList<NonScanData>) {
            val intent = Intent(context, NonScanPictureSizeGetService::class.java)
            intent.putParcelableArrayListExtra("data", data)
            context.startService(intent)
        }
    }

    /**
     * Items are handled one after another, so the whole batch takes as long as all the downloads
     * added together.
     */
    override fun onHandleIntent(intent: Intent?) {
        val paths = intent!!.getParcelableArrayListExtra<NonScanData>("data")
        Logger.debug("getPicSize start")
        paths?.forEach {
            getPicSize(it)
        }
        Logger.debug("getPicSize finish")
        // Posts the list object that was read from the Intent, with its items changed in place.
        // Subscribers for that type receive it only after every item has been tried.
        EventBus.getDefault().post(paths)
    }

    /** 通过Glide获取图片宽高 */
    private fun getPicSizeByGlide(data: NonScanData) {
        // 获取图片的宽度并设置图片的长宽比
        val futureTarget = GlideApp.with(this)
            .asBitmap()
            .load(data.imgPath)
            .submit()
        // get() blocks until Glide has loaded and decoded the full bitmap, so this must not run on
        // the main thread.
        val bitmap = futureTarget.get();
        val width = bitmap.getWidth()
        val height = bitmap.getHeight()
        data.width = width
        data.height = height
    }

    /** 获取网络图片 宽 高 */
    private fun getPicSize(data: NonScanData) {
        var inputStream: InputStream? = null
        var httpConnection: HttpURLConnection? = null
        try {
            // A malformed imgPath throws MalformedURLException. That is an IOException, so it is
            // caught below, and the item keeps the width and height it already had.
            val url = URL(data.imgPath)
            httpConnection = url.openConnection() as HttpURLConnection
            inputStream = httpConnection.inputStream
            val imageSize = getImageSize(inputStream)
            data.width = imageSize[0]
            data.height = imageSize[1]
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on success and on IOException alike, so the connection is released for every
            // item.
            httpConnection?.disconnect()
        }
    }

    private fun getImageSize(inputStream: InputStream): IntArray {
        val size = intArrayOf(0, 0)
        val options = BitmapFactory.Options()
        // Only the image header is parsed, so no pixel memory is allocated and decodeStream
        // returns null.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, options)
        // If the stream cannot be decoded, outWidth and outHeight are -1, and those values are
        // written into the item.
        size[0] = options.outWidth
        size[1] = options.outHeight
        return size
    }
}
