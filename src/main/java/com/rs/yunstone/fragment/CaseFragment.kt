/*
 * Shows a paged, two-column grid of cases with keyword search, debounced suggestions and a
 * four-tab filter popup, all feeding one list request. Every user action (pull, load-more,
 * preload, search, clear, filter pick, login event) updates shared fields such as currentPage,
 * isRefresh, isLoadMore, needHint and the filter strings, and then calls refreshData, which reads
 * them to build the request and decide how to merge the result. The filter popup is built lazily
 * on the first tab click; its pages are filled from StoneFilterData by initFlowLayouts, either
 * right away or once getFilterData returns. Typing posts a delayed message to Handler, which calls
 * getAssociateData for suggestions.
 */
package com.rs.yunstone.fragment

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Build
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.AutoCompleteAdapter
import com.rs.yunstone.adapters.CaseAdapter
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.FragmentCaseBinding
import com.rs.yunstone.helper.ClickEventDispatcher
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.CaseDataInfo
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.StoneFilterData
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.util.Logger
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.view.FlowLayout
import com.rs.yunstone.view.LSProgressView2
import com.rs.yunstone.viewholders.CaseViewHolder
import java.lang.ref.WeakReference
import java.util.Random
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter
import org.greenrobot.eventbus.Subscribe
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CaseFragment : ViewBindingFragment<FragmentCaseBinding>() {


    /**
     * Factory used instead of the constructor; the fragment needs no arguments, and all state is
     * set up in init and lazyLoad.
     */
    companion object {
        fun newInstance(): CaseFragment {
            return CaseFragment()
        }
    }

    /**
     * Backs the grid; refreshData replaces or appends its data, and the StarChangeEvent handler
     * patches single items in place.
     */
    private lateinit var adapter: CaseAdapter

    /**
     * Debounces suggestion lookups: afterTextChanged queues message 10 with the trimmed text, and
     * handleMessage turns it into a suggestion request.
     */
    var handler: Handler? = null

    /**
     * Random value from 0 to 9999, sent as the along parameter with every page request; it is
     * redrawn on first load and on each pull-to-refresh, but kept for load-more and preload pages.
     */
    var along: Int = 0

    /**
     * Filter pages in tab order: classify, space, style, price. Index 0 to 3 here matches the
     * index passed to show and the checks in onPageSelected.
     */
    var pagerList: ArrayList<View> = ArrayList<View>()
    private var filterViewOne: View? = null
    private var filterViewTwo: View? = null
    private var filterViewThree: View? = null
    private var filterViewFour: View? = null
    /**
     * 1-based page number sent as c; it is reset to 1 by any new search or filter and rolled back
     * by one when a load-more fails.
     */
    private var currentPage = 1

    /**
     * Null until getFilterData succeeds; initFlowLayouts needs it and removes the first entry of
     * each list for the "all" label.
     */
    private var stoneFilterData: StoneFilterData? = null

    /**
     * Selected filter codes; null and "" both go out as an empty parameter, which means no filter
     * for that field.
     */
    private var itemType: String? = null

    private var space: String? = null
    private var space1: String? = null
    private var priceRank: String? = null
    private var dStyle: String? = null

    /**
     * Trimmed search text sent as searchtext; it is also set by typing, so a reload started by
     * another action uses whatever text is in the box.
     */
    private var searchText: String? = null

    override fun init() {
        // Bound to the main looper so getAssociateData, and the views it touches, run on the UI
        // thread.
        handler = Handler(this, Looper.getMainLooper())

        adapter = CaseAdapter(mContext, null)
        // The adapter is wrapped for slide-in animation; the cast matches the wrapper's
        // view-holder type to CaseViewHolder.
        binding.swipeTarget.adapter = SlideInBottomAnimationAdapter(adapter as RecyclerView.Adapter<CaseViewHolder>)
        binding.swipeTarget.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )

        // Suggestion adapter for the search box; reset and filter in getAssociateData push server
        // results into it.
        completeAdapter = AutoCompleteAdapter(mContext, -1)
        completeAdapter!!.setTextView(binding.etSearchView)
        binding.etSearchView.dropDownWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.etSearchView.dropDownAnchor = R.id.btn_title_area
        // A threshold of 1 lets the drop-down appear after the first character. It is anchored to
        // the title area rather than to the edit box.
        binding.etSearchView.threshold = 1
        binding.etSearchView.setAdapter<AutoCompleteAdapter>(completeAdapter)
        // Must run last, because the listeners it sets use adapter and completeAdapter, which are
        // created above.
        setListener()
    }

    /**
     * Closes an open filter popup with its slide-up animation so it is not left showing when the
     * fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        if (filterWindow != null) {
            if (filterWindow!!.isShowing) {
                hideWindow(filterWindow!!)
            }
        }
    }

    /**
     * First load: shows the spinner, which stays until refreshData's first result or error, and
     * starts filter data and page 1 requests side by side.
     */
    override fun lazyLoad() {
        along = Random().nextInt(10000)
        binding.loading.visibility = View.VISIBLE
        getFilterData()
        refreshData()
    }

    private var completeAdapter: AutoCompleteAdapter? = null

    /**
     * Fetches suggestions for content. On success the adapter is reset with the list, and
     * filtering against the same text makes the AutoCompleteTextView show it.
     */
    private fun getAssociateData(
        content: String
    ) {
        val subscriber = object : CallBack<List<String>>() {
            override fun onNext(info: List<String>) {
                completeAdapter!!.reset(info)
                completeAdapter!!.filter.filter(content, binding.etSearchView)

            }

            override fun _onError(errorMsg: String) {
                toast(errorMsg)
            }
        }
        // Registered through addRequest before subscribing, like every request here.
        addRequest(subscriber)
        HttpUtil.getUtil().getService(HomeService::class.java)
            .getAssociateData(
                SimpleRequest("words", content).build()
            )
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }


    /**
     * Mode flags read by refreshData's callbacks and reset after each success. isRefresh means a
     * pull-to-refresh, isLoadMore means an appended page, and both false means the list is
     * replaced.
     */
    private var isRefresh = false
    private var isLoadMore = false
    /**
     * False until the first success, so the initial load shows no toast; preload sets it false
     * again to keep background pages silent.
     */
    private var needHint = false
    /**
     * Loads the filter lists. If the popup already exists, its flow layouts are filled and its
     * progress view hidden here; if not, createViews fills them when the popup is built.
     */
    private fun getFilterData() {
        val subscriber = object : CallBack<StoneFilterData>() {
            override fun onNext(info: StoneFilterData) {
                stoneFilterData = info
                if (filterWindow != null) {
                    initFlowLayouts()
                    filterWindow!!.contentView.findViewById<View>(R.id.pb).visibility = View.GONE
                }
            }

            override fun _onError(errorMsg: String) {
                toast(errorMsg)
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(HomeService::class.java)
            .getFilterData(
                SimpleRequest().build()
            )
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Requests page currentPage with 20 items and all current filters. The success callback merges
     * by mode: load-more appends, anything else replaces. Both paths clear the loading indicators
     * and show the empty image when the adapter has no items.
     */
    private fun refreshData() {
        // Hides the keyboard because a reload always follows a search, filter or pull action.
        hideKeyBord()
        val subscriber = object : CallBack<ArrayList<CaseDataInfo>>() {
            override fun onNext(info: ArrayList<CaseDataInfo>) {
                binding.loading.visibility = View.GONE
                binding.swipeTarget.setLoading(false)
                binding.swipeLayout.isRefreshing = false
                binding.swipeLayout.isLoadingMore = false
                val size = info.size
                // Preload is switched off only when a load-more page comes back empty, e.g. page 5
                // with 0 items, so the list stops asking for more; any refresh turns it back on.
                binding.swipeTarget.setPreloadEnable(!isLoadMore || size != 0)
                if (needHint) {
                    if (isRefresh) {
                        toast(getString(R.string.refresh_completed))
                    }
                    if (isLoadMore) {
                        if (info.size == 0) {
                            toast(getString(R.string.no_more_data))
                        } else {
                            toast(getString(R.string.load_completed))

                        }
                    }
                }
                // isLoadMore wins over isRefresh; refresh and plain reloads both replace the data.
                if (isLoadMore) {
                    adapter.addList(info)
                } else if (isRefresh) {
                    adapter.setData(info)
                } else {
                    adapter.setData(info)
                }
                // Only a pull-to-refresh resets the list's internal preload state; a search or
                // filter reload keeps it.
                if (isRefresh) {
                    binding.swipeTarget.reset()
                }
                isRefresh = false
                isLoadMore = false
                // Later results show toasts unless a preload clears this again before its request.
                needHint = true

                binding.ivEmpty.visibility =
                    if (adapter.itemCount == 0) View.VISIBLE else View.GONE

            }

            override fun _onError(errorMsg: String) {
                binding.loading.visibility = View.GONE
                toast(errorMsg)
                // Undoes the increment from load-more or preload, e.g. page 4 fails, so the next
                // attempt asks for page 4 again. Page 1 is never moved below 1.
                if (isLoadMore && currentPage > 1) {
                    currentPage--
                }
                binding.swipeTarget.setLoading(false)
                binding.swipeTarget.reset()
                binding.swipeLayout.isRefreshing = false
                binding.swipeLayout.isLoadingMore = false

                binding.ivEmpty.visibility =
                    if (adapter.itemCount == 0) View.VISIBLE else View.GONE

            }
        }
        addRequest(subscriber)
        // Absent filters are sent as empty strings, so the request always carries every key.
        HttpUtil.getUtil().getService(HomeService::class.java)
            .getThirdData(
                SimpleRequest("c", currentPage)
                    .addPair("ps", 20)
                    .addPair("itemType", itemType ?: "")
                    .addPair("dStyle", dStyle ?: "")
                    .addPair("priceRank", priceRank ?: "")
                    .addPair("space", space ?: "")
                    .addPair("space1", space1 ?: "")
                    .addPair("searchtext", searchText ?: "")
                    .addPair("along", along)
                    .build()
            )
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Toggles the popup for one tab. Tapping a selected tab closes it; tapping another tab while
     * it is open only switches pages, and onPageSelected then moves the selection.
     */
    fun show(btn: View, index: Int) {
        // Assumes the popup exists, which holds because a tab is only selected after showWindow
        // has built it.
        if (btn.isSelected) {
            btn.isSelected = false
            hideWindow(filterWindow!!)
            return
        }
        // When ClickEventDispatcher reports a continuous click, the tap is ignored before the tab
        // is marked selected.
        if (ClickEventDispatcher.handlerClickEventContinuous()) {
            return
        }
        ClickEventDispatcher.markSingleClickEvent()
        btn.isSelected = true
        if (filterWindow != null) {
            if (filterWindow!!.isShowing) {
                vpFilters.currentItem = index
                return
            }
        }
        showWindow(index)
    }

    /**
     * Wires every interaction to the shared state fields; each path sets the page and mode flags
     * before calling refreshData.
     */
    fun setListener() {
        adapter.setOnItemClickListener { holder, info -> // 缩放图片动画
            val loc = IntArray(2)
            holder.ivProjectCover.getLocationOnScreen(loc)
            // Screen rectangle of the tapped cover, the start point of the zoom animation.
            val startRect = Rect(
                loc[0], loc[1],
                loc[0] + holder.ivProjectCover.width,
                loc[1] + holder.ivProjectCover.height
            )
            val y = binding.titleBar.height
            // The end rect keeps the cover's aspect ratio at full screen width, just below the
            // title bar. For a 1080 px screen and a 400x300 cover, endHeight = 1080 * 300 / 400 =
            // 810, so the end rect runs from y to y + 810.
            val endHeight = ScreenUtil.getScreenWidth(mContext) * startRect.height() / startRect.width()
            val endRect = Rect(
                0, y,
                ScreenUtil.getScreenWidth(mContext), y + endHeight
            )
            val fragment = FloatingCaseFragment.newFragment(holder.ivProjectCover.drawable, startRect, endRect,info)
            fragment.show(mContext.supportFragmentManager, "")
        }
        // Pull-to-refresh restarts at page 1 with a new along value, and refreshData replaces the
        // data and resets the list.
        binding.swipeLayout.setOnRefreshListener {
            isLoadMore = false
            isRefresh = true
            currentPage = 1
            along = Random().nextInt(10000)
            refreshData()
        }
        // The page is raised before the request; _onError lowers it again if the request fails.
        binding.swipeLayout.setOnLoadMoreListener {
            isLoadMore = true
            isRefresh = false
            currentPage++
            refreshData()
        }
        binding.swipeLayout.setOnSwipeTouchListener {
            if (mContext is ViewBindingActivity<*>) {
                (mContext as ViewBindingActivity<*>).hideKeyBord()
            }
        }
        // Triggered by the list before the user reaches the end. It loads the next page as a
        // load-more but with needHint false, so no toast appears.
        binding.swipeTarget.setOnPreloadListener { i ->
            Logger.e("requestIndex=$i")
            currentPage++
            isRefresh = false
            isLoadMore = true
            needHint = false
            refreshData()
        }

        binding.btnTitleRight.setOnClickListener { v: View? ->
            // trim with it <= ' ' strips spaces and control characters at both ends. The page is
            // reset to 1 only once the empty-text check has passed.
            searchText = binding.etSearchView.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(searchText)) {
                toast(getString(R.string.please_insert_search_key))
                return@setOnClickListener
            }
            // Marks a search as active, so clearing the text later reloads the unfiltered list.
            hasClickSearchBtn = true
            currentPage = 1

            refreshData()
        }

        // setText("") runs the text watcher first, which clears hasClickSearchBtn and reloads if a
        // search was active; this check covers the case where that did not happen.
        binding.icClearEdit.setOnClickListener { v ->
            binding.etSearchView.setText("")
            if (hasClickSearchBtn) {
                hasClickSearchBtn = false
                refreshData()
            }
        }

        binding.etSearchView.addTextChangedListener(object : TextWatchImpl() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Drops the old suggestions at each edit so stale entries are not shown while the
                // new lookup is pending.
                completeAdapter!!.reset(null)
            }

            override fun afterTextChanged(s: Editable) {
                // The search and clear buttons stay hidden, though they still take space, while
                // the box is empty.
                binding.btnTitleRight.visibility =
                    if (s.length == 0) View.INVISIBLE else View.VISIBLE
                binding.icClearEdit.visibility = if (s.length == 0) View.INVISIBLE else View.VISIBLE
                searchText = binding.etSearchView.text.toString().trim { it <= ' ' }
                // Emptying the box after a search brings back the full list at page 1 without
                // pressing search.
                if (TextUtils.isEmpty(searchText) && hasClickSearchBtn) {
                    hasClickSearchBtn = false
                    currentPage = 1
                    refreshData()
                }
                // Debounce: each edit cancels the pending lookup and queues a new one for 500 ms
                // later. Typing "a", "ab", "abc" within 500 ms sends one lookup for "abc".
                handler!!.removeMessages(10)
                handler!!.sendMessageDelayed(handler!!.obtainMessage(10, searchText), 500)
            }
        })

        // The keyboard's action key searches like the button, but an empty box only hides the
        // keyboard.
        binding.etSearchView.setOnEditorActionListener { v, actionId, event ->
            val text = binding.etSearchView.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(text)) {
                this@CaseFragment.hideKeyBord()
                return@setOnEditorActionListener true
            }
            hasClickSearchBtn = true
            searchText = text
            currentPage = 1

            refreshData()
            // Returning true consumes the action so the default editor behavior does not follow.
            true
        }


        // Picking a suggestion searches for the text now in the box. Unlike the button, the page
        // is reset before the empty check.
        binding.etSearchView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                searchText = binding.etSearchView.text.toString().trim { it <= ' ' }
                currentPage = 1
                if (TextUtils.isEmpty(searchText)) {
                    toast(getString(R.string.please_insert_search_key))
                    return@OnItemClickListener
                }
                hasClickSearchBtn = true
                refreshData()
            }

        // Tab index matches the order of pagerList and of onPageSelected.
        binding.tvClassify.setOnClickListener { show(binding.tvClassify, 0) }
        binding.tvSpace.setOnClickListener { show(binding.tvSpace, 1) }
        binding.tvDecorateStyle.setOnClickListener { show(binding.tvDecorateStyle, 2) }
        binding.tvPrice.setOnClickListener { show(binding.tvPrice, 3) }
    }


    /**
     * Holds the fragment through a WeakReference so a queued delayed message does not keep it
     * alive; if it has been collected, the message is dropped.
     */
    class Handler(fragment: CaseFragment, looper: Looper) : android.os.Handler(looper) {
        private var reference: WeakReference<CaseFragment>

        init {
            reference = WeakReference(fragment)
        }

        /**
         * Only message 10 is ever sent, and its obj is the trimmed search text.
         */
        override fun handleMessage(msg: Message) {
            val fragment = reference.get()
            if (fragment != null) {
                fragment.getAssociateData(msg.obj as String)
            }
        }
    }

    /**
     * Replaces the first item whose id matches the event's caseId and stops. The "change" payload
     * lets the adapter rebind that item only; no match leaves the list unchanged.
     */
    @Subscribe
    fun onEventMainThread(event: Events.StarChangeEvent) {
        val dataList: MutableList<CaseDataInfo>? = adapter.dataList
        if (dataList != null) {
            var i = 0
            val len = dataList.size
            while (i < len) {
                val data = dataList[i]
                if (data.id == event.caseId) {
                    dataList[i] = event.caseDataInfo
                    adapter.notifyItemChanged(i, "change")
                    break
                }
                i++
            }
        }
    }

    /**
     * After login the list is reloaded from page 1, but only once mHaveLoadData shows a first load
     * has happened.
     */
    @Subscribe
    fun onEventMainThread(event: Events.LoginEvent?) {
        // The current mode flags are kept, so this reload replaces the data unless a load-more
        // flag is still set.
        if (mHaveLoadData) {
            //用户登录后，刷新一遍结果
            currentPage = 1
            refreshData()
        }
    }

    /**
     * Created once on the first tab tap and reused; dismissing it does not destroy it.
     */
    private var filterWindow: PopupWindow? = null

    /**
     * Pages over the four prebuilt filter views in pagerList. Views are added to and removed from
     * vpFilters directly, and each page's key object is its view.
     */
    inner class FilterPagerAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Add "view" to right position.
            val view = pagerList[position]
            vpFilters.addView(view)
            return view
        }

        /**
         * Removing the view keeps it in pagerList, so the same view and its selection state return
         * when the page comes back.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = pagerList[position]
            vpFilters.removeView(view)
        }

        override fun getCount(): Int {
            return pagerList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }


    /**
     * Slides the content up by its own height while fading the background, both over 200 ms, then
     * dismisses.
     */
    private fun hideWindow(window: PopupWindow) {
        val bg = window.contentView.findViewById<View>(R.id.bg)
        val flContent = window.contentView.findViewById<View>(R.id.flContent)
        val height = flContent.height
        val alphaAnimator = ObjectAnimator.ofFloat(bg, "alpha", 0f).setDuration(200)
        alphaAnimator.start()
        val animator =
            ObjectAnimator.ofFloat(flContent, "translationY", -height.toFloat()).setDuration(200)
        animator.start()
        // After 200 ms, as the animations end, alpha and translation are restored so the next
        // showWindow starts from known values; then the window closes and the shadow is hidden.
        flContent.postDelayed({
            bg.alpha = 1f
            flContent.translationY = 0f
            window.dismiss()
            binding.shadow.visibility = View.GONE
        }, 200)
    }

    /**
     * Animates the popup in on its next layout pass, when flContent has a measured height.
     */
    private fun showWindow(window: PopupWindow) {
        window.contentView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the animation runs a single time for each call.
                window.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bg = window.contentView.findViewById<View>(R.id.bg)
                val flContent = window.contentView.findViewById<View>(R.id.flContent)
                val height = flContent.height
                // Starts hidden and shifted up by its full height, then fades in and slides down
                // to 0 over 200 ms.
                bg.alpha = 0f
                flContent.translationY = -height.toFloat()
                val alphaAnimator = ObjectAnimator.ofFloat(bg, "alpha", 1f).setDuration(200)
                alphaAnimator.start()
                val animator =
                    ObjectAnimator.ofFloat(flContent, "translationY", 0f).setDuration(200)
                animator.start()
                binding.shadow.visibility = View.VISIBLE


            }
        })
    }

    /**
     * True while a search from the button, the keyboard or a suggestion is active; clearing the
     * box then reloads without the text.
     */
    private var hasClickSearchBtn: Boolean = false

    /**
     * Set in showWindow(index) when the popup is built; show uses it only while the popup is
     * showing, so it is set by then.
     */
    private lateinit var vpFilters: ViewPager

    /**
     * Inflates without a parent, so layout params of the root are not applied.
     */
    fun createView(res: Int): View {
        return LayoutInflater.from(mContext).inflate(res, null)
    }

    /**
     * Builds the popup on first use, selects page index, and positions it below the tab bar.
     */
    private fun showWindow(index: Int) {
        // Retries the filter request if it has not arrived; its callback fills the flow layouts
        // once the popup exists.
        if (stoneFilterData == null) {
            getFilterData()
        }
        if (filterWindow == null) {
            createViews()
            val root = LayoutInflater.from(mContext)
                .inflate(R.layout.popup_filter, binding.root as ViewGroup, false)
            vpFilters = root.findViewById(R.id.vpFilters)
            val bg = root.findViewById<View>(R.id.bg)
            val pb = root.findViewById<LSProgressView2>(R.id.pb)
            pb.isPlaying = true
            bg.setOnClickListener { hideWindow(filterWindow!!) }
            vpFilters.adapter = FilterPagerAdapter()
            // With filter data present, createViews has already filled the pages, so the progress
            // view is hidden at once.
            if (stoneFilterData != null) {
                pb.isPlaying = false
                pb.visibility = View.GONE
            }

            // Keeps exactly one tab selected, matching the page after a swipe or a currentItem
            // change.
            vpFilters.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    binding.tvClassify.isSelected =  position == 0
                    binding.tvSpace.isSelected =  position == 1
                    binding.tvDecorateStyle.isSelected =  position == 2
                    binding.tvPrice.isSelected =  position == 3
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // Full-size and not focusable, so it does not take keyboard focus from the fragment;
            // the bg view catches outside taps and closes it.
            filterWindow = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            filterWindow!!.animationStyle = 0
            filterWindow!!.isFocusable = false
            // Any dismiss, animated or not, clears all four tab selections.
            filterWindow!!.setOnDismissListener {
                binding.tvClassify.isSelected = false
                binding.tvSpace.isSelected = false
                binding.tvDecorateStyle.isSelected = false
                binding.tvPrice.isSelected = false

            }
        }

        vpFilters.currentItem = index
        // Only registers a layout listener, so calling it before the window is shown is enough;
        // the animation starts when the shown content is laid out.
        showWindow(filterWindow!!)
        // 计算PopupWindow的y坐标位置
        // Above API 23 the window height is set to fill the space below llTypeLayout, and the
        // window is placed there directly. For a 1920 px screen with the bar top at 300 and height
        // 100, height = 1920 - 300 - 100 = 1520, shown at y = 400.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // The height is set on the first pass, so later opens take this branch too and
            // recompute it from the current bar position.
            if (filterWindow!!.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                val location = IntArray(2)
                binding.llTypeLayout.getLocationOnScreen(location)
                val y = location[1]
                filterWindow!!.height = ScreenUtil.getScreenHeight(mContext) - y -
                        binding.llTypeLayout.height
                filterWindow!!.showAtLocation(
                    binding.llTypeLayout,
                    Gravity.NO_GRAVITY,
                    0,
                    y + binding.llTypeLayout.height
                )
            } else {
                filterWindow!!.showAsDropDown(binding.llTypeLayout, 0, 0)
            }
        } else {
            filterWindow!!.showAsDropDown(binding.llTypeLayout, 0, 0)
        }
        showWindow(filterWindow!!)
    }


    /**
     * Builds the four filter pages in tab order. They are filled now only if filter data has
     * arrived; otherwise getFilterData fills them.
     */
    private fun createViews() {
        filterViewOne = createView(R.layout.filter_classify)
        filterViewTwo = createView(R.layout.filter_space)
        filterViewThree = createView(R.layout.filter_style)
        filterViewFour = createView(R.layout.filter_price)
        pagerList.add(filterViewOne!!)
        pagerList.add(filterViewTwo!!)
        pagerList.add(filterViewThree!!)
        pagerList.add(filterViewFour!!)
        if (stoneFilterData != null) {
            initFlowLayouts()
        }
    }

    /**
     * Fills all four filter pages from stoneFilterData. In each list the first entry is removed to
     * label the page's "all" button, and the rest fill its FlowLayout. If the classify list holds
     * X, Y, Z, then X labels tvAll, and the flow shows Y at position 0 and Z at position 1.
     */
    private fun initFlowLayouts() {
        val tvAll = filterViewOne!!.findViewById<TextView>(R.id.tvAll)
        val flowClassify = filterViewOne!!.findViewById<FlowLayout>(R.id.flowClassify)
        // "All" clears the flow's choice with check(-1), sends an empty itemType, closes the popup
        // and reloads from page 1.
        tvAll.setOnClickListener { view ->
            tvAll.isSelected = true
            flowClassify.check(-1)
            itemType = ""
            currentPage = 1
            hideWindow(filterWindow!!)
            refreshData()
        }
        // This mutates the shared list, so getCount and getItem below see it without the first
        // entry.
        val first = stoneFilterData!!.stoneClassifyList.removeAt(0)
        tvAll.text = first.name
        tvAll.isSelected = true
        // A pick marks that item, stores its code, closes the popup and reloads page 1; the "all"
        // button is unmarked.
        flowClassify.setOnItemClickListener { parent, position ->
            tvAll.isSelected = false
            parent.check(position)
            // Positions index the trimmed list, so position 0 is the second entry from the server.
            val item = parent.getAdapter().getItem(position) as StoneFilterData.FilterItem
            itemType = item.code

            currentPage = 1
            hideWindow(filterWindow!!)
            refreshData()
        }

        flowClassify.setAdapter(object : FlowLayout.Adapter {
            override fun getCount(): Int {
                return if (stoneFilterData == null) {
                    0
                } else stoneFilterData!!.stoneClassifyList.size
            }

            override fun getView(parent: FlowLayout, position: Int): View {
                val itemView = createView(R.layout.item_flow)
                val tvFlow = itemView.findViewById<TextView>(R.id.tvFlow)
                tvFlow.text = stoneFilterData!!.stoneClassifyList[position].name
                return itemView
            }

            override fun getItem(position: Int): Any {
                return stoneFilterData!!.stoneClassifyList[position]
            }
        })

        // The space page has two levels: a parent row and a sub-row that depends on the chosen
        // parent.
        val flowSpace = filterViewTwo!!.findViewById<FlowLayout>(R.id.flowSpace)
        val flowSubSpace = filterViewTwo!!.findViewById<FlowLayout>(R.id.flowSubSpace)
        val tvAllSpace = filterViewTwo!!.findViewById<TextView>(R.id.tvAll)

        // Clears both space values and empties the sub-row before reloading.
        tvAllSpace.setOnClickListener { view ->
            tvAllSpace.isSelected = true
            flowSpace.check(-1)
            flowSubSpace.removeAllViews()
            space = ""
            space1 = ""
            currentPage = 1
            hideWindow(filterWindow!!)
            refreshData()
        }
        // Entries here wrap their display item in space, unlike the flat lists of the other pages.
        val first2 = stoneFilterData!!.spaceList.removeAt(0)
        tvAllSpace.text = first2.space.name
        tvAllSpace.isSelected = true
        // A parent pick only swaps the sub-row to that parent's subSpaceList; nothing reloads
        // until a sub item is picked.
        flowSpace.setOnItemClickListener { parent, position ->
            flowSpace.check(position)
            tvAllSpace.isSelected = false
            val data = stoneFilterData!!.spaceList[position]
            // A new adapter for each parent pick, built over that parent's data captured here.
            flowSubSpace.setAdapter(object : FlowLayout.Adapter {
                override fun getCount(): Int {
                    return data.subSpaceList.size
                }

                override fun getView(parent: FlowLayout, position: Int): View {
                    val itemView = createView(R.layout.item_flow_sub)
                    val tvFlow = itemView.findViewById<TextView>(R.id.tvFlow)
                    tvFlow.text = data.subSpaceList[position].name


                    return itemView
                }

                override fun getItem(position: Int): StoneFilterData.FilterItem {
                    return data.subSpaceList[position]
                }
            })
        }
        // A sub item sets space1 from its code and reloads page 1.
        flowSubSpace.setOnItemClickListener { parent, position ->
            flowSubSpace.check(position)
            tvAllSpace.isSelected = false
            val item =
                flowSubSpace.getAdapter().getItem(position) as StoneFilterData.FilterItem
            space1 = item.code
            currentPage = 1
            hideWindow(filterWindow!!)
            refreshData()
        }
        flowSpace.setAdapter(object : FlowLayout.Adapter {
            override fun getCount(): Int {
                return stoneFilterData!!.spaceList.size
            }

            override fun getView(parent: FlowLayout, position: Int): View {
                val itemView = createView(R.layout.item_flow_parent)
                val tvFlow = itemView.findViewById<TextView>(R.id.tvFlow)
                tvFlow.text = stoneFilterData!!.spaceList[position].space.name
                return itemView
            }

            override fun getItem(position: Int): Any {
                return stoneFilterData!!.spaceList[position]
            }
        })


        // The style page follows the classify pattern and sets dStyle.
        val flowStyle = filterViewThree!!.findViewById<FlowLayout>(R.id.flowStyle)
        val tvAllStyle = filterViewThree!!.findViewById<TextView>(R.id.tvAll)

        tvAllStyle.setOnClickListener { view ->
            tvAllStyle.isSelected = true
            flowStyle.check(-1)
            dStyle = ""
            currentPage = 1
            hideWindow(filterWindow!!)
            refreshData()
        }
        // The removed first entry only names the "all" button; it is not kept.
        tvAllStyle.text = stoneFilterData!!.decorateStyleList.removeAt(0).name
        tvAllStyle.isSelected = true
        // Stores the chosen item's code in dStyle; "all" sets it back to "".
        flowStyle.setOnItemClickListener { parent, position ->
            tvAllStyle.isSelected = false
            parent.check(position)
            val item = parent.getAdapter().getItem(position) as StoneFilterData.FilterItem
            dStyle = item.code
            currentPage = 1
            hideWindow(filterWindow!!)
            refreshData()
        }
        flowStyle.setAdapter(object : FlowLayout.Adapter {
            override fun getCount(): Int {
                return stoneFilterData!!.decorateStyleList.size
            }

            override fun getView(parent: FlowLayout, position: Int): View {
                val itemView = createView(R.layout.item_flow)
                val tvFlow = itemView.findViewById<TextView>(R.id.tvFlow)
                tvFlow.text = stoneFilterData!!.decorateStyleList[position].name
                return itemView
            }

            override fun getItem(position: Int): Any {
                return stoneFilterData!!.decorateStyleList[position]
            }
        })

        // The price page follows the same pattern and sets priceRank.
        val flowPrice = filterViewFour!!.findViewById<FlowLayout>(R.id.flowPrice)
        val tvAllPrice = filterViewFour!!.findViewById<TextView>(R.id.tvAll)

        tvAllPrice.setOnClickListener { view ->
            tvAllPrice.isSelected = true
            flowPrice.check(-1)
            priceRank = ""
            currentPage = 1
            hideWindow(filterWindow!!)
            refreshData()
        }
        // As on the other pages, the remaining entries start at position 0 in the flow.
        tvAllPrice.text = stoneFilterData!!.priceList.removeAt(0).name
        tvAllPrice.isSelected = true
        // Stores the chosen price code in priceRank and reloads from page 1 with the popup closed.
        flowPrice.setOnItemClickListener { parent, position ->
            tvAllPrice.isSelected = false
            parent.check(position)
            val item = parent.getAdapter().getItem(position) as StoneFilterData.FilterItem
            priceRank = item.code
            currentPage = 1
            hideWindow(filterWindow!!)
            refreshData()
        }
        flowPrice.setAdapter(object : FlowLayout.Adapter {
            override fun getCount(): Int {
                return stoneFilterData!!.priceList.size
            }

            override fun getView(parent: FlowLayout, position: Int): View {
                val itemView = createView(R.layout.item_flow)
                val tvFlow = itemView.findViewById<TextView>(R.id.tvFlow)
                tvFlow.text = stoneFilterData!!.priceList[position].name
                return itemView
            }

            override fun getItem(position: Int): Any {
                return stoneFilterData!!.priceList[position]
            }
        })
    }
}
