/*
 * Shows comment messages in a paged list with pull-to-refresh and load-more. `refreshData` and
 * `loadMore` set the page counter and the load-more flag, then call `loadData`. `loadData` posts
 * the request, and its callback uses those two shared fields to decide whether to replace the
 * list, append to it, end it, or mark a failure. Tapping an avatar or a post parses nested JSON
 * from the item to find the window parameters passed to `MultiWebActivity`.
 */
package com.rs.yunstone.controller

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.rs.yunstone.R
import com.rs.yunstone.adapters.CommentListAdapter
import com.rs.yunstone.app.MultiWebActivity
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityCommentListBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.model.BuyingModel
import com.rs.yunstone.model.Comment
import com.rs.yunstone.model.CommentData
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.view.MarginItemDecoration
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CommentListActivity : ViewBindingActivity<ActivityCommentListBinding>() {
    /**
     * This is a 1-based page number: a refresh resets it to 1, a load-more increments it, and a
     * failed load-more decrements it again.
     */
    private var mCurrentPage = 1
    /**
     * Callbacks read this flag to tell a load-more response from a refresh.
     */
    private var isLoadMore = false
    private lateinit var commentListAdapter: CommentListAdapter


    override fun init() {
        binding.btnTitleLeft.setOnClickListener { finish() }
        binding.swipeTarget.layoutManager = LinearLayoutManager(mContext)
        commentListAdapter = CommentListAdapter()
        // Only taps on these two view ids reach the child click listener below.
        commentListAdapter.addChildClickViewIds(R.id.ivAvatar, R.id.llPost)
        binding.swipeTarget.adapter = commentListAdapter

        binding.swipeTarget.addItemDecoration(MarginItemDecoration(mContext))

        // The item is decoded in two passes. First `msgExtras` is unescaped and parsed into a
        // `Comment`, then its `messageContent` is unescaped and parsed into an `Item2DTO`. This
        // parsing runs on every tap.
        commentListAdapter.setOnItemChildClickListener { adapter, view, position ->
            // 1.把返回值强制转成你要处理的类型
            val item = adapter.getItem(position) as CommentData
            // 2.获取msg_extras中的MessageContent数据
            val extras = StringUtils.replaceEscapeCharacter(item.msgExtras)
            // 3.解析成Comment对象
            val commentObj = Gson().fromJson(extras, Comment::class.java)
            // 4.获取Item2DTO的String
            val item2DTOStr = StringUtils.replaceEscapeCharacter(commentObj.messageContent)
            // 5.解析Item2DTO
            val item2DTO = Gson().fromJson(item2DTOStr, BuyingModel.Item2DTO::class.java)
            when (view.id) {
                R.id.ivAvatar -> {
                    // When the needed params are null, the tap does nothing.
                    if (item2DTO.userParams != null) startActivity(Intent(mContext, MultiWebActivity::class.java).putExtra("window_params", item2DTO.userParams))
                }
                R.id.llPost -> {
                    if (item2DTO.detailParams != null) startActivity(Intent(mContext, MultiWebActivity::class.java).putExtra("window_params", item2DTO.detailParams))
                }
            }
        }

        binding.swipeLayout.setOnRefreshListener { refreshData() }
        // For the first load, the spinner is switched on by hand and `refreshData` is called
        // directly, 200 ms after `init`.
        binding.swipeLayout.postDelayed({
            binding.swipeLayout.isRefreshing = true
            refreshData()
        }, 200)
        commentListAdapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
    }

    private fun refreshData() {
        mCurrentPage = 1
        isLoadMore = false
        loadData()
    }

    private fun loadMore() {
        mCurrentPage++
        isLoadMore = true
        loadData()
    }

    private fun loadData() {
        // The requested page is captured so `onNext` can drop stale responses. For example, if a
        // refresh arrives while page 3 is loading, `mCurrentPage` becomes 1 and the page-3 reply
        // is ignored.
        val page = mCurrentPage
        // The request sends the page under "c", a fixed 10 under "ps", and "content" under
        // "category".
        val body = SimpleRequest().addPair("c", mCurrentPage).addPair("ps", 10).addPair("category", "content").build()
        // The request runs on the io scheduler, and the callbacks run on the main thread, where
        // they touch views.
        HttpUtil.getUtil().getService(HomeService::class.java).getMessageList(body).flatMap(Transformer())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CallBack<List<CommentData>?>() {
                override fun _onError(errorMsg: String) {
                    binding.swipeLayout.isRefreshing = false
                    // A failed refresh only stops the spinner. A failed load more steps the page
                    // back and marks the load-more view as failed.
                    if (isLoadMore) {
                        mCurrentPage--
                        commentListAdapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onNext(data: List<CommentData>?) {
                    if (page != mCurrentPage) return
                    binding.swipeLayout.isRefreshing = false
                    // Page 1 replaces the whole list, even with null or empty data, so an empty
                    // first page clears it.
                    if (mCurrentPage == 1) {
                        commentListAdapter.setList(data)
                    } else if (isLoadMore && data.isNullOrEmpty()) {
                        // An empty load-more page marks the end of the data and leaves the list as
                        // it is.
                        commentListAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        // This branch is reached only for pages above 1 with data, because pages
                        // above 1 come only from `loadMore`, which sets the flag.
                        commentListAdapter.addData(data!!)
                        commentListAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // The empty view tracks the adapter's item count after every successful
                    // response.
                    binding.llEmpty.visibility = if (commentListAdapter.itemCount != 0) View.GONE else View.VISIBLE
                }
            })
    }

    companion object {
        @JvmStatic
        fun starter(context: Context) {
            // The screen is started with no extras, since it needs none.
            context.startActivity(Intent(context, CommentListActivity::class.java))
        }
    }
}
