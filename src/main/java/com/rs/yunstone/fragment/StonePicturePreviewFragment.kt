/*
 * Shows one stone picture at full size. Glide downloads the picture from the StoneDataForPreview
 * argument to a file, and a large image view then shows that file. newInstance stores the bean
 * under "bean", which init reads back, so the fragment must be created through newInstance. The
 * Glide target is kept in a field so that onDestroyView can clear the request.
 */
package com.rs.yunstone.fragment

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.databinding.FragmentStonePicturePreviewBinding
import com.rs.yunstone.model.StoneDataForPreview
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.view.ImageSource

import java.io.File

import kotlin.jvm.JvmStatic

class StonePicturePreviewFragment : ViewBindingFragment<FragmentStonePicturePreviewBinding>() {
    var target: CustomTarget<File>? = null
    override fun onDestroyView() {
        // Clearing the target cancels a download that is still pending, so onResourceReady will
        // not write to the binding of a destroyed view.
        if (target != null) Glide.with(this).clear(target!!)
        super.onDestroyView()
    }

    override fun init() {
        // This throws if the fragment has no arguments or no bean under "bean".
        val stoneDataForPreview =
            arguments!!.getParcelable<StoneDataForPreview>("bean")!!
        target = object : CustomTarget<File>() {
            override fun onResourceReady(
                resource: File,
                transition: Transition<in File>?
            ) {
                // The downloaded file is handed to the large view, which decodes it tile by tile.
                binding.largeView.setImage(ImageSource.uri(Uri.fromFile(resource)))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        // asFile returns the downloaded file instead of a decoded image, so the large view can do
        // its own decoding.
        GlideApp.with(this)
            .asFile()
            .load(stoneDataForPreview.picture)
            .into(target!!)
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: StoneDataForPreview?): StonePicturePreviewFragment {
            val fragment = StonePicturePreviewFragment()
            val arg = Bundle()
            arg.putParcelable("bean", bean)
            fragment.arguments = arg
            return fragment
        }
    }
}
