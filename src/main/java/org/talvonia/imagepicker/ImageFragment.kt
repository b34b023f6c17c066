package org.talvonia.imagepicker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import org.talvonia.imagepicker.bean.Image

/**
 * 图片预览
 */
class ImageFragment : Fragment() {

    private var mFilePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mFilePath = it.getString("filePath")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ImageView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(this@ImageFragment).load(mFilePath).into(this)
        }
    }

    companion object {
        fun newInstance(previewData: Image): Fragment {
            return ImageFragment().apply {
                arguments = Bundle().apply { putString("filePath", previewData.path) }
            }
        }
    }
}
