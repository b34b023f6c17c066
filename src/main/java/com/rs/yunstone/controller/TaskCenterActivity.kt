/*
 * Shows the user's tasks as a paged list fetched from AppService.getTaskList, 10 items per page.
 * Pull-to-refresh resets to page 1 and replaces the list, load-more asks for the next page and
 * appends to it, and the first load also appends to the empty adapter. The isRefresh and
 * isLoadMore flags are set before each request and cleared in both callbacks, and they decide the
 * toast text and whether results replace or extend the list. A static instance lets other code
 * call refresh while this screen is alive.
 */
package com.rs.yunstone.controller

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.TaskCenterAdapter
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityTaskCenterBinding
import com.rs.yunstone.helper.ActivityStack
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.AppService
import com.rs.yunstone.model.TaskDataInfo
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TaskCenterActivity : ViewBindingActivity<ActivityTaskCenterBinding>() {

    companion object {
        /**
         * Assigned in init and cleared in onDestroy, so it is null whenever no task screen exists.
         */
        @JvmField
        var instance: TaskCenterActivity? = null
    }

    /**
     * At most one of these flags is meant to be set per request; with both false, onNext appends.
     */
    private var isLoadMore: Boolean = false
    private var isRefresh: Boolean = false

    private lateinit var adapter:TaskCenterAdapter
    /**
     * One-based page number, sent to the server as "c".
     */
    var currentPage = 1

    override fun init() {
        instance = this
        binding.llEmpty.tvEmpty.setText(R.string.has_no_task)
        adapter = TaskCenterAdapter(mContext, null)
        binding.swipeTarget.setLayoutManager(LinearLayoutManager(mContext))
        binding.swipeTarget.setAdapter(adapter)
        // The first request runs with both flags false, so its results are appended to the empty
        // adapter.
        showProgressDialog()
        loadData()
        binding.swipeLayout.setOnRefreshListener {
            refresh()
        }
        binding.swipeLayout.setOnLoadMoreListener {
            isLoadMore = true
            // The page is bumped before the request goes out; _onError steps it back if the
            // request fails.
            currentPage++
            loadData()
        }
        setListener()
    }

    fun refresh() {
        // Posts the work to the UI thread, so code holding instance can call refresh from any
        // thread.
        runOnUiThread {
            currentPage = 1
            isRefresh = true
            loadData()
        }
    }

    private fun loadData() {
        val subscribe = object : CallBack<List<TaskDataInfo>>() {
            public override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                binding.swipeLayout.setRefreshing(false)
                binding.swipeLayout.setLoadingMore(false)
                toast(errorMsg)
                if (isLoadMore) {
                    // Rolls back a failed load-more, so if page 3 fails currentPage returns to 2
                    // and the next pull tries page 3 again.
                    currentPage--
                }
                isLoadMore = false
                isRefresh = false
            }

            public override fun onNext(qmMessages: List<TaskDataInfo>) {
                dismissProgressDialog()
                binding.swipeLayout.setRefreshing(false)
                binding.swipeLayout.setLoadingMore(false)
                // An empty page gets the "no more data" toast only on load-more; a plain first
                // load that comes back empty shows no toast.
                if (qmMessages.isEmpty()) {
                    if (isLoadMore) {
                        toast(R.string.no_more_data)
                    }
                } else {
                    if (isRefresh) {
                        toast(R.string.refresh_completed)
                    }
                    if (isLoadMore) {
                        toast(R.string.load_completed)
                    }
                }
                if (isRefresh) {
                    // Refresh swaps in the new list, while load-more and the first load append to
                    // what is already shown.
                    adapter.setData(qmMessages)
                } else {
                    adapter.addList(qmMessages)
                }
                isLoadMore = false
                isRefresh = false
                // Checked after the merge, so the empty view tracks the whole list and not just
                // the last page.
                binding.llEmptyArea.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
        addRequest(subscribe)
        val params = SimpleRequest("c", currentPage)
            .addPair("ps", 10)
            .build()
        // The request runs on the io scheduler, and its callbacks come back on the main thread,
        // where they touch views.
        HttpUtil.getUtil().getService(AppService::class.java)
            .getTaskList(params)
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscribe)
    }

    fun setListener() {
        binding.btnTitleLeft.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // When no home activity is on the stack, back opens NewHomeActivity and closes this screen
        // with a slide animation, instead of doing the default back.
        if (ActivityStack.get().getHomeActivity() == null) {
            startActivity(Intent(mContext, NewHomeActivity::class.java))
            finish()
            overridePendingTransition(R.anim.my_anim_left_in, R.anim.my_anim_right_out)
            return
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }
}
