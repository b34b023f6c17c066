/*
 * Shows stones from the home service in a two-column staggered grid, loaded ten at a time and
 * filtered by a color and a type chosen in a drop-down popup. init builds the popup first, then
 * the list and its listeners; lazyLoad then picks a random value and fetches the first page and
 * the filter definitions. Pull-to-refresh, a filter choice and a refresh event all go through
 * loadData. That call reads the shared state (mCurrentPage, along, stoneColor, stoneType), so
 * filters must be stored before it runs. Tab labels and arrow icons are redrawn from stoneColor
 * and stoneType whenever the popup opens, switches tab, selects or closes.
 */
package com.rs.yunstone.fragment

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cc.taylorzhang.singleclick.determineTriggerSingleClick
import com.rs.yunstone.R
import com.rs.yunstone.adapters.HomePageStoneListAdapter
import com.rs.yunstone.databinding.FragmentHomePageStoneBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.HomePageStoneDetailData
import com.rs.yunstone.model.HomePageStoneWrapData
import com.rs.yunstone.model.StoneFilterWrapData
import com.rs.yunstone.tpl.BaseBrvahFragment
import com.rs.yunstone.util.Logger
import com.rs.yunstone.view.StaggeredGridLayoutDecoration
import com.rs.yunstone.view.StoneFilterPopWindow
import java.util.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomePageStoneFragment : BaseBrvahFragment<FragmentHomePageStoneBinding>() {

    /**
     * Random value in 0..9999 sent with every page request. It changes only when lazyLoad runs, so
     * refresh, filter and load-more requests in one session all send the same value.
     */
    private var along: Int = 0
    private lateinit var stoneAdapter: HomePageStoneListAdapter
    /**
     * Selected color code; null means no color filter. It also picks the "selected" or "normal"
     * arrow icon.
     */
    private var stoneColor: String? = null
    /**
     * Selected type code; null means no type filter.
     */
    private var stoneType: String? = null
    /**
     * Created in initPopup, which init calls first; getStoneFilterData and the tab clicks use it
     * and would fail on an uninitialized lateinit before then.
     */
    private lateinit var stoneFilterPopWindow: StoneFilterPopWindow

    companion object {
        @JvmStatic
        fun newInstance(): HomePageStoneFragment {
            return HomePageStoneFragment()
        }
    }

    override fun init() {
        initPopup()
        binding.flProgress.visibility = View.VISIBLE
        binding.swipeTarget.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        stoneAdapter = HomePageStoneListAdapter()
        binding.swipeTarget.addItemDecoration(StaggeredGridLayoutDecoration())
        binding.swipeTarget.adapter = stoneAdapter
        // Pull-to-refresh keeps the current filters and along value.
        binding.swipeLayout.setOnRefreshListener {
            resetRefreshParams()
            loadData()
        }
        stoneAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
        stoneAdapter.setOnItemClickListener { _, view, position ->
            view.determineTriggerSingleClick {
                val stoneData = stoneAdapter.getItem(position)
                if (stoneData.type == 0) {
                    startWebActivity(stoneData.windowParams)
                } else {
                    EventBus.getDefault().post(Events.Jump2DiscoveryPageEvent(0))
                }
            }
        }
        binding.llColors.setOnClickListener {
           showStoneFilterWindow(0)
        }
        binding.llTypes.setOnClickListener {
            showStoneFilterWindow(1)
        }
    }

    private fun initPopup() {
        stoneFilterPopWindow = StoneFilterPopWindow(mContext!!)
        stoneFilterPopWindow.setPopupGravity(Gravity.BOTTOM)
        stoneFilterPopWindow.setAlignBackground(true)
        val location = IntArray(2)
        binding.llTop.getLocationOnScreen(location)
        // Offsets the popup mask by the screen y of the filter bar.
        stoneFilterPopWindow.setMaskOffsetY(location[1])
        stoneFilterPopWindow.setOutSideTouchable(true)
        stoneFilterPopWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                // Once the popup closes, both arrows point down again, drawn as "selected" when
                // that filter is set.
                binding.ivColors.setImageResource(if (stoneColor == null) R.drawable.icon_down_normal else R.drawable.icon_down_selected)
                binding.ivTypes.setImageResource(if (stoneType != null) R.drawable.icon_down_selected else R.drawable.icon_down_normal)
            }
        })
        stoneFilterPopWindow.setOnCodeSelectedListener(object : StoneFilterPopWindow.CodeSelectedListener{
            override fun onCodeSelected(code: String?, name: String, selectedIndex: Int) {
                Logger.debug("选中code=${code} name=${name} selectedIndex=${selectedIndex}")
                //返回顶部
                binding.swipeTarget.scrollToPosition(0)
                // selectedIndex 0 is the color tab and anything else is the type tab. A null code
                // clears that filter, so the label goes back to its default text and gray color.
                if (selectedIndex == 0) {
                    stoneColor = code
                    binding.tvColors.text = if (code == null) "色系" else name
                    binding.tvColors.setTextColor(ContextCompat.getColor(mContext!!, if (code == null) R.color.gray_969 else R.color.main_color))
                    binding.ivColors.setImageResource(if (code == null)  R.drawable.icon_down_normal else R.drawable.icon_down_selected)
                } else {
                    stoneType = code
                    binding.tvTypes.text = if (code == null) "类型" else name
                    binding.tvTypes.setTextColor(ContextCompat.getColor(mContext!!, if (code == null) R.color.gray_969 else R.color.main_color))
                    binding.ivTypes.setImageResource(if (code == null)  R.drawable.icon_down_normal else R.drawable.icon_down_selected)
                }
                // Changing a filter reloads from scratch, so the list never mixes results from two
                // filter sets.
                resetRefreshParams()
                loadData()
            }
        })
        stoneFilterPopWindow.setDelegateOutSideTouch(object : StoneFilterPopWindow.DelegateOutSideTouch{
            override fun onOutSideTouch(
                event: MotionEvent?,
                touchInBackground: Boolean,
                isPressed: Boolean
            ): Boolean {
                // A touch inside the filter bar neither dismisses nor is consumed, so tapping the
                // other tab reaches showStoneFilterWindow and switches content. A touch in the
                // list dismisses and returns true, which keeps it from reaching the list. Any
                // other touch dismisses and returns false.
                if (!isTouchPointInView(binding.llTop, event!!.x.toInt(), event.y.toInt())) {
                    if (isTouchPointInView(binding.swipeLayout, event.x.toInt(), event.y.toInt())) {
                        stoneFilterPopWindow.dismiss()
                        return true
                    } else {
                        stoneFilterPopWindow.dismiss()
                    }
                }
                return false
            }
        })
    }

    /**
     * index 0 is colors and 1 is types. The tapped tab's arrow points up and the other's points
     * down.
     */
    private fun showStoneFilterWindow(index: Int) {
        when(index) {
            0 -> {
                binding.ivColors.setImageResource(if (stoneColor == null) R.drawable.icon_up_normal else R.drawable.icon_up_selected)
                binding.ivTypes.setImageResource(if (stoneType != null) R.drawable.icon_down_selected else R.drawable.icon_down_normal)
            }
            1 -> {
                binding.ivColors.setImageResource(if (stoneColor != null) R.drawable.icon_down_selected else R.drawable.icon_down_normal)
                binding.ivTypes.setImageResource(if (stoneType != null) R.drawable.icon_up_selected else R.drawable.icon_up_normal)
            }
        }
        // An open popup only swaps its content, so switching tabs does not close and reopen it.
        if (stoneFilterPopWindow.isShowing) {
            stoneFilterPopWindow.changeData(index)
        } else {
            stoneFilterPopWindow.showPopupWindow(binding.llTop as View, index)
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Drawn fresh on each lazyLoad, including the one triggered by the refresh event.
        along = Random().nextInt(10000)
        loadData()
        getStoneFilterData()
    }

    override fun loadMore() {
        super.loadMore()
        loadData()
    }

    private fun loadData() {
        val subscriber = object : CallBack<HomePageStoneWrapData>(){
            override fun onNext(data: HomePageStoneWrapData) {
                binding.swipeLayout.isRefreshing = false
                binding.flProgress.visibility = View.GONE
                val list = arrayListOf<HomePageStoneDetailData>()
                list.addAll(data.list)
                // Page 1 replaces the whole list; later pages append. For example, a first page of
                // 10 stones becomes 11 rows, because a type-1 item is inserted at position 1. An
                // empty first page shows the empty view and gets no inserted item.
                if (mCurrentPage == 1) {
                    if (list.size == 0) {
                        binding.llEmpty.visibility = View.VISIBLE
                    } else {
                        binding.llEmpty.visibility = View.GONE
                        list.add(1, HomePageStoneDetailData().setType(1))
                    }
                    stoneAdapter.setList(list)
                } else {
                    // An empty page during load-more ends paging. A later page that is not a
                    // load-more is appended and marked complete, even when empty.
                    if (isLoadMore && list.size == 0) {
                        stoneAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        stoneAdapter.addData(list)
                        stoneAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }

            // A failed load-more steps mCurrentPage back by one, so the next attempt asks for the
            // same page. Any other failure just hides the progress view and keeps the current
            // rows.
            override fun _onError(errorMsg: String) {
                binding.swipeLayout.isRefreshing = false
                if (isLoadMore) {
                    mCurrentPage--
                    stoneAdapter.loadMoreModule.loadMoreFail()
                } else {
                    binding.flProgress.visibility = View.GONE
                }
            }
        }
        addRequest(subscriber)
        // Sends the page number, a page size of 10, along and the two filters, which are null when
        // unset. Callbacks are observed on the main thread because they update views.
        HttpUtil.getUtil().getService(HomeService::class.java)
            .getStones(mCurrentPage, 10, along, stoneColor, stoneType)
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Filter definitions are fetched on each lazyLoad and handed to the popup. Errors are ignored,
     * so the popup keeps whatever data it already had.
     */
    private fun getStoneFilterData() {
        val subscriber = object : CallBack<StoneFilterWrapData>(){
            override fun onNext(data: StoneFilterWrapData) {
                stoneFilterPopWindow.setData(data)
            }

            override fun _onError(errorMsg: String) {
            }

        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(HomeService::class.java)
            .getBaseDefinedData()
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Tests the point against the view's on-screen rectangle built from its measured size, edges
     * included. For example, a view at left 0, top 200 measuring 1080 by 120 accepts y from 200 to
     * 320.
     */
    fun isTouchPointInView(view: View, x: Int, y: Int): Boolean {
        val leftTop = IntArray(2)
        view.getLocationOnScreen(leftTop)
        val left = leftTop[0]
        val top = leftTop[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y >= top && y <= bottom && x >= left && x <= right
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.RefreshHomePagerListEvent) {
        // Skipped until the first load has happened. After that, the progress view shows and
        // lazyLoad draws a new along value and reloads both the stones and the filter data.
        if (mHaveLoadData) {
            binding.flProgress.visibility = View.VISIBLE
            lazyLoad()
        }
    }
}
