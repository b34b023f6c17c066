/*
 * Shows a paged, searchable list of shops in one of three modes, chosen by the "searchType"
 * argument, and opens a shop's link in a web page when its row is tapped. Each load path (first
 * lazy load, pull-to-refresh, sort tab, search, clear, load-more and the refresh event) sets
 * mCurrentPage and the shared isRefresh/isLoadMore flags, then calls loadData. loadData sends the
 * request to one of two HomeService endpoints. When the response arrives, the callback reads those
 * flags to decide whether to replace the list, append to it or end paging.
 */
package com.rs.yunstone.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.HomePageShopListAdapter
import com.rs.yunstone.databinding.FragmentCommonShopListBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.ShopListData
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.util.dp
import com.rs.yunstone.view.CommonSpaceDecoration
import java.util.ArrayList
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CommonShopFragment : ViewBindingFragment<FragmentCommonShopListBinding>() {

    /**
     * Random value from 0 to 9999, drawn again on every lazyLoad and sent unchanged with the
     * refresh, sort, search and load-more requests that follow.
     */
    private var along = 0
    /**
     * Sort tab index 0 to 3 as passed by sortData; shopType becomes 1 only for tab 3.
     */
    private var orderBy = 0
    private var shopType = 0
    private lateinit var shopListAdapter: HomePageShopListAdapter
    /**
     * Page numbers start at 1; non-append loads reset this to 1, loadMore raises it, and a failed
     * load-more lowers it again.
     */
    private var mCurrentPage = 1
    /**
     * These flags are read only when a response arrives, so a late response is handled by whatever
     * the most recent load call set.
     */
    private var isLoadMore = false
    private var isRefresh = false
    /**
     * Null means no search filter. hasClickSearchBtn marks that a search is applied, so clearing
     * the field knows it must reload the unfiltered list.
     */
    private var searchText: String? = null
    /**
     * Kept as "product" when the argument is missing.
     */
    private var searchType = "product"
    private var hasClickSearchBtn = false
    override fun init() {
        initTitleBar(binding.titleBar)
        arguments?.getString("searchType")?.let {
            searchType = it
        }
        binding.tvTitle.text = when (searchType) {
            "product" -> "产品速买"
            "nonscan" -> "优选拍照板"
            "scan" -> "海量供应商"
            else -> "产品速买"
        }
        // The sort header is shown only for "nonscan" and "scan"; the "product" endpoint takes no
        // sort order.
        binding.headerContainer.visibility = if (searchType == "product") View.GONE else View.VISIBLE
        // The overlay stays visible until the first response or error hides it.
        binding.flProgress.flProgress.visibility = View.VISIBLE
        binding.btnTitleLeft.setOnClickListener { lifecycleActivity?.finish() }
        binding.swipeTarget.layoutManager = LinearLayoutManager(mContext)
        shopListAdapter = HomePageShopListAdapter(searchType)
        // Only clicks on this child view reach the item-child listener below.
        shopListAdapter.addChildClickViewIds(R.id.constraintLayout)
        shopListAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        shopListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val shopData = adapter.getItem(position) as ShopListData
            when(view.id){
                R.id.constraintLayout ->{
                    startWebActivity(shopData.shopLink)
                }
            }
        }
        // Spacing is given in dp and converted to pixels.
        binding.swipeTarget.addItemDecoration(CommonSpaceDecoration(15.dp.toInt(), 10.dp.toInt(), 15.dp.toInt(), 0.dp.toInt()))
        binding.swipeTarget.adapter = shopListAdapter
        // Starts on the default tab, which matches orderBy 0.
        setSelectStatue(binding.sortHeader.tvDefault)
        binding.sortHeader.tvDefault.setOnClickListener {
            sortData(it, 0)
        }
        binding.sortHeader.tvPageViews.setOnClickListener {
            sortData(it, 1)
        }
        binding.sortHeader.tvArea.setOnClickListener {
            sortData(it, 2)
        }
        binding.sortHeader.tvVipShop.setOnClickListener {
            sortData(it, 3)
        }
        // Pull-to-refresh goes through lazyLoad, so it draws a new along value, unlike a search
        // refresh.
        binding.swipeLayout.setOnRefreshListener {
            lazyLoad()
        }

        binding.btnSearch.setOnClickListener {
            // searchText is stored only after the empty check, and the page is reset to 1.
            val text = binding.etSearchView.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(text)) {
                toast(getString(R.string.please_insert_search_key))
                return@setOnClickListener
            }
            hasClickSearchBtn = true
            searchText = text
            mCurrentPage = 1
            refreshData()
        }

        // Clearing reloads only if a search was applied; otherwise it just empties the field.
        binding.icClearEdit.setOnClickListener {
            binding.etSearchView.setText("")
            if (hasClickSearchBtn) {
                hasClickSearchBtn = false
                searchText = null
                refreshData()
            }
        }

        binding.etSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        // Unlike the button, an empty query here still reloads when a search is active, sending ""
        // instead of null. An empty query with no active search only hides the keyboard. Returning
        // true consumes the editor action.
        binding.etSearchView.setOnEditorActionListener { v, actionId, event ->
            val text = binding.etSearchView.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(text) && !hasClickSearchBtn) {
                hideKeyBord()
            } else {
                hasClickSearchBtn = true
                searchText = text
                hideKeyBord()
                refreshData()
            }
            true
        }
    }

    /**
     * Restarts at page 1 in replace mode, keeping along, orderBy and shopType as they are.
     */
    private fun refreshData() {
        isLoadMore = false
        isRefresh = true
        mCurrentPage = 1
        loadData()
    }

    /**
     * Tab 3 sends orderBy 3 with shopType 1, and tabs 0 to 2 send shopType 0. The list scrolls to
     * the top because the result replaces it.
     */
    private fun sortData(it: View, orderType: Int) {
        binding.flProgress.flProgress.visibility = View.VISIBLE
        binding.swipeTarget.scrollToPosition(0)
        orderBy = orderType
        shopType = 0
        if (orderType == 3) {
            shopType = 1
        }
        setSelectStatue(it)
        isLoadMore = false
        isRefresh = true
        mCurrentPage = 1
        loadData()
    }

    /**
     * Comparing ids leaves exactly one of the four tabs selected.
     */
    private fun setSelectStatue(it: View) {
        binding.sortHeader.tvDefault.isSelected = (it.id == binding.sortHeader.tvDefault.id)
        binding.sortHeader.tvPageViews.isSelected = (it.id == binding.sortHeader.tvPageViews.id)
        binding.sortHeader.tvArea.isSelected = (it.id == binding.sortHeader.tvArea.id)
        binding.sortHeader.tvVipShop.isSelected = (it.id == binding.sortHeader.tvVipShop.id)
    }

    /**
     * Raises the page before the request, for example from 2 to 3. If it fails, _onError lowers it
     * back to 2, so the next load-more asks for page 3 again.
     */
    private fun loadMore() {
        isLoadMore = true
        isRefresh = false
        ++mCurrentPage
        loadData()
    }

    /**
     * Entry point for the first load and for pull-to-refresh. It draws a new along value and
     * reloads page 1 in replace mode.
     */
    override fun lazyLoad() {
        along = Random().nextInt(10000)
        isLoadMore = false
        isRefresh = true
        mCurrentPage = 1
        loadData()
    }

    /**
     * The single job lives in an object, so every call to debounce, from any caller, cancels the
     * one still pending. Only the last call within delayMs runs its action. The default scope is
     * built anew on each call.
     */
    object DebounceHelper {
        private var debounceJob: Job? = null

        /**
         * 简单防抖（外部可见调用）
         * @param delayMs 防抖延迟时间，默认500毫秒
         * @param parentScope 外部提供的父协程作用域
         * @param action 需要执行的任务，需在父作用域中运行
         */
        fun debounce(
            delayMs: Long = 500,
            parentScope: CoroutineScope = CoroutineScope(Dispatchers.Main), // 由外部传入父作用域
            action: suspend CoroutineScope.() -> Unit
        ) {
            debounceJob?.cancel() // 取消上一个任务（防抖）
            debounceJob = parentScope.launch { // 在外部父作用域中启动子协程
                delay(delayMs) // 防抖延迟
                action() // 执行任务
            }
        }
    }

    private fun loadData() {
            val callBack = object :CallBack<List<ShopListData>>(){
                override fun onNext(dataList: List<ShopListData>) {
                    binding.flProgress.flProgress.visibility = View.GONE
                    binding.swipeLayout.isRefreshing = false
                    val shopListData = ArrayList<ShopListData>()
                    shopListData.addAll(dataList)
                    // A refresh replaces the list, even with an empty result. A load-more that
                    // returns no rows ends paging. Any other result is appended and marks the
                    // load-more as finished.
                    if (isRefresh) {
                        shopListAdapter.setList(shopListData)
                    } else if (isLoadMore && shopListData.size == 0) {
                        shopListAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        shopListAdapter.addData(shopListData)
                        shopListAdapter.loadMoreModule.loadMoreComplete()
                    }
                }

                override fun _onError(errorMsg: String) {
                    // A failed load-more steps the page back, so a retry asks for the same page, and
                    // is reported through the load-more module. A failed first load or refresh only
                    // hides the progress overlay.
                    if (isLoadMore) {
                        mCurrentPage--
                        shopListAdapter.loadMoreModule.loadMoreFail()
                    } else {
                        binding.flProgress.flProgress.visibility = View.GONE
                    }
                    binding.swipeLayout.isRefreshing = false
                }

            }
        // callBack is handed to addRequest before the request is subscribed.
        addRequest(callBack)
        // Both endpoints ask for 10 rows per page. The "product" one sends only page, size, along
        // and searchText, while the other also sends orderBy, searchType and shopType. The request
        // runs on the io scheduler, and results come back on the main thread so the callback can
        // touch views.
        if ("product" == searchType) {
            HttpUtil.getUtil().getService(HomeService::class.java)
                .getDwsShops(mCurrentPage, 10, along, searchText)
                .flatMap(Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack)
        } else {
            HttpUtil.getUtil().getService(HomeService::class.java)
                .getShopsInfo(mCurrentPage, 10, along, orderBy, searchType, shopType, searchText)
                .flatMap(Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack)
        }
    }

    /**
     * Does nothing until mHaveLoadData is set. Otherwise it resets the sort to the default tab and
     * reloads page 1 with a new along value; the search text is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.RefreshHomePagerListEvent) {
        if (mHaveLoadData) {
            binding.flProgress.flProgress.visibility = View.VISIBLE
            setSelectStatue(binding.sortHeader.tvDefault)
            orderBy = 0
            shopType = 0
            lazyLoad()
        }
    }

    /**
     * After the base handling, the hosting activity is finished too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        lifecycleActivity?.finish()
    }


    companion object {
        /**
         * Stores searchType under the same key that init reads.
         */
        fun newInstance(searchType: String): Fragment {
            val bundle = Bundle()
            bundle.putString("searchType", searchType)
            val fragment = CommonShopFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
