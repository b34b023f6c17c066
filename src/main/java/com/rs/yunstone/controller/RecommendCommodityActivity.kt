/*
 * Shows a paged, searchable list of recommended commodities and returns the ones the user checks
 * to the caller under "checks" with RESULT_OK. init sets up the list and starts the first load,
 * and setListener wires refresh, load-more, preload, search and clear. Each handler sets the mode
 * fields (isRefresh, isLoadMore, currentIndex, needHint) and then calls loadData. The callback in
 * loadData reads those fields to choose between appending and replacing, and to pick a toast, then
 * clears them, so they must be set before every loadData call.
 */
package com.rs.yunstone.controller

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.CommodityAdapter
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityRecommendCommodityBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.RecommendCommodity
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RecommendCommodityActivity : ViewBindingActivity<ActivityRecommendCommodityBinding>(){
    /**
     * Mode flags read by the loadData callbacks; both are reset to false after every response or
     * error.
     */
    private var isLoadMore = false
    /**
     * Checked only by the swipe load-more listener to skip a second request while one is running;
     * cleared in both callbacks.
     */
    private var isLoading = false
    private var isRefresh = false
    //刷新提示语
    private var needHint = false
    /**
     * 1-based page index sent as "c"; it goes up before a load-more, goes back down on error, and
     * is reset to 1 by refresh, search and clear.
     */
    private var currentIndex = 1
    /**
     * Null until the first search action; it is kept across refresh and load-more, so the current
     * filter stays applied.
     */
    private var searchText: String? = null
    private lateinit var commodityAdapter:CommodityAdapter

    override fun init() {
        binding.llEmptyArea.tvEmpty.setText(R.string.no_recommend_products)
        binding.swipeTarget.layoutManager = LinearLayoutManager(mContext)
        // Starts at 0 and is then updated through onCheckSizeChanged with the number of checked
        // items.
        binding.tvLabel.text = String.format(getString(R.string.sure_by_second),0)
        commodityAdapter = CommodityAdapter(mContext,null,object :CommodityAdapter.OnItemClickListener{
            override fun onCheckSizeChanged(num: Int) {
                binding.tvLabel.text = String.format(getString(R.string.sure_by_second),num)
            }
        })
        binding.swipeTarget.adapter = SlideInBottomAnimationAdapter(commodityAdapter)
        setListener()
        // On the first load isRefresh and isLoadMore are both false, so onNext replaces the data,
        // and needHint is still false, so no toast appears.
        loadData()
    }

    fun setListener(){
        binding.btnTitleLeft.setOnClickListener {
            finish()
        }
        binding.btnTitleRight.setOnClickListener {
            // A null selection means nothing is checked, so the user gets a toast and the activity
            // stays open.
            val list = commodityAdapter.selectedData
            if (list == null){
                toast(getString(R.string.please_check_one_at_least))
            }else{
                val intent = Intent().apply {
                    putParcelableArrayListExtra("checks",list)
                }
                setResult(Activity.RESULT_OK,intent)
                finish()
            }

        }
        // Preload loads the next page silently (needHint false) and is skipped while the swipe
        // layout is already loading more.
        binding.swipeTarget.setOnPreloadListener{
            if (binding.swipeLayout.isLoadingMore) {
                return@setOnPreloadListener
            }
            isLoading = true
            isLoadMore = true
            currentIndex++
            needHint = false
            loadData()
        }
        binding.swipeLayout.setOnLoadMoreListener {
            if (isLoading){
                return@setOnLoadMoreListener
            }
            isLoading = true
            isLoadMore = true
            currentIndex++
            binding.swipeTarget.setPreloadEnable(false)
            loadData()
        }

        binding.swipeLayout.setOnRefreshListener {
            isRefresh = true
            isLoadMore = false
            currentIndex = 1
            loadData()
        }

        binding.etSearch.addTextChangedListener(object : TextWatchImpl(){
            override fun afterTextChanged(s: Editable?) {
                // The editable is force-unwrapped, so a null here would throw.
                binding.ivClean.visibility = if (s!!.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            searchText =  binding.etSearch.text.toString().trim { it <= ' ' }
            currentIndex = 1
            isRefresh = true
            isLoadMore = false
            loadData()
            true
        })

        binding.ivClean.setOnClickListener{
            binding.etSearch.setText("")
            searchText =  ""
            currentIndex = 1
            isRefresh = true
            isLoadMore = false
            needHint = false
            loadData()
        }
    }

    private fun loadData(){
        // A response for a page that a refresh has since replaced is ignored.
        val page = currentIndex
        val subscriber = object : CallBack<List<RecommendCommodity>>(){
            override fun _onError(errorMsg: String) {
                // Undoes the increment so the next load-more asks for the same page again, e.g. 3
                // fails and goes back to 2.
                if (isLoadMore) {
                    currentIndex--
                }
                isLoading =false
                binding.swipeLayout.isLoadingMore = false
                binding.swipeLayout.isRefreshing = false
                dismissProgressDialog()
                toast(errorMsg)
                binding.swipeTarget.reset()
                binding.swipeTarget.setLoading(false)
                // Preload stays off until a later successful, non-empty page turns it back on.
                binding.swipeTarget.setPreloadEnable(false)
                needHint = true
                isLoadMore = false
                isRefresh = false
            }
            override fun onNext(orderDataInfoList: List<RecommendCommodity>) {
                if (page != currentIndex) return
                isLoading =false
                binding.swipeLayout.isLoadingMore  = false
                binding.swipeLayout.isRefreshing = false
                dismissProgressDialog()
                // The list is reset only for a refresh, not for an append or the first load.
                if (isRefresh){
                    binding.swipeTarget.reset()
                }
                binding.swipeTarget.setLoading(false)
                if (isLoadMore){
                    commodityAdapter.addList(orderDataInfoList)
                }else if (isRefresh){
                    commodityAdapter.setData(orderDataInfoList)
                }else{
                    commodityAdapter.setData(orderDataInfoList)
                }


                val size = orderDataInfoList.size
                // An empty page turns preload off so scrolling stops requesting pages; any
                // non-empty page turns it back on.
                if(size ==0){
                    binding.swipeTarget.setPreloadEnable(false)
                }else{
                    binding.swipeTarget.setPreloadEnable(true)
                }
                // Hints appear only after the first completed load and never for a preload, since
                // preload clears needHint.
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

                // Uses the adapter's total count rather than this page's size, so an empty
                // load-more page keeps the list and the confirm button visible.
                binding.llEmpty.visibility = if (commodityAdapter.itemCount == 0) View.VISIBLE else View.GONE
                binding.btnTitleRight.visibility = if (commodityAdapter.itemCount == 0) View.GONE else View.VISIBLE
                needHint = true
                isLoadMore = false
                isRefresh = false
            }

        }
        addRequest(subscriber)
        // The query carries searchText and the page as "c"; Transformer unwraps the response into
        // the list, the request runs on the io thread and the callbacks run on the main thread,
        // where they update views.
        HttpUtil.getUtil()
            .getService(UserService::class.java)
            .getRecommendCommodity(SimpleRequest("searchText",searchText).addPair("c",currentIndex).build())
            .flatMap(Transformer<List<RecommendCommodity>>())
            .subscribeOn(Schedulers.io())//网络请求放io线程
            .observeOn(AndroidSchedulers.mainThread())//UI操作放主线程
            .subscribe(subscriber)

    }
}
