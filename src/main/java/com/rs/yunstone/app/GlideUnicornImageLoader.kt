/*
 * Adapter that lets the Unicorn SDK load images through Glide using the application context.
 * loadImageSync blocks until the bitmap is decoded and returns null if the load fails or is
 * interrupted. loadImage works asynchronously: it maps non-positive sizes to Glide's original size
 * and reports the outcome to the listener.
 */
package com.rs.yunstone.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener
import com.qiyukf.unicorn.api.UnicornImageLoader
import java.util.concurrent.ExecutionException

class GlideUnicornImageLoader(context: Context) : UnicornImageLoader {
    /**
     * The application context ties Glide requests to the app's lifetime rather than to a caller
     * activity.
     */
    private val context: Context? = context.getApplicationContext()
    override fun loadImageSync(uri: String?, width: Int, height: Int): Bitmap? {
        try {
            // submit() is called without a size, so width and height are ignored and the full
            // image is decoded; get() blocks the calling thread until the load finishes.
            return Glide.with(context!!)
                .asBitmap()
                .load(uri)
                .submit().get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return null
    }

    override fun loadImage(uri: String?, width: Int, height: Int, listener: ImageLoaderListener?) {
        var width = width
        var height = height
        // A size of zero or below means no limit, so for example width 0 and height 300 request
        // SIZE_ORIGINAL by 300.
        if (width <= 0) {
            width = Target.SIZE_ORIGINAL
        }
        if (height <= 0) {
            height = Target.SIZE_ORIGINAL
        }
        Glide.with(context!!)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap?>(width, height) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    listener?.onLoadComplete(resource)
                }

                // Nothing here keeps the bitmap once it has been passed on, so there is nothing to
                // release when the target is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // The listener is told when loading fails.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener?.onLoadFailed(null)
                }
                override fun onLoadStarted(placeholder: Drawable?) {}
            })
    }
}
