/*
 * Shows sell orders in a paged list. More pages load either by preloading near the bottom or by
 * pulling up, and the list reloads from page one on pull-to-refresh or when refresh() is called
 * through the static instance. Every trigger sets the isRefresh and isLoadMore flags, adjusts
 * currentIndex, then calls loadData. The loadData callback reads those flags to decide whether to
 * append or replace rows and which toast to show, then clears them. Pages start at 1 and are sent
 * as the "c" parameter alongside category "sellOrder".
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
import jp.wasabeef.recyclerview.animators.FadeInAnimator

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

//销售订单列表
class SellOrderListActivity: ViewBindingActivity<ActivityOrderListBinding>(){

    /**
     * Page number of the latest request. Load-more increments it before the call and a failed
     * load-more steps it back, so if page 2 fails the index returns to 1 and the next attempt asks
     * for page 2 again.
     */
    private var currentIndex = 1
    private var isLoadMore = false
    private var isRefresh = false
    private var isLoading = false
    /**
     * Starts false so the very first load shows no toast. It becomes true after any response, and
     * preload clears it so an automatic page fetch stays silent.
     */
    private var needHint = false
    private var orderAdapter: OrderAdapter? = null

    override fun init() {
        // Published so other code can call refresh() on the open screen; onDestroy sets it back to
        // null.
        instance = this
        binding.swipeTarget.layoutManager = LinearLayoutManager(mContext)
        orderAdapter = OrderAdapter(mContext, null)
        binding.swipeTarget.itemAnimator = FadeInAnimator()
        // The adapter starts with no data; rows arrive only through setData or addList in the
        // loadData callback.
        binding.swipeTarget.adapter = SlideInBottomAnimationAdapter(orderAdapter!!)
        loadData()
        setListener()
    }


    fun setListener() {

        binding.btnTitleLeft.setOnClickListener { finish() }

        binding.swipeTarget.setOnPreloadListener {
            // Skipped while the swipe layout is already loading more, so preload and pull-up do
            // not both fetch the next page.
            if (binding.swipeLayout.isLoadingMore){
                return@setOnPreloadListener
            }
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
            // Guards against a second pull-up while a page is in flight; both callback paths reset
            // isLoading.
            if (isLoading) {
                return@setOnLoadMoreListener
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
                isLoading = false
                binding.swipeLayout.isLoadingMore = false
                binding.swipeLayout.isRefreshing = false
                dismissProgressDialog()
                toast(errorMsg)
                binding.swipeTarget.reset()
                binding.swipeTarget.setLoading(false)
                binding.swipeTarget.setPreloadEnable(false)
                needHint = true
                // Only a load-more moved the index forward, so only a load-more is rolled back; a
                // failed refresh leaves currentIndex at 1.
                if (isLoadMore) currentIndex--
                isLoadMore = false
                isRefresh = false
            }

            override fun onNext(orderDataInfoList: List<OrderDataInfo>) {
                // For example, page 3 is requested and then a refresh sets currentIndex to 1: the
                // page-3 response sees 3 != 1 and returns without touching rows or flags.
                if (page != currentIndex) return
                isLoading = false
                binding.swipeLayout.isLoadingMore = false
                binding.swipeLayout.isRefreshing = false
                dismissProgressDialog()

                // reset() on the list view is called here only for a refresh, before the old rows
                // are replaced.
                if (isRefresh){
                    binding.swipeTarget.reset()
                }
                binding.swipeTarget.setLoading(false)
                if (isLoadMore) {
                    orderAdapter!!.addList(orderDataInfoList)
                } else if (isRefresh) {
                    orderAdapter!!.setData(orderDataInfoList)
                } else{
                    orderAdapter!!.setData(orderDataInfoList)
                }
                val size = orderDataInfoList.size
                // An empty page stops preloading, and any non-empty page re-enables it, so
                // preloading ends once the server returns nothing more.
                if (size == 0) {
                    binding.swipeTarget.setPreloadEnable(false)
                } else {
                    binding.swipeTarget.setPreloadEnable(true)
                }
                // Toasts only when needHint is set: "no more data" or "load completed" for
                // load-more depending on page size, and "refresh completed" for a refresh; a plain
                // first load shows none.
                if (needHint) {
                    if (isLoadMore) {
                        if (size == 0) {
                            toast(R.string.no_more_data)
                        } else {
                            toast(R.string.load_completed)
                        }
                    } else {
                        if (isRefresh) toast(R.string.refresh_completed)
                    }
                }
                // The empty placeholder depends on the adapter's total rows after the merge, not
                // on this page's size, so an empty load-more page leaves earlier rows visible.
                binding.llEmpty.visibility = if (orderAdapter!!.itemCount == 0) View.VISIBLE else View.GONE
                needHint = true
                isLoadMore = false
                isRefresh = false
            }
        }

        addRequest(subscriber)
        // The request carries the index as it is when loadData is called, the same value captured
        // in page.
        HttpUtil.getUtil().getService(UserService::class.java)
            .getOrderMessage(SimpleRequest("category","sellOrder").addPair("c",currentIndex).build())
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    fun refresh(){
        // Posted to the UI thread because the flags and views are otherwise touched only there,
        // while callers may reach this through instance from elsewhere.
        runOnUiThread {
            isRefresh = true
            isLoadMore = false
            currentIndex = 1
            loadData()
        }
    }

    companion object {
        @JvmField
        var instance: SellOrderListActivity? = null
    }

}
