// Stand-in for BRVAH 3.0.x (com.chad.library.adapter.base): only what this app calls.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * RecyclerView adapter over a list of items. Row order: one header row (all header views stacked),
 * the data rows, one footer row (all footer views stacked), and the load-more row when the
 * subclass implements LoadMoreModule. Click positions are indexes into [data].
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()

    private var mContext: Context? = null
    internal var recyclerView: RecyclerView? = null

    val context: Context
        get() = checkNotNull(mContext) { "The adapter is not attached to a RecyclerView yet" }

    private var headerLayout: LinearLayout? = null
    private var footerLayout: LinearLayout? = null

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()

    private var mLoadMoreModule: BaseLoadMoreModule? =
        if (this is LoadMoreModule) BaseLoadMoreModule(this) else null

    /** Present only on adapters that implement LoadMoreModule. */
    val loadMoreModule: BaseLoadMoreModule
        get() = checkNotNull(mLoadMoreModule) { "${javaClass.name} does not implement LoadMoreModule" }

    protected abstract fun convert(holder: VH, item: T)

    fun getItem(position: Int): T = data[position]

    internal val headerLayoutCount: Int
        get() = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    internal val footerLayoutCount: Int
        get() = if ((footerLayout?.childCount ?: 0) > 0) 1 else 0

    private val loadMoreCount: Int
        get() = if (mLoadMoreModule?.hasLoadMoreView() == true) 1 else 0

    override fun getItemCount(): Int = headerLayoutCount + data.size + footerLayoutCount + loadMoreCount

    override fun getItemViewType(position: Int): Int {
        if (headerLayoutCount == 1 && position == 0) return HEADER_VIEW
        val adjusted = position - headerLayoutCount
        if (adjusted < data.size) return getDefItemViewType(adjusted)
        return if (adjusted - data.size < footerLayoutCount) FOOTER_VIEW else LOAD_MORE_VIEW
    }

    protected open fun getDefItemViewType(position: Int): Int = super.getItemViewType(position)

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /**
     * BRVAH builds the VH subclass by reflection, but this stub always builds a plain
     * BaseViewHolder and casts it, so an adapter typed with a BaseViewHolder subclass fails with
     * ClassCastException once the holder is used as that subclass.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun createBaseViewHolder(view: View): VH = BaseViewHolder(view) as VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (mContext == null) mContext = parent.context
        return when (viewType) {
            HEADER_VIEW -> createBaseViewHolder(detach(headerLayout!!))
            FOOTER_VIEW -> createBaseViewHolder(detach(footerLayout!!))
            LOAD_MORE_VIEW -> {
                val holder = createBaseViewHolder(loadMoreModule.createView(parent))
                loadMoreModule.bindRetryClick(holder)
                holder
            }
            else -> {
                val holder = onCreateDefViewHolder(parent, viewType)
                bindViewClickListener(holder)
                holder
            }
        }
    }

    private fun detach(view: View): View {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    private fun bindViewClickListener(holder: VH) {
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.onItemClick(this, v, position - headerLayoutCount)
        }
        for (id in childClickViewIds) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemChildClickListener?.onItemChildClick(this, v, position - headerLayoutCount)
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        mLoadMoreModule?.autoLoadMore(position)
        when (holder.itemViewType) {
            HEADER_VIEW, FOOTER_VIEW -> Unit
            LOAD_MORE_VIEW -> loadMoreModule.convert(holder)
            else -> convert(holder, getItem(position - headerLayoutCount))
        }
    }

    private fun isFixedViewType(type: Int) =
        type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        if (isFixedViewType(holder.itemViewType)) {
            val lp = holder.itemView.layoutParams
            if (lp is StaggeredGridLayoutManager.LayoutParams) lp.isFullSpan = true
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        mContext = recyclerView.context
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            val defLookup = manager.spanSizeLookup
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (isFixedViewType(getItemViewType(position))) manager.spanCount
                    else defLookup.getSpanSize(position)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /** Replaces the data with a copy of [list] (null clears it) and restarts load-more. */
    open fun setList(list: Collection<T>?) {
        val items = list?.toList() ?: emptyList()
        data.clear()
        data.addAll(items)
        mLoadMoreModule?.reset()
        notifyDataSetChanged()
    }

    open fun addData(newData: Collection<T>) {
        val wasEmpty = data.isEmpty()
        data.addAll(newData)
        if (wasEmpty) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(headerLayoutCount + data.size - newData.size, newData.size)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    /** Child views (by id) whose taps go to the OnItemChildClickListener. Set before rows are created. */
    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        for (id in viewIds) childClickViewIds.add(id)
    }

    /** Adds a view at the end of the header row; returns its index there. */
    fun addHeaderView(view: View): Int {
        val layout = headerLayout ?: newFixedLayout(view).also { headerLayout = it }
        layout.addView(view)
        if (layout.childCount == 1) notifyItemInserted(0)
        return layout.childCount - 1
    }

    /** Adds a view at the end of the footer row; returns its index there. */
    fun addFooterView(view: View): Int {
        val layout = footerLayout ?: newFixedLayout(view).also { footerLayout = it }
        layout.addView(view)
        if (layout.childCount == 1) notifyItemInserted(headerLayoutCount + data.size)
        return layout.childCount - 1
    }

    private fun newFixedLayout(view: View) = LinearLayout(view.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val LOAD_MORE_VIEW = 0x10000222
        const val FOOTER_VIEW = 0x10000333
    }
}
