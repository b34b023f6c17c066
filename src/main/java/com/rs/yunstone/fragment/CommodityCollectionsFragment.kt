package com.rs.yunstone.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.rs.yunstone.adapters.CollectionsAdapter
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.CommodityCollection
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.view.WrapRecyclerView
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.rs.yunstone.databinding.FragmentCollectionsBinding

class CommodityCollectionsFragment : ViewBindingFragment<FragmentCollectionsBinding>() {

    private var collectionsAdapter: CollectionsAdapter? = null
    /**
     * Page number sent as "c". It starts at 1, goes up one step per preload and back one when that
     * page fails.
     */
    private var currentPage = 1
    private val subscriptions = mutableListOf<Subscription>()
    lateinit var recyclerView: WrapRecyclerView


    override fun init() {
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Pages are added later through addList.
        collectionsAdapter = CollectionsAdapter(mContext, null)
        // The RecyclerView holds the animation wrapper, so data changes go through
        // collectionsAdapter.
        val animationAdapter = SlideInBottomAnimationAdapter(collectionsAdapter!!)
        recyclerView.adapter = animationAdapter

        recyclerView.setOnPreloadListener {
            // Incremented before loadData so the request asks for the next page, not the one
            // already shown.
            currentPage++
            loadData()
        }

        loadData()

    }

    private fun loadData() {
        val subscriber = object : CallBack<List<CommodityCollection>>() {
            override fun onNext(objects: List<CommodityCollection>) {
                // A page shorter than the requested size means there is nothing more to load
                if (objects.size != 20) {
                    recyclerView.setPreloadEnable(false)
                }
                collectionsAdapter!!.addList(objects)
            }

            override fun _onError(errorMsg: String) {
                // Steps back to the failed page; reset lets the next scroll to the end ask for it
                // again.
                if (currentPage > 1) --currentPage
                recyclerView.reset()
                toast(errorMsg)
            }
        }
        // The page size 20 sent here must match the 20 checked in onNext. If they differ, paging
        // stops too early or never stops.
        subscriptions += HttpUtil.getUtil().getService(UserService::class.java)
            .getUserCommodityCollections(SimpleRequest("ps", 20).addPair("c", currentPage)
                .addPair("type", "Commodity").build())
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
    }

    override fun onDestroyView() {
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
        super.onDestroyView()
    }


}
