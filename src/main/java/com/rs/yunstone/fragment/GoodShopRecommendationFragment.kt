/*
 * Paged shop list loaded from HomeService.getShopsInfo. lazyLoad and pull-to-refresh draw a new
 * random value and restart at page 1; search and clear restart at page 1 with the same value; the
 * adapter's load-more asks for the next page. Every response goes through one callback, whose
 * handling depends on isLoadMore, set just before each request.
 */
package com.rs.yunstone.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.GoodShopRecommendationAdapter
import com.rs.yunstone.databinding.FragmentCommonShopListBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.model.ShopListData
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.util.dp
import com.rs.yunstone.view.CommonSpaceDecoration
import java.util.Random
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Recommended shops, each with a grid of its stones, for the search types other than "scan" and
 * "nonscan". Same list, paging (10 per page) and search as CommonShopFragment, without its sort
 * header.
 */
class GoodShopRecommendationFragment : ViewBindingFragment<FragmentCommonShopListBinding>() {

    /**
     * Random value from 0 to 9999, sent with every request. It changes only in lazyLoad, so the
     * pages fetched after one refresh share it.
     */
    private var along = 0
    private lateinit var shopAdapter: GoodShopRecommendationAdapter
    /**
     * Page number sent to the server, starting at 1.
     */
    private var mCurrentPage = 1
    /**
     * Tells the callback whether to replace the list or append to it.
     */
    private var isLoadMore = false
    private var searchText: String? = null
    private var searchType = ""

    override fun init() {
        initTitleBar(binding.titleBar)
        arguments?.getString("searchType")?.let {
            searchType = it
        }
        binding.tvTitle.text = "好店推荐"
        binding.headerContainer.visibility = View.GONE
        // The full-screen progress stays until the first response or a failed first page.
        binding.flProgress.flProgress.visibility = View.VISIBLE
        binding.btnTitleLeft.setOnClickListener { lifecycleActivity?.finish() }
        binding.swipeTarget.layoutManager = LinearLayoutManager(mContext)
        shopAdapter = GoodShopRecommendationAdapter()
        // Both the shop body and the enter button report through the child listener, which opens
        // the same shop link.
        shopAdapter.addChildClickViewIds(R.id.constraintLayout, R.id.tvEnterShop)
        shopAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        shopAdapter.setOnItemChildClickListener { adapter, _, position ->
            val shopData = adapter.getItem(position) as ShopListData
            startWebActivity(shopData.shopLink)
        }
        binding.swipeTarget.addItemDecoration(CommonSpaceDecoration(15.dp.toInt(), 10.dp.toInt(), 15.dp.toInt(), 0.dp.toInt()))
        binding.swipeTarget.adapter = shopAdapter
        binding.swipeLayout.setOnRefreshListener {
            lazyLoad()
        }
        binding.btnSearch.setOnClickListener {
            val text = binding.etSearchView.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(text)) {
                toast(getString(R.string.please_insert_search_key))
                return@setOnClickListener
            }
            searchText = text
            hideKeyBord()
            refreshData()
        }
        binding.icClearEdit.setOnClickListener {
            binding.etSearchView.setText("")
            // Reloads only when a search was in effect; clearing a field with no search just
            // empties it.
            if (!TextUtils.isEmpty(searchText)) {
                searchText = null
                refreshData()
            }
        }
        // Unlike the button, any editor action searches, even with empty text, which sets
        // searchText to an empty string rather than null.
        binding.etSearchView.setOnEditorActionListener { _, _, _ ->
            searchText = binding.etSearchView.text.toString().trim { it <= ' ' }
            hideKeyBord()
            refreshData()
            true
        }
    }

    private fun refreshData() {
        isLoadMore = false
        mCurrentPage = 1
        loadData()
    }

    private fun loadMore() {
        isLoadMore = true
        // Advances the page before the request; _onError steps it back, so the next attempt asks
        // for the same page.
        ++mCurrentPage
        loadData()
    }

    override fun lazyLoad() {
        along = Random().nextInt(10000)
        refreshData()
    }

    private fun loadData() {
        val callBack = object : CallBack<List<ShopListData>>() {
            override fun onNext(dataList: List<ShopListData>) {
                binding.flProgress.flProgress.visibility = View.GONE
                binding.swipeLayout.isRefreshing = false
                // A refresh replaces the list even when the result is empty. During load-more, an
                // empty page ends paging.
                if (!isLoadMore) {
                    shopAdapter.setList(dataList)
                } else if (dataList.isEmpty()) {
                    shopAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    shopAdapter.addData(dataList)
                    shopAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            override fun _onError(errorMsg: String) {
                if (isLoadMore) {
                    // Only a failed load-more keeps the current list; it marks the load-more row
                    // as failed.
                    mCurrentPage--
                    shopAdapter.loadMoreModule.loadMoreFail()
                } else {
                    binding.flProgress.flProgress.visibility = View.GONE
                }
                binding.swipeLayout.isRefreshing = false
            }
        }
        addRequest(callBack)
        // Requests 10 shops per page with the current page, random value, search type and search
        // text. The network call runs on an IO thread and the callback on the main thread.
        HttpUtil.getUtil().getService(HomeService::class.java)
            .getShopsInfo(mCurrentPage, 10, along, 0, searchType, 0, searchText)
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callBack)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Closes the hosting activity after the base handling.
        lifecycleActivity?.finish()
    }

    companion object {
        fun newInstance(searchType: String): Fragment {
            val bundle = Bundle()
            bundle.putString("searchType", searchType)
            val fragment = GoodShopRecommendationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
