/*
 * Shows recommended products in a two-column staggered grid, fetched ten per page, with
 * pull-to-refresh, load-more and tap-to-open. init wires the views and listeners. Refresh goes
 * through lazyLoad, which draws a new random value, and load-more goes through loadMore; both call
 * loadData. loadData updates the adapter using the inherited paging state mCurrentPage and
 * isLoadMore.
 */
package com.rs.yunstone.fragment

import android.view.View
import cc.taylorzhang.singleclick.determineTriggerSingleClick
import com.rs.yunstone.adapters.HomePageProductAdapter
import com.rs.yunstone.databinding.FragmentHomePageListBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.RecommendedCommodityData
import com.rs.yunstone.tpl.BaseBrvahFragment
import com.rs.yunstone.view.StaggeredGridLayoutDecoration
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.util.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomePageProductFragment : BaseBrvahFragment<FragmentHomePageListBinding>() {
    private lateinit var productAdapter: HomePageProductAdapter

    // Random value sent with every product request; renewed on each refresh
    private var along = 0

    override fun init() {
        binding.flProgress.visibility = View.VISIBLE
        binding.swipeTarget.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        productAdapter = HomePageProductAdapter()
        binding.swipeTarget.addItemDecoration(StaggeredGridLayoutDecoration())
        binding.swipeTarget.adapter = productAdapter
        binding.swipeLayout.setOnRefreshListener { lazyLoad() }
        productAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        productAdapter.setOnItemClickListener { _, view, position ->
            view.determineTriggerSingleClick {
                // Opens a web screen with the tapped item's WindowParams.
                startWebActivity(productAdapter.getItem(position).WindowParams)
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // nextInt(10000) yields 0 to 9999.
        along = Random().nextInt(10000)
        loadData()
    }

    override fun loadMore() {
        super.loadMore()
        loadData()
    }

    private fun loadData() {
        val subscriber = object : CallBack<List<RecommendedCommodityData>>() {
            override fun _onError(errorMsg: String) {
                binding.swipeLayout.isRefreshing = false
                if (isLoadMore) {
                    // After a failed load-more, the page counter drops back by one before the
                    // adapter shows the failed state.
                    mCurrentPage--
                    productAdapter.loadMoreModule.loadMoreFail()
                } else {
                    // A failed first load or refresh only hides the full-screen progress and
                    // leaves the list as it was.
                    binding.flProgress.visibility = View.GONE
                }
            }

            override fun onNext(data: List<RecommendedCommodityData>) {
                binding.swipeLayout.isRefreshing = false
                binding.flProgress.visibility = View.GONE
                val list = ArrayList<RecommendedCommodityData>()
                list.addAll(data)
                for (item in list) {
                    // Each item is tagged with dataType 1 before it reaches the adapter.
                    item.dataType = 1
                }
                // Page 1 replaces the whole list. Later pages append, except that an empty
                // load-more page ends paging: for example, page 3 returning 0 items calls
                // loadMoreEnd.
                if (mCurrentPage == 1) {
                    productAdapter.setList(list)
                } else {
                    if (isLoadMore && list.size == 0) {
                        productAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        productAdapter.addData(list)
                        productAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
        addRequest(subscriber)
        // Asks for page mCurrentPage, size 10, with along. The network runs on the io scheduler,
        // and callbacks run on the main thread because they touch views.
        HttpUtil.getUtil().getService(HomeService::class.java)
            .getProducts(mCurrentPage, 10, along)
            .flatMap(Transformer<List<RecommendedCommodityData>>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomePageProductFragment {
            return HomePageProductFragment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.RefreshHomePagerListEvent) {
        // Refreshes only once data has been loaded before, so the event never starts the
        // fragment's first load.
        if (mHaveLoadData) {
            binding.flProgress.visibility = View.VISIBLE
            lazyLoad()
        }
    }
}
