/*
 * Loads the user's shop collections from the server one page at a time and shows them in an
 * animated list. init sets up the list and fetches page 1, and every preload from the list moves
 * to the next page and fetches again. The callback appends each page and stops paging once a page
 * does not hold exactly 20 items. Each request's subscription is kept so that all of them are
 * cancelled when the view is destroyed.
 */
package com.rs.yunstone.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import com.rs.yunstone.adapters.CollectionsAdapter
import com.rs.yunstone.databinding.FragmentCollectionsBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.ShopCollection
import com.rs.yunstone.tpl.ViewBindingFragment

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ShopCollectionsFragment : ViewBindingFragment<FragmentCollectionsBinding>() {
    /**
     * Pages are numbered from 1, and this value is sent as the "c" pair.
     */
    private var currentPage = 1
    private lateinit var collectionsAdapter: CollectionsAdapter
    private val subscriptions = mutableListOf<Subscription>()

    override fun init() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        collectionsAdapter = CollectionsAdapter(mContext, null)
        binding.recyclerView.adapter = SlideInBottomAnimationAdapter(collectionsAdapter)
        binding.recyclerView.setOnPreloadListener { i: Int ->
            ++currentPage
            loadData()
        }
        loadData()
    }

    private fun loadData() {
        val callBack = object : CallBack<List<ShopCollection>>() {
            override fun _onError(errorMsg: String) {
                // Steps back to the failed page; reset lets the next scroll to the end ask for it
                // again.
                if (currentPage > 1) --currentPage
                binding.recyclerView.reset()
                toast(errorMsg)
            }

            override fun onNext(beans: List<ShopCollection>) {
                // Any size other than 20 ends paging; for example, 7 items on page 3 ends it. If
                // the last page holds exactly 20 items, one more request is made.
                if (beans.size != 20) binding.recyclerView.setPreloadEnable(false)
                collectionsAdapter.addList(beans)
            }
        }
        // The 20 sent with "ps" must match the size checked in onNext, or paging would end too
        // early or never end.
        val request =
            SimpleRequest("ps", 20).addPair("c", currentPage)
                .addPair("type", "Shop")
                .build()
        // The work runs on the io scheduler and the callback runs on the main thread, so the
        // callback can touch views.
        subscriptions += HttpUtil.getUtil().getService(UserService::class.java)
            .getUserShopCollections(request)
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callBack)
    }

    override fun onDestroyView() {
        // Cancelling here stops late callbacks from reaching a binding whose view is already gone.
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
        super.onDestroyView()
    }
}
