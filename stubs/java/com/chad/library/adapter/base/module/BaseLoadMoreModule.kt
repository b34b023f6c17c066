// Stand-in for BRVAH 3.0.x (com.chad.library.adapter.base): only what this app calls.
package com.chad.library.adapter.base.module

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Load-more paging of a BaseQuickAdapter. When the last row (the load-more row) is bound while
 * idle, the listener is asked for the next page; the caller then reports loadMoreComplete,
 * loadMoreEnd or loadMoreFail. A failed load is retried by tapping the row. setList restarts it.
 */
class BaseLoadMoreModule(private val adapter: BaseQuickAdapter<*, *>) {

    private enum class Status { Complete, Loading, Fail, End }

    private var status = Status.Complete
    private var endGone = false
    private var listener: OnLoadMoreListener? = null

    var isEnableLoadMore = false

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.listener = listener
        isEnableLoadMore = listener != null
    }

    internal fun hasLoadMoreView(): Boolean =
        isEnableLoadMore && listener != null && adapter.data.isNotEmpty() &&
                !(status == Status.End && endGone)

    private val loadMorePosition: Int
        get() = adapter.itemCount - 1

    internal fun autoLoadMore(position: Int) {
        if (!hasLoadMoreView() || position < adapter.itemCount - 1 || status != Status.Complete) return
        status = Status.Loading
        val rv = adapter.recyclerView
        if (rv != null) rv.post { listener?.onLoadMore() } else listener?.onLoadMore()
    }

    /**
     * BRVAH ignores these status calls while no load-more row is shown, but this stub records the
     * new status anyway and skips only the notify.
     */
    fun loadMoreComplete() {
        if (status == Status.Complete) return
        status = Status.Complete
        if (hasLoadMoreView()) adapter.notifyItemChanged(loadMorePosition)
    }

    @JvmOverloads
    fun loadMoreEnd(gone: Boolean = false) {
        val had = hasLoadMoreView()
        val position = loadMorePosition
        status = Status.End
        endGone = gone
        if (!had) return
        if (gone) adapter.notifyItemRemoved(position) else adapter.notifyItemChanged(position)
    }

    fun loadMoreFail() {
        status = Status.Fail
        if (hasLoadMoreView()) adapter.notifyItemChanged(loadMorePosition)
    }

    internal fun reset() {
        status = Status.Complete
        endGone = false
    }

    /**
     * BRVAH's default load-more row is an inflated layout with a progress bar, but this stub uses
     * a bare 40dp TextView whose text shows the status.
     */
    internal fun createView(parent: ViewGroup): View {
        val density = parent.resources.displayMetrics.density
        return TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (40 * density).toInt()
            )
            gravity = Gravity.CENTER
            textSize = 13f
            setTextColor(0xFF999999.toInt())
        }
    }

    internal fun bindRetryClick(holder: BaseViewHolder) {
        holder.itemView.setOnClickListener {
            if (status == Status.Fail) {
                status = Status.Loading
                adapter.notifyItemChanged(loadMorePosition)
                listener?.onLoadMore()
            }
        }
    }

    internal fun convert(holder: BaseViewHolder) {
        (holder.itemView as TextView).text = when (status) {
            Status.Complete, Status.Loading -> "正在加载中..."
            Status.Fail -> "加载失败，请点我重试"
            Status.End -> "没有更多数据"
        }
    }
}
