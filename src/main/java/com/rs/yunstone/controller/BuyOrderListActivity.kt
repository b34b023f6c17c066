/*
 * Shows the user's buy orders as a paged list. The first page loads on start, a swipe refresh
 * reloads page 1, and scrolling near the end or pulling up requests the next page. Each request is
 * built from currentIndex. Its result either replaces or is appended to the adapter according to
 * the isRefresh and isLoadMore flags, which the callback clears afterwards. The static instance
 * lets other screens call refresh() while this activity is alive.
 */
package com.rs.yunstone.controller

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.OrderAdapter
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityOrderListBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.OrderDataInfo
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BuyOrderListActivity : ViewBindingActivity<ActivityOrderListBinding>() {

    companion object {
        @JvmField
        var instance: BuyOrderListActivity? = null
    }

    /**
     * Page number sent as parameter c. It starts at 1, is raised before a next-page request and is
     * lowered again if that request fails.
     */
    private var currentIndex = 1
    private var isLoadMore: Boolean = false
    private var isLoading: Boolean = false
    private var isRefresh: Boolean = false
    private var orderAdapter: OrderAdapter? = null
    /**
     * False for the first load and for preload-triggered pages, so those finish without a toast.
     * It is set back to true after every response.
     */
    private var needHint: Boolean=false

    override fun init() {
        instance = this
        binding.swipeTarget.layoutManager = LinearLayoutManager(mContext)
        orderAdapter = OrderAdapter(mContext, null)
        val preLoadOrderAdapter = SlideInBottomAnimationAdapter(orderAdapter!!)
        binding.swipeTarget.adapter = preLoadOrderAdapter
        loadData()
        setListener()
    }

    fun setListener() {
        binding.btnTitleLeft.setOnClickListener { finish() }
        binding.swipeTarget.setOnPreloadListener {
            // Skips preloading while the pull-up load-more is running, so the two paths don't both
            // advance currentIndex.
            if (binding.swipeLayout.isLoadingMore) return@setOnPreloadListener
            isLoading = true
            isLoadMore = true
            currentIndex++
            needHint = false
            loadData()
        }
        binding.swipeLayout.setOnRefreshListener {
            isRefresh = true
            isLoadMore = false
            currentIndex = 1
            loadData()
        }
        binding.swipeLayout.setOnLoadMoreListener {
            if (isLoading) return@setOnLoadMoreListener
            isLoading = true
            isLoadMore = true
            currentIndex++
            binding.swipeTarget.setPreloadEnable(false)
            loadData()
        }
    }

    private fun loadData() {
        // A response for a page that a refresh has since replaced is ignored.
        val page = currentIndex
        val subscriber = object : CallBack<List<OrderDataInfo>>() {
            override fun onNext(orderDataInfoList: List<OrderDataInfo>) {
                if (page != currentIndex) return
                isLoading = false
                binding.swipeLayout.setLoadingMore(false)
                binding.swipeLayout.setRefreshing(false)
                dismissProgressDialog()
                binding.swipeTarget.setLoading(false)
                if (isRefresh) {
                    binding.swipeTarget.reset()
                }
                if (isLoadMore) {
                    orderAdapter!!.addList(orderDataInfoList)
                } else if (isRefresh) {
                    orderAdapter!!.setData(orderDataInfoList)
                } else {
                    orderAdapter!!.setData(orderDataInfoList)
                }
                val size = orderDataInfoList.size
                // An empty page keeps preloading off until a later response brings items.
                if (size == 0) {
                    binding.swipeTarget.setPreloadEnable(false)
                } else {
                    binding.swipeTarget.setPreloadEnable(true)
                }
                // For example, pulling up to page 3 and getting 0 orders shows no_more_data, while
                // a refresh shows refresh_completed. The initial load shows nothing because
                // needHint is still false.
                if (needHint) {
                    if (isLoadMore) {
                        if (size == 0) {
                            toast(R.string.no_more_data)
                        } else {
                            toast(R.string.load_completed)
                        }
                    } else if (isRefresh) {
                        toast(R.string.refresh_completed)
                    }
                }
                binding.llEmpty.visibility = if (orderAdapter!!.itemCount == 0) View.VISIBLE else View.GONE
                needHint = true
                isLoadMore = false
                isRefresh = false
            }

            override fun _onError(errorMsg: String) {
                isLoading = false
                binding.swipeLayout.setLoadingMore(false)
                binding.swipeLayout.setRefreshing(false)
                dismissProgressDialog()
                toast(errorMsg)
                binding.swipeTarget.reset()
                binding.swipeTarget.setLoading(false)
                binding.swipeTarget.setPreloadEnable(false)
                needHint = true
                // Only a failed next-page request rolls the page back, e.g. from 3 to 2, so the
                // next attempt asks for page 3 again.
                if (isLoadMore) currentIndex--
                isLoadMore = false
                isRefresh = false
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(UserService::class.java)
            .getOrderMessage(
                SimpleRequest("category", "buyOrder")
                    .addPair("c", currentIndex)
                    .build()
            )
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the static reference doesn't hand a destroyed activity to later refresh()
        // callers.
        instance = null
    }

    fun refresh() {
        // Fields are changed on the UI thread so callers on any thread don't race the listeners
        // and callbacks that use the same state.
        runOnUiThread {
            isRefresh = true
            isLoadMore = false
            currentIndex = 1
            loadData()
        }
    }
}
