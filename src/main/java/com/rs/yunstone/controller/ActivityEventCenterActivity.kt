/*
 * Shows a paged list of event entries fetched with category "eventShow" and page number "c". It
 * supports pull-to-refresh, manual load-more and automatic preload while scrolling. Each trigger
 * sets currentIndex and the flags isRefresh, isLoadMore, needHint and isLoading, then calls
 * loadData. The request callback reads those flags to decide whether to append or replace, which
 * toast to show and whether preload stays on, and then resets them. The static instance lets other
 * code call refresh while the screen is alive.
 */
package com.rs.yunstone.controller

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.ActivityEventAdapter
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

class ActivityEventCenterActivity : ViewBindingActivity<ActivityOrderListBinding>() {

    companion object {
        /**
         * It is set in init and cleared in onDestroy.
         */
        @JvmField
        var instance: ActivityEventCenterActivity? = null
    }

    /**
     * This is the 1-based page number sent as "c".
     */
    private var currentIndex = 1
    private var orderAdapter: ActivityEventAdapter? = null

    private var isRefresh = false
    private var isLoadMore = false
    private var needHint = false
    private var isLoading = false

    override fun init() {
        instance = this
        binding.llEmptyArea.tvEmpty.setText(R.string.has_no_activity_event_now)
        binding.llEmptyArea.ivEmpty.setImageResource(R.drawable.ic_empty_state)
        binding.tvTitle.setText(R.string.activity_of_selected)

        binding.swipeTarget.layoutManager = LinearLayoutManager(mContext)
        orderAdapter = ActivityEventAdapter(mContext, null)
        val animationAdapter = SlideInBottomAnimationAdapter(orderAdapter!!)
        binding.swipeTarget.adapter = animationAdapter
        loadData()
        setListener()
    }

    fun setListener() {
        binding.btnTitleLeft.setOnClickListener { finish() }

        // Preload checks only swipeLayout.isLoadingMore, not isLoading. It clears needHint so this
        // automatic page shows no toast.
        binding.swipeTarget.setOnPreloadListener {
            if (!binding.swipeLayout.isLoadingMore) {
                isLoading = true
                isLoadMore = true
                currentIndex++
                needHint = false
                loadData()
            }
        }
        binding.swipeLayout.setOnRefreshListener {
            isRefresh = true
            isLoadMore = false
            currentIndex = 1
            loadData()
        }
        // Preload is switched off so it cannot also request the next page. onNext turns it back on
        // when that page has data.
        binding.swipeLayout.setOnLoadMoreListener {
            if (isLoading) {
                return@setOnLoadMoreListener //正在加载更多时退出
            }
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
            override fun _onError(errorMsg: String) {
                // A failed load-more rolls the page back so the next attempt asks for the same
                // page. For example, if page 3 fails, currentIndex returns to 2.
                if (isLoadMore) {
                    currentIndex--
                }
                isLoading = false
                binding.swipeLayout.isLoadingMore = false
                binding.swipeLayout.isRefreshing = false
                dismissProgressDialog()
                toast(errorMsg)
                binding.swipeTarget.reset()
                binding.swipeTarget.isLoading = false
                // After any error preload stays off, so the next page loads only through manual
                // load-more or a refresh.
                binding.swipeTarget.setPreloadEnable(false)
                needHint = true
                isLoadMore = false
                isRefresh = false
            }

            override fun onNext(orderDataInfoList: List<OrderDataInfo>) {
                // Example: a load-more for page 3 is in flight when a refresh sets currentIndex to
                // 1. The page-3 response is then dropped, and the page-1 response is accepted.
                // Errors are not filtered this way.
                if (page != currentIndex) return
                isLoading = false
                binding.swipeLayout.isLoadingMore = false
                binding.swipeLayout.isRefreshing = false
                dismissProgressDialog()
                binding.swipeTarget.isLoading = false
                if (isRefresh) {
                    binding.swipeTarget.reset()
                }
                // Load-more appends to the list, while a refresh or the first load replaces it.
                if (isLoadMore) {
                    orderAdapter!!.addList(orderDataInfoList)
                } else if (isRefresh) {
                    orderAdapter!!.setData(orderDataInfoList)
                } else {
                    orderAdapter!!.setData(orderDataInfoList)
                }
                val dataSize: Int = orderDataInfoList.size
                // An empty page switches preload off, so scrolling stops asking for further pages.
                if (dataSize == 0) {
                    binding.swipeTarget.setPreloadEnable(false)
                } else {
                    binding.swipeTarget.setPreloadEnable(true)
                }
                // needHint is false only for the first load and for preload pages, so those show
                // no toast.
                if (needHint) {
                    if (isLoadMore) {
                        if (dataSize == 0) {
                            toast(R.string.no_more_data)
                        } else {
                            toast(R.string.load_completed)
                        }
                    } else if (isRefresh) {
                        toast(R.string.refresh_completed)
                    }
                }
                // The empty view depends on the adapter's total item count, not on this page, so
                // an empty load-more page keeps the list visible.
                binding.llEmpty.visibility = if (orderAdapter!!.itemCount == 0) View.VISIBLE else View.GONE
                // From here on, every manual refresh and load-more gets a completion toast.
                needHint = true
                isLoadMore = false
                isRefresh = false
            }
        }
        addRequest(subscriber)
        // 请求数据
        HttpUtil.getUtil().getService(UserService::class.java)
            .getOrderMessage(
                SimpleRequest("category", "eventShow")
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
        instance = null
    }

    fun refresh() {
        // runOnUiThread lets code on other threads call this through instance, since loadData and
        // the flags are only touched on the main thread. It resets the same state as
        // pull-to-refresh.
        runOnUiThread {
            isRefresh = true
            isLoadMore = false
            currentIndex = 1
            this.loadData()
        }
    }
}
