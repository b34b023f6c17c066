/*
 * Bitmap helpers that hold no state. One grabs a frame from a video file. One encodes a bitmap as
 * a base64 data-URI string. One shrinks a bitmap by re-encoding it as JPEG at lower and lower
 * quality until the bytes fit in about 50 KB.
 */
package com.rs.yunstone.http

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class VideoUtil {
    companion object {
        @JvmStatic
        fun getFirstFrame(file: File): Bitmap {
            val media = MediaMetadataRetriever()
            try {
                media.setDataSource(file.absolutePath)
                // With no time given, frameAtTime returns a representative frame or null, and !!
                // turns null into an exception. In either case, finally releases the retriever.
                return media.frameAtTime!!
            } finally {
                media.release()
            }
        }

        @JvmStatic
        fun bitmapToBase64(bitmap: Bitmap): String {
            var result: String? = null
            var baos: ByteArrayOutputStream? = null
            try {
                baos = ByteArrayOutputStream()
                // Quality 100 keeps the full JPEG quality, so the string can be large for big
                // bitmaps.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                baos.flush()
                baos.close()
                val bitmapBytes: ByteArray = baos.toByteArray()
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    baos?.flush()
                    baos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Base64.DEFAULT inserts line breaks into the encoded text, and those breaks stay
            // inside the data URI.
            return "data:image/png;base64,$result"
        }

        @JvmStatic
        fun compressImage(image: Bitmap): Bitmap {
            val baos = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos) //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            var options = 100
            // Size is measured in whole KB using integer division, so up to 51,199 bytes still
            // passes. The quality tried goes 100, 80, 60, 40, 20, 0, and the first pass repeats
            // 100. After quality 0, options becomes -20 and the loop stops, even if the bytes are
            // still over 50 KB.
            while (baos.toByteArray().size / 1024 > 50 && options >= 0) { //循环判断如果压缩后图片是否大于50kb,大于继续压缩
                baos.reset() //重置baos即清空baos
                image.compress(Bitmap.CompressFormat.JPEG, options, baos) //这里压缩options%，把压缩后的数据存放到baos中
                options -= 20 //每次都减少20
            }
            val isBm = ByteArrayInputStream(baos.toByteArray()) //把压缩后的数据baos存放到ByteArrayInputStream中
            // Returns a new bitmap decoded from the compressed bytes. The input bitmap is not
            // changed.
            val bitmap = BitmapFactory.decodeStream(isBm, null, null) //把ByteArrayInputStream数据生成图片

            return bitmap
        }
    }
}
