/*
 * Shows a two-column staggered grid of non-scanned items from HomeService.GetNonScanGoods, with
 * paging and pull-to-refresh. onNext does not touch the adapter: it hands the items to
 * NonScanPictureSizeGetService, and the grid changes only when an ArrayList<NonScanData> event
 * reaches onEvent on the main thread, so the spinners stay up until then. lazyLoad draws a new
 * along value and loadMore keeps it, both building the same body in loadData. The first page gets
 * an extra entry of item type 1 that opens the discovery page instead of a web page.
 */
package com.rs.yunstone.fragment

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cc.taylorzhang.singleclick.determineTriggerSingleClick
import com.rs.yunstone.adapters.HomePageNonScannedAdapter
import com.rs.yunstone.databinding.FragmentHomePageListBinding
import com.rs.yunstone.helper.NonScanPictureSizeGetService
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.NonScanData
import com.rs.yunstone.tpl.BaseBrvahFragment
import com.rs.yunstone.util.Logger
import com.rs.yunstone.view.StaggeredGridLayoutDecoration
import java.util.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 首页非扫描图片界面
 */
class HomePageNonScannedFragment : BaseBrvahFragment<FragmentHomePageListBinding>() {

    private lateinit var nonScannedAdapter: HomePageNonScannedAdapter

    companion object {
        @JvmStatic
        fun newInstance(): HomePageNonScannedFragment = HomePageNonScannedFragment()
    }

    override fun init() {
        binding.flProgress.visibility=View.VISIBLE
        val gridLayoutManager= StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        // Lets the layout manager move items between the two columns to fill gaps left by uneven
        // item heights.
        gridLayoutManager.gapStrategy= StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        binding.swipeTarget.layoutManager=gridLayoutManager
        nonScannedAdapter = HomePageNonScannedAdapter()
        binding.swipeTarget.addItemDecoration(StaggeredGridLayoutDecoration())
        binding.swipeTarget.adapter=nonScannedAdapter
        binding.swipeLayout.setOnRefreshListener { lazyLoad() }
        nonScannedAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        nonScannedAdapter.setOnItemClickListener { _, view, position ->
            view.determineTriggerSingleClick {
                val itemType=nonScannedAdapter.getItem(position).itemType
                // Type 0 opens the item's WindowParams; any other type, including the inserted
                // type 1 entry, posts Jump2DiscoveryPageEvent(0).
                when(itemType){
                    0->{//正常样式
                        val data=nonScannedAdapter.getItem(position).WindowParams
                        startWebActivity(data)
                    }
                    else->{//发现页面
                        EventBus.getDefault().post(Events.Jump2DiscoveryPageEvent(0))
                    }
                }

            }
        }
    }


    override fun lazyLoad() {
        super.lazyLoad()
        along = Random().nextInt(10000)
        loadData()
    }

    override fun loadMore() {
        super.loadMore()
        loadData()
    }

    /**
     * Random value from 0 to 9999 drawn in lazyLoad and reused by loadMore, so all pages after one
     * refresh send the same value.
     */
    private var along = 0
    private fun loadData() {
        val subscriber = object : CallBack<List<NonScanData>>() {
            override fun _onError(errorMsg: String) {
                // The swipe spinner is cleared here because on success it is cleared only in
                // onEvent.
                binding.swipeLayout.isRefreshing = false
                // A failed load-more decrements mCurrentPage and marks the load failed; a failed
                // refresh only hides the overlay.
                if (isLoadMore) {
                    mCurrentPage--
                    nonScannedAdapter.loadMoreModule.loadMoreFail()
                } else {
                    binding.flProgress.visibility = View.GONE
                }
            }

            public override fun onNext(dataList: List<NonScanData>) {
                val list = ArrayList<NonScanData>()
                list.addAll(dataList)
                // The list is copied and passed to NonScanPictureSizeGetService; spinners and
                // adapter are left for onEvent(ArrayList<NonScanData>).
                NonScanPictureSizeGetService.starter(mContext,list)
            }
        }
        addRequest(subscriber)
        // Every filter field is sent as an empty string; only pageSize 10, pageIndex mCurrentPage
        // and along vary between calls.
        val body = SimpleRequest().addPair("searchTxt", "")
            .addPair("typeCode", "")
            .addPair("areaCode", "")
            .addPair("itemCode", "")
            .addPair("priceMin", "")
            .addPair("priceMax", "")
            .addPair("lengthMin", "")
            .addPair("lengthMax", "")
            .addPair("widthMin", "")
            .addPair("widthMax", "")
            .addPair("heightMin", "")
            .addPair("heightMax", "")
            .addPair("grain", "")
            .addPair("pageSize", 10)
            .addPair("pageIndex", mCurrentPage)
            .addPair("along", along)
            .build()

        HttpUtil.getUtil().getService(HomeService::class.java).GetNonScanGoods(body).flatMap(
            Transformer<List<NonScanData>>()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.RefreshHomePagerListEvent) {
        // Ignored until the fragment has loaded once; after that it shows the overlay and reloads
        // with a new along.
        if (mHaveLoadData) {
            binding.flProgress.visibility = View.VISIBLE
            lazyLoad()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(dataList :ArrayList<NonScanData>){
        Logger.debug("收到非扫描图片尺寸数据变更通知事件")
        binding.swipeLayout.isRefreshing=false
        binding.flProgress.visibility=View.GONE
        val list = ArrayList<NonScanData>()
        list.addAll(dataList)
        // Replace or append is chosen by mCurrentPage == 1 here, not by isRefresh as in the error
        // path.
        if (mCurrentPage==1){
            // A new NonScanData of item type 1 is the discovery entry; with 5 items it goes to
            // index 1, with none it goes to index 0 and is the only item.
            val data=NonScanData().setItemType(1)
            // 发现页入口放在第二个位置，列表不足时放在末尾
            list.add(minOf(1, list.size),data)
            nonScannedAdapter.setList(list)
        }else if (isLoadMore && list.size == 0){
            nonScannedAdapter.loadMoreModule.loadMoreEnd()
        }else{
            nonScannedAdapter.addData(list)
            nonScannedAdapter.loadMoreModule.loadMoreComplete()
        }
    }

}
