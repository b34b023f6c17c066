/*
 * Shows a paged list of market entries from HomeService.getMarkets, with pull-to-refresh and
 * load-more. Refresh and RefreshHomePagerListEvent go through lazyLoad, which draws a new along
 * value, while loadMore keeps it; both then call loadData. The callback chooses replace, append or
 * end-of-list from the isRefresh and isLoadMore flags, which this class reads but never sets. init
 * must run first because it creates the adapter the callbacks use.
 */
package com.rs.yunstone.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cc.taylorzhang.singleclick.determineTriggerSingleClick
import com.rs.yunstone.R
import com.rs.yunstone.adapters.HomePageMarketListAdapter
import com.rs.yunstone.databinding.FragmentHomePageListBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.MarketData
import com.rs.yunstone.tpl.BaseBrvahFragment
import com.rs.yunstone.util.dp
import com.rs.yunstone.view.CommonSpaceDecoration
import java.util.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 首页大板市场Fragment
 */
class HomePageLargeBoardMarketFragment : BaseBrvahFragment<FragmentHomePageListBinding>() {

        private lateinit var marketListAdapter: HomePageMarketListAdapter

        companion object{
            /**
             * Attaches an empty Bundle, so arguments is never null on a fresh instance.
             */
            fun newInstance():Fragment{
                val bundle=Bundle()
                val fragment=HomePageLargeBoardMarketFragment()
                fragment.arguments=bundle
                return fragment
            }
        }

    override fun init() {
        binding.flProgress.visibility=View.VISIBLE
        binding.swipeTarget.layoutManager=LinearLayoutManager(mContext)
        marketListAdapter = HomePageMarketListAdapter()
        // tvEnterShop is registered for child clicks, but this class sets no child-click listener.
        marketListAdapter.addChildClickViewIds(R.id.tvEnterShop)
        binding.swipeLayout.setOnRefreshListener { lazyLoad() }
        marketListAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        // Casts the tapped item to MarketData and opens its marketLink, inside
        // determineTriggerSingleClick.
        marketListAdapter.setOnItemClickListener { adapter, view, position ->
            view.determineTriggerSingleClick {
                startWebActivity((adapter.getItem(position) as MarketData).marketLink)
            }
        }
        binding.swipeTarget.addItemDecoration(CommonSpaceDecoration(15.dp.toInt(),
            10.dp.toInt(),15.dp.toInt(),0.dp.toInt()))
        binding.swipeTarget.adapter=marketListAdapter
    }

    /**
     * Random value from 0 to 9999, set only in lazyLoad, so every page fetched by loadMore reuses
     * the value of the last refresh.
     */
    private var along = 0
    override fun loadMore() {
        super.loadMore()
        loadData()
    }
    override fun lazyLoad() {
        super.lazyLoad()
        along = Random().nextInt(10000)
        loadData()
    }

    private fun loadData() {
        val subscriber = object : CallBack<List<MarketData>>() {
            public override fun onNext(dataList: List<MarketData>) {
                // Both the swipe spinner and the progress overlay are hidden on any success,
                // whatever branch follows.
                binding.swipeLayout.isRefreshing = false
                binding.flProgress.visibility = View.GONE
                val list = ArrayList<MarketData>()
                list.addAll(dataList)
                if (isRefresh) {
                    marketListAdapter.setList(list)
                } else if (isLoadMore && list.size == 0) {
                    marketListAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    marketListAdapter.addData(list)
                    marketListAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            override fun _onError(errorMsg: String?) {
                binding.swipeLayout.isRefreshing = false
                // A failed load-more decrements mCurrentPage before marking the load failed; a
                // failed refresh only hides the overlay.
                if (isLoadMore) {
                    mCurrentPage--
                    marketListAdapter.loadMoreModule.loadMoreFail()
                } else {
                    binding.flProgress.visibility = View.GONE
                }
            }
        }
        addRequest(subscriber)
        // Asks for page mCurrentPage with 10 items and the current along, unwraps the result
        // through Transformer, calls on the IO scheduler and returns to the main thread so the
        // callbacks can touch views.
        HttpUtil.getUtil().getService(HomeService::class.java)
            .getMarkets(mCurrentPage, 10, along)
            .flatMap(Transformer<List<MarketData>>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.RefreshHomePagerListEvent) {
        // Ignored until the fragment has loaded once; later events show the overlay and reload
        // with a new along.
        if (mHaveLoadData){
            binding.flProgress.visibility= View.VISIBLE
            lazyLoad()
        }
    }
}
