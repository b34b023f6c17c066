/*
 * Backs a pager with one page per Image from a copied list. An item with a positive duration
 * becomes a VideoFragment, a zero duration becomes an ImageFragment, and any other value becomes
 * an empty Fragment. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the current page resumed, so
 * pages that are not current receive onPause.
 */
package org.talvonia.imagepicker.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.talvonia.imagepicker.ImageFragment
import org.talvonia.imagepicker.VideoFragment
import org.talvonia.imagepicker.bean.Image

/**
 *  文件名称：PreviewAdapter
 *
 *  @desc:  预览Adapter
 */
class PreviewAdapter : FragmentStatePagerAdapter {

    private val mPreviewDataPathList = mutableListOf<Image>()

    /**
     * A null list gives an empty adapter; the items are copied, so later changes to the caller's
     * list are not seen.
     */
    constructor(fragmentManager: FragmentManager, list: List<Image>?) : this(fragmentManager) {
        list?.let { mPreviewDataPathList.addAll(it) }
    }

    constructor(fragmentManager: FragmentManager) : super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    /**
     * Example: duration 5000 gives a video page, 0 gives an image page, and -1 gives a blank
     * Fragment.
     */
    override fun getItem(position: Int): Fragment {
        mPreviewDataPathList[position].let {
            (if (it.duration > 0) it else null)?.let { image ->
                return VideoFragment.newInstance(image)
            }
            (if (it.duration == 0L) it else null)?.let { image ->
                return ImageFragment.newInstance(image)
            }
            return Fragment()
        }
    }

    override fun getCount(): Int {
        return mPreviewDataPathList.size
    }

}
