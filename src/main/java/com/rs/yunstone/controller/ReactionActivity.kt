/*
 * Full-screen picture browser that pages through the PictureBrowserBean list passed in the intent,
 * with a horizontal thumbnail strip kept in step with the pager. selectPosition is the shared
 * state: the pager's page-change listener writes it, the thumbnail adapter reads it to enlarge and
 * mark the current thumbnail, and a thumbnail tap moves the pager, which in turn updates it. After
 * setup, one request fetches sizes for every scanUrl, writes them into the beans and posts an
 * event. A single-tap event toggles the title bar and strip, and the download button delegates to
 * the matching page fragment.
 */
package com.rs.yunstone.controller

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.RSRAdapter
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityReactionBinding
import com.rs.yunstone.fragment.ReactionFragment
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.AppService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.PictureBrowserBean
import com.rs.yunstone.util.DensityUtils
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Locale

class ReactionActivity : ViewBindingActivity<ActivityReactionBinding>() {

    private lateinit var itemAdapter: ItemAdapter
    private var items: ArrayList<PictureBrowserBean>? = null
    var selectPosition = 0
    var isTitleBarHide = false

    override fun init() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content view is set, so both window calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        items = intent.getParcelableArrayListExtra("datas")
        val index = intent.getIntExtra("index", 0)
        // Only the upper bound is clamped: index 7 with 5 items selects 4.
        selectPosition = index.coerceAtMost(items!!.size - 1)

        // Keeps one page on each side of the current one alive, so several ReactionFragments can
        // exist at once.
        binding.vpImage.offscreenPageLimit = 1
        binding.vpImage.adapter = ImageAdapter(supportFragmentManager)

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        itemAdapter = ItemAdapter(mContext, items)
        binding.recyclerView.adapter = itemAdapter

        // The title is set by hand here because the page-change listener is attached only after
        // currentItem is assigned.
        binding.tvTitle.text = String.format(
            Locale.getDefault(), "%s(%d/%d)",
            items!![selectPosition].title, selectPosition + 1, items!!.size
        )
        binding.vpImage.currentItem = selectPosition
        setListener()

        loadImageSize()
    }

    /**
     * Joins every scanUrl with "||" and no trailing separator, e.g. items a, b, c give "a||b||c".
     */
    private fun loadImageSize() {
        val paths = StringBuilder()
        for (i in items!!.indices) {
            paths.append(items!![i].scanUrl)
            if (i < items!!.size - 1) paths.append("||")
        }

        val subscriber: CallBack<List<Int>?> = object : CallBack<List<Int>?>() {
            override fun onNext(response: List<Int>?) {
                // Sizes are copied by index only when the server returns exactly one per item; a
                // null or different-length reply is ignored and no event is posted.
                if (response != null && response.size == items!!.size) {
                    for (i in response.indices) {
                        items!![i].imgSize = response[i]
                    }
                    EventBus.getDefault().post(Events.ImageSizeGetEvent())
                }
            }

            override fun _onError(errorMsg: String) {}
        }
        addRequest(subscriber)
        val request = SimpleRequest("urlPaths", paths.toString()).build()

        // The call runs on the io scheduler and the result is delivered on the main thread, so
        // items is changed on the main thread.
        HttpUtil.getUtil().getService(AppService::class.java)
            .getFileSize(request) //获取文件大小
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    private fun onSingleTab() {
        if (isTitleBarHide) {
            showBars()
        } else {
            hideBars()
        }
    }

    /**
     * Both bars slide back to translationY 0 over 150 ms.
     */
    private fun showBars() {
        isTitleBarHide = false
        ObjectAnimator.ofFloat(binding.titleBar, "translationY", 0f).setDuration(150)
            .start()
        ObjectAnimator.ofFloat(binding.recyclerView, "translationY", 0f).setDuration(150)
            .start()
    }

    /**
     * The title bar moves up by its own height and the strip moves down by its own height, which
     * takes both off screen.
     */
    private fun hideBars() {
        isTitleBarHide = true
        ObjectAnimator.ofFloat(binding.titleBar, "translationY", (-binding.titleBar.height).toFloat())
            .setDuration(150).start()
        ObjectAnimator.ofFloat(
            binding.recyclerView, "translationY",
            binding.recyclerView.height.toFloat()
        )
            .setDuration(150).start()
    }

    fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivDownload.setOnClickListener { download() }
        binding.rlLock.setOnClickListener { binding.ivLock.isSelected = !binding.ivLock.isSelected }
        binding.vpImage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Both the old and the new row are rebound so the old thumbnail shrinks to dp21 and
            // the new one grows to dp63 with its selected state.
            override fun onPageSelected(position: Int) {
                val lastSelect = selectPosition
                selectPosition = position
                itemAdapter.notifyItemChanged(lastSelect)
                itemAdapter.notifyItemChanged(selectPosition)
                binding.recyclerView.smoothScrollToPosition(position)
                binding.tvTitle.text = String.format(
                    Locale.getDefault(), "%s(%d/%d)",
                    items!![position].title, position + 1, items!!.size
                )
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Matches the fragment whose "bean" argument has the current item's url, since the fragment
     * list can hold neighbouring pages too; every fragment with an equal url is told to download.
     */
    private fun download() {
        val index = binding.vpImage.currentItem
        val bean = items!![index]
        val fragments = supportFragmentManager.fragments
        if (fragments.size > 0) {
            for (f in fragments) {
                if (f is ReactionFragment) {
                    if ((f).arguments?.getParcelable<PictureBrowserBean>("bean")?.url == bean.url) {
                        (f).downloadWithPermission(true)
                    }
                }
            }
        }
    }

    inner class ItemAdapter(context: Context?, list: List<PictureBrowserBean>?) :
        RSRAdapter<PictureBrowserBean?, VH>(context, list) {
        /**
         * Thumbnail heights in pixels for the selected row and for all other rows.
         */
        private val dp63: Int
        private val dp21: Int

        init {
            dp63 = DensityUtils.dp2px(context, 63f)
            dp21 = DensityUtils.dp2px(context, 21f)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(layoutInflater.inflate(R.layout.item_image_small, parent, false))
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item: PictureBrowserBean
            // Reads from the activity's items by layoutPosition rather than from the list handed
            // to the adapter.
            item = items!![holder.layoutPosition]
            val url = StringUtils.getUrlWithArgs(PathUtil.getUrl(item.url), 100, 100)
            ImageLoaderUtil.loadSimple(this@ReactionActivity.mContext, url, holder.ivSmall)
            holder.itemView.isSelected =
                holder.layoutPosition == selectPosition
            val params = holder.ivSmall.layoutParams
            params.height = if (holder.layoutPosition == selectPosition) dp63 else dp21
            // Width keeps a 32:21 ratio to height; a 126 px height gives 126 * 32 / 21 = 192 px.
            params.width = params.height * 32 / 21
            holder.ivSmall.layoutParams = params
            // Jumps without animation; the pager then fires onPageSelected, which updates
            // selectPosition and the strip.
            holder.itemView.setOnClickListener { binding.vpImage.setCurrentItem(holder.layoutPosition, false) }
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivSmall: ImageView

        init {
            ivSmall = itemView.findViewById<View>(R.id.ivSmall) as ImageView
        }
    }

    /**
     * Throws if items is null or index is out of range.
     */
    fun getBean(index: Int): PictureBrowserBean {
        return items!![index]
    }

    inner class ImageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Each new page receives the bars' visibility at the moment it is created; the pager
         * adapter reuses fragments it has already created, so those keep the value they were
         * given.
         */
        override fun getItem(position: Int): Fragment {
            return ReactionFragment.newInstance(
                items!![position], !isTitleBarHide,
                0, position
            )
        }

        override fun getCount(): Int {
            return items!!.size
        }
    }

    /**
     * A single tap on a page toggles between showBars and hideBars.
     */
    @Subscribe
    fun onEventMainThread(event: Events.SingleTabEvent?) {
        onSingleTab()
    }
}
