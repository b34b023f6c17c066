/*
 * Shows the global search start page: a four-column grid of recommended search terms and a flow of
 * recent searches, with a button that clears the history. Hot terms arrive either as a parcelable
 * argument read in init or later through setHots, and both paths go through initHots. The history
 * flow is rebuilt from storage by refreshHistoryContent, which runs at start-up and after the
 * history is cleared. Taps on a term or history entry start a search only when the host context is
 * a GlobalSearchActivity.
 */
package com.rs.yunstone.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rs.yunstone.R
import com.rs.yunstone.adapters.GlobalSearchRecommendAdapter
import com.rs.yunstone.app.App
import com.rs.yunstone.controller.GlobalSearchActivity
import com.rs.yunstone.databinding.FragmentGlobalSearchBinding
import com.rs.yunstone.model.HotSearchLetters
import com.rs.yunstone.model.SearchHistory
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.util.DensityUtils
import com.rs.yunstone.util.SpaceItemDecoration
import com.rs.yunstone.view.FlowLayout
import com.rs.yunstone.window.RSAlertDialog

class GlobalSearchFragment : ViewBindingFragment<FragmentGlobalSearchBinding>() {

    companion object {
        @JvmStatic
        fun newFragment(hotSearchLetters: HotSearchLetters?): GlobalSearchFragment {
            val fragment = GlobalSearchFragment()
            val bundle = Bundle()
            // Stored under "hots", the key init reads back, so both places must change together.
            bundle.putParcelable("hots", hotSearchLetters)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mHotSearchLetters: HotSearchLetters? = null
    private var adapter: GlobalSearchRecommendAdapter? = null
    var recentList: List<SearchHistory>? = null
    /**
     * History is stored per type, and this screen reads and deletes only the "All" history.
     */
    private val type = "All"
    /**
     * Gap between grid cells in pixels, worked out from 8dp for the screen density.
     */
    private val offset = DensityUtils.dp2px(App.mContext, 8f)

    override fun init() {
        if (arguments != null) {
            mHotSearchLetters = requireArguments().getParcelable<HotSearchLetters>("hots")
        }

        binding.rvRecommended.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvRecommended.addItemDecoration(SpaceItemDecoration(offset, 4, false))
        adapter = GlobalSearchRecommendAdapter()
        binding.rvRecommended.adapter = adapter
        binding.ivClearHistory.setOnClickListener { clearHistory() }
        refreshHistoryContent()
        initHots()
    }

    private fun initHots() {
        // With null hots nothing changes, so items set earlier stay in the grid.
        if (mHotSearchLetters != null) {
            // The click listener indexes this local copy, so position i always matches what the
            // adapter was given.
            val list: MutableList<HotSearchLetters.RecommendedItemDto> = ArrayList()
            list.addAll(mHotSearchLetters!!.recommended)
            adapter!!.setList(list)
            adapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, i: Int ->
                if (mContext is GlobalSearchActivity) {
                    (mContext as GlobalSearchActivity).startSearch(list[i].itemName)
                }
            }
        }
    }

    fun refreshHistoryContent() {
        // History is re-read on each call, so the flow reflects storage after a delete.
        recentList = SearchHistory.readHistory(type)
        // An empty history hides the flow and shows the empty-history text instead.
        if (recentList!!.isEmpty()) {
            binding.flowRecent.visibility = View.GONE
            binding.tvEmptyHistory.visibility = View.VISIBLE
        } else {
            binding.flowRecent.visibility = View.VISIBLE
            binding.tvEmptyHistory.visibility = View.GONE
        }
        binding.flowRecent.setOnItemClickListener { _, i ->
            if (mContext is GlobalSearchActivity) {
                (mContext as GlobalSearchActivity).startSearch(recentList!![i].searchText!!)
            }
        }
        // A new adapter is set on each refresh so the flow rebuilds from the newly read list.
        binding.flowRecent.adapter = object : FlowLayout.Adapter {
            override fun getCount(): Int {
                return if (recentList == null) 0 else recentList!!.size
            }

            override fun getItem(position: Int): Any {
                return recentList!![position]
            }

            override fun getView(parent: FlowLayout, position: Int): View {
                // The root is passed only so the item gets layout parameters; false keeps it from
                // being attached there, and the flow adds it itself.
                val item = LayoutInflater.from(mContext).inflate(R.layout.global_item_flow, binding.root as ViewGroup, false)
                val tvFlow = item.findViewById<TextView>(R.id.tvFlow)
                tvFlow.text = recentList!![position].searchText
                return item
            }
        }
    }

    private fun clearHistory() {
        // History is deleted only after the user confirms, and the flow then refreshes to show the
        // empty state.
        RSAlertDialog.Builder(mContext)
            .title(R.string.dialog_title)
            .content(R.string.whether_clear_history)
            .positiveText(R.string.sure)
            .onPositive { _: RSAlertDialog? ->
                SearchHistory.deleteHistory(type)
                refreshHistoryContent()
            }
            .negativeText(R.string.cancel)
            .show()
    }

    /**
     * Lets the host deliver hot terms after the fragment is created, replacing any that came from
     * the arguments.
     */
    fun setHots(hots: HotSearchLetters?) {
        mHotSearchLetters = hots
        initHots()
    }
}
