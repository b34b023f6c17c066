/*
 * Runs keyword searches for points of interest through the AMap PoiSearch service and shows the
 * results in a paging list. doSearch stores the keyword, goes back to page 0 and starts an
 * asynchronous search. Each time the list asks to preload, the page number goes up and the same
 * keyword is searched again. Results arrive in onPoiSearched, which drops any response that does
 * not match the latest query, replaces the list for page 0 and appends later pages. It switches
 * preloading off when a page brings nothing, and a tapped item goes to the hosting
 * PickLocationActivity.
 */
package com.rs.yunstone.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.rs.yunstone.R
import com.rs.yunstone.adapters.LocationAdapter
import com.rs.yunstone.controller.PickLocationActivity
import com.rs.yunstone.databinding.FragmentSearchLocationBinding
import com.rs.yunstone.tpl.ViewBindingFragment

/**
 * Searches POIs by keyword and lists the results page by page.
 */
class SearchLocationFragment : ViewBindingFragment<FragmentSearchLocationBinding>(),
    PoiSearch.OnPoiSearchListener {
    private var locationAdapter: LocationAdapter? = null

    /**
     * The keyword is kept so that preload requests can repeat the last search with only the page
     * changed.
     */
    private var searchText: String? = null

    var city: String? = null
    /**
     * The query is rebuilt on every search, so it always describes the most recent request sent.
     */
    private var query: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null
    private var poiResult: PoiResult? = null
    private var poiItems: ArrayList<PoiItem>? = null
    /**
     * Zero-based page number that is sent as pageNum. Zero means the list is replaced, and any
     * higher value means results are appended.
     */
    private var currentPage = 0
    override fun init() {
        city = requireArguments().getString("city")
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        locationAdapter = LocationAdapter(mContext, null) { poiItem ->
            (lifecycleActivity as PickLocationActivity?)!!.onPoiItemClick(poiItem)
        }
        // Preloading only moves the page forward. For example, after doSearch the first preload
        // asks for page 1 and the next one asks for page 2, both for the same keyword.
        binding.recyclerView.setOnPreloadListener { i: Int ->
            currentPage++
            doSearchPoi()
        }
        binding.recyclerView.adapter = locationAdapter
    }


    override fun onPoiSearched(poiResult: PoiResult, errorCode: Int) {
        binding.recyclerView.reset()
        if (poiResult.query != null) {
            // A response that is not equal to the latest query is ignored, so a late reply to an
            // earlier keyword or page cannot mix into the list.
            if (poiResult.query == query) {
                this.poiResult = poiResult

                poiItems = poiResult.pois
                val suggestionCitys = poiResult.searchSuggestionCitys
                // A first page with no items clears the list, so results from the previous keyword
                // do not stay on screen.
                if (currentPage == 0 && poiItems.isNullOrEmpty()) locationAdapter!!.setData(ArrayList())

                if (poiItems != null && poiItems!!.size > 0) {

                    if (currentPage == 0) {
                        locationAdapter!!.setData(poiItems)
                    } else {
                        locationAdapter!!.addList(poiItems)
                    }
                    binding.recyclerView.setPreloadEnable(true)
                } else if (suggestionCitys != null && suggestionCitys.size > 0) {
                    // When the service offers suggestion cities instead of items, paging stops
                    // without a toast.
                    binding.recyclerView.setPreloadEnable(false)
                } else {
                    // The error code is formatted into the not-found message.
                    val string = getString(R.string.find_nothing_around)
                    val msg = String.format(string, errorCode)
                    toast(msg)
                    binding.recyclerView.setPreloadEnable(false)
                }
            }
        } else {
            val string = getString(R.string.find_nothing_around)
            val msg = String.format(string, errorCode)
            toast(msg)
            binding.recyclerView.setPreloadEnable(false)
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem, errorCode: Int) {

    }

    /**
     * 执行搜索
     */
    fun doSearch(content: String?) {
        searchText = content
        currentPage = 0
        doSearchPoi()
    }

    private fun doSearchPoi() {
        // Each call builds a new query and a new PoiSearch with this fragment as the listener, and
        // that listener receives the result in onPoiSearched.
        query = PoiSearch.Query(searchText, "", "")// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query!!.pageSize = 20// 设置每页最多返回多少条poiitem
        query!!.pageNum = currentPage// 设置查询页码

        poiSearch = PoiSearch(mContext, query)
        poiSearch!!.setOnPoiSearchListener(this)
        poiSearch!!.searchPOIAsyn()
    }

    companion object {
        @JvmStatic
        fun newFragment(city: String?): SearchLocationFragment {
            val fragment = SearchLocationFragment()
            val args = Bundle()
            args.putString("city", city)
            fragment.arguments = args
            return fragment
        }
    }
}
