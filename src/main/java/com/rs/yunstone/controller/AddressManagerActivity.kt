/*
 * Shows the user's address list in pages, with pull-to-refresh, load-more, an empty placeholder,
 * and buttons that open the address editor. The swipe listeners, refresh() and the event handler
 * first set currentPage and isRefresh, then call loadData(). loadData() reads both fields when it
 * builds the request and again in the callback, where it decides whether to replace or append
 * rows. isFirstLoad keeps the first load after creation or after an event from showing toasts.
 * Both the success and the error path clear the refresh and load-more indicators.
 */
package com.rs.yunstone.controller

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rs.yunstone.adapters.AddressAdapter
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityAddressManagerBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.AddressInfo
import com.rs.yunstone.model.Events
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter
import org.greenrobot.eventbus.Subscribe
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddressManagerActivity : ViewBindingActivity<ActivityAddressManagerBinding>() {

    lateinit var addressAdapter: AddressAdapter
    var currentPage: Int = 1
    var isRefresh: Boolean = true
    private var isFirstLoad = true

    override fun init() {
        binding.swipeTarget.setLayoutManager(LinearLayoutManager(mContext))
        addressAdapter = AddressAdapter(mContext, null)
        binding.swipeTarget.setAdapter(SlideInBottomAnimationAdapter(addressAdapter))
        setListener()
        loadData()
    }

    private fun loadData() {
        // The request carries currentPage under "c" and a fixed 10 under "ps".
        val request = SimpleRequest("c", currentPage).addPair("ps", 10).build()
        val subscriber = object : CallBack<List<AddressInfo>>() {
            override fun _onError(errorMsg: String) {
                toast(errorMsg)
                // After a failed load-more, the page is stepped back so the next load-more asks
                // for the same page again. For example, a failure on page 3 leaves currentPage at
                // 2, and the next load-more requests 3. A failed refresh keeps the page at 1.
                if (!isRefresh && currentPage > 1) {
                    currentPage -= 1
                }
                binding.swipeLayout.isRefreshing = false
                binding.swipeLayout.isLoadingMore = false
            }

            override fun onNext(list: List<AddressInfo>?) {
                binding.swipeLayout.isRefreshing = false
                binding.swipeLayout.isLoadingMore = false
                if (isRefresh) {
                    addressAdapter.setData(list)
                } else {
                    addressAdapter.addList(list)
                }

                // An empty load-more result tells the user there is nothing further to load.
                if (!isFirstLoad) {
                    if (isRefresh) {
                        toast("刷新成功")
                    } else {
                        if (list == null || list.isEmpty()) {
                            toast("没有更多了")
                        }
                    }
                }
                isFirstLoad = false

                // This checks the adapter's total count after the merge, so an empty extra page
                // does not show the placeholder while earlier rows remain.
                if (addressAdapter.itemCount == 0) {
                    showEmptyLayout()
                } else {
                    hideEmptyLayout()
                }
            }

        }
        addRequest(subscriber)
        // The request runs on the IO scheduler, and results come back on the main thread because
        // the callback touches views.
        HttpUtil.getUtil().getService<UserService>(UserService::class.java)
                .loadAddressList(request)
                .flatMap(
                        Transformer<List<AddressInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    fun setListener() {
        binding.swipeLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            loadData()
        }
        binding.swipeLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page advances before the request is made, and _onError undoes this if the
            // request fails.
            currentPage += 1
            loadData()
        }

        binding.btnTitleLeft.setOnClickListener { finish() }
        binding.btnTitleRight.setOnClickListener {
            startActivity(Intent(mContext, AddressInfoActivity::class.java))
        }
        binding.tvEmpty.setOnClickListener {
            startActivity(Intent(mContext, AddressInfoActivity::class.java))
        }
    }

    private fun hideEmptyLayout() {
        binding.llEmpty.visibility = View.GONE
    }

    fun showEmptyLayout() {
        binding.llEmpty.visibility = View.VISIBLE
    }

    /**
     * Any address change, such as one saved in AddressInfoActivity, reloads the list from page 1.
     */
    @Subscribe
    fun onEventMainThread(event: Events.AddressChangeEvent) {
        refresh()
    }

    fun refresh() {
        currentPage = 1
        isRefresh = true
        // Resetting isFirstLoad means an event-driven reload replaces the rows without a "refresh
        // succeeded" toast.
        isFirstLoad = true
        loadData()
    }
}
