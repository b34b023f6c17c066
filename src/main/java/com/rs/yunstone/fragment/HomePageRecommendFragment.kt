/*
 * Builds a home-page recommendation tab: one header view (ad carousel, rotating announcement
 * lines, a two-per-page item carousel, a hot-shop grid and a three-column list) sits above a
 * two-column staggered list of commodities that pages in on scroll. init inflates the header,
 * builds every adapter in initView and only then wires clicks in setListener. lazyLoad, which runs
 * again on pull-to-refresh and on RefreshHomePagerListEvent, draws fresh random "along" values and
 * fires three independent Rx requests whose callbacks fill the adapters on the main thread.
 * homeTopEntity and todayMore keep the latest responses so that header taps can read their
 * targets.
 */
package com.rs.yunstone.fragment

import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager

import cc.taylorzhang.singleclick.determineTriggerSingleClick
import cc.taylorzhang.singleclick.onSingleClick

import com.bumptech.glide.request.RequestOptions
import com.rs.yunstone.R
import com.rs.yunstone.adapters.HomePageBaoPinStoreAdapter
import com.rs.yunstone.adapters.HomePageHotShopListAdapter
import com.rs.yunstone.adapters.HomePageRecommendListAdapter
import com.rs.yunstone.adapters.HomePageTodayListAdapter
import com.rs.yunstone.app.App
import com.rs.yunstone.controller.ShopRecommendActivity
import com.rs.yunstone.databinding.FragmentHomePageRecommendBinding
import com.rs.yunstone.databinding.HeaderHomePageRecommendedListBinding
import com.rs.yunstone.databinding.ItemVfBinding
import com.rs.yunstone.entity.CommodityEntity
import com.rs.yunstone.entity.HomeGoodsEntity
import com.rs.yunstone.entity.HomeTopEntity
import com.rs.yunstone.entity.QuotationListEntity
import com.rs.yunstone.entity.StoneWrapEntity
import com.rs.yunstone.entity.TodayEntity
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.model.DoubleStoneEntityData
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.MiniProgram
import com.rs.yunstone.model.ShopListData
import com.rs.yunstone.model.TopAdvertisingDataInfo
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.tpl.BaseBrvahFragment
import com.rs.yunstone.util.GsonUtil
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.SpaceItemDecoration
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp
import com.rs.yunstone.view.BorderRoundTransformation
import com.rs.yunstone.view.LoopViewPagerAdapter
import com.rs.yunstone.view.StaggeredGridLayoutDecoration
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.ArrayList
import java.util.Random

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomePageRecommendFragment : BaseBrvahFragment<FragmentHomePageRecommendBinding>() {

    /**
     * Resolved when the fragment is constructed, through App.mContext, so it does not depend on
     * the fragment being attached.
     */
    private val borderColor = ContextCompat.getColor(App.mContext, R.color.border_color)
    /**
     * Used only by ItemLoopViewAdapter for both cover images; the avatar drawable shows until each
     * image has loaded.
     */
    private val options = RequestOptions().transform(
        BorderRoundTransformation(App.mContext, 16, 0, 2, borderColor, 4)
    ).placeholder(R.drawable.icon_default_avatar)
    /**
     * All lateinit adapters are assigned in initView, and setListener reads three of them, so
     * initView must run first or setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var itemLoopViewAdapter: ItemLoopViewAdapter
    private lateinit var recommendListAdapter: HomePageRecommendListAdapter
    private lateinit var myLoopViewAdapter: MyLoopViewAdapter
    private lateinit var headerBd: HeaderHomePageRecommendedListBinding
    private lateinit var hotShopAdapter: HomePageHotShopListAdapter
    private lateinit var baoPinStoreAdapter: HomePageBaoPinStoreAdapter
    private lateinit var todayListAdapter: HomePageTodayListAdapter

    /**
     * Each value is Random().nextInt(10000), so it lies in 0..9999, and is sent as "along" with
     * its request. Only lazyLoad redraws alongForBottom, so every loadMore page of one session
     * sends the same value.
     */
    private var alongForTop: Int = 0
    private var alongForBaoPin: Int = 0
    private var alongForBottom: Int = 0
    /**
     * Holds the last top response and is null until one arrives, or again if onNext receives null.
     * Header taps read it at click time and do nothing while the needed branch is null.
     */
    private var homeTopEntity: HomeTopEntity? = null

    /**
     * 通告栏标记是否可见
     */
    private var tagVisible = true
    /**
     * Overwritten by every goods response, later pages included. When it is null, tvTodayMore is
     * hidden and its tap does nothing.
     */
    private var todayMore: WindowParams? = null

    override fun init() {
        // The overlay stays up until the first request callback calls endRefresh.
        binding.flProgress.visibility = View.VISIBLE
        headerBd = HeaderHomePageRecommendedListBinding.inflate(layoutInflater)
        initView()
        setListener()
    }

    /**
     * The random parameters are drawn before the requests are built so that all three send the new
     * values. The requests are not chained, so their callbacks can arrive in any order.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        generateRandomParams()
        loadTopData()
        loadBaoPinStore()
        loadGoods()
    }

    /**
     * Only the commodity list pages in; the header sections are not reloaded.
     */
    override fun loadMore() {
        super.loadMore()
        loadGoods()
    }

    private fun initView() {
        // 广告部分
        myLoopViewAdapter = MyLoopViewAdapter(headerBd.vpAd, headerBd.llIndicators, 0)
        // One object serves as both the page listener and the adapter of vpAd, so it sees the page
        // changes of the pager it fills.
        headerBd.vpAd.addOnPageChangeListener(myLoopViewAdapter)
        headerBd.vpAd.offscreenPageLimit = 1
        headerBd.vpAd.adapter = myLoopViewAdapter
        // 广告栏裁剪为圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            headerBd.vpAd.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // Clips the pager to a rectangle with 20 px corners, recomputed from the
                    // view's current size.
                    outline?.setRoundRect(0, 0, view!!.width, view.height, 20f)
                }
            }
            headerBd.vpAd.clipToOutline = true
        }

        // homeTopEntity is still null here, so this hides clAnnouncement and returns until
        // loadTopData calls it again.
        fillCommonItems(true)
        //爆品集市
        itemLoopViewAdapter = ItemLoopViewAdapter(headerBd.vpItem, headerBd.llItemIndicators, 0)
        itemLoopViewAdapter.setDelayMillis(3000)
        headerBd.vpItem.addOnPageChangeListener(itemLoopViewAdapter)
        headerBd.vpItem.offscreenPageLimit = 1
        headerBd.vpItem.adapter = itemLoopViewAdapter

        // 热门店铺和今日新品
        val rvHotShop = headerBd.rvHotShop
        // Two columns; SupplierItemDecor only sets offsets for positions 0 to 3, which matches the
        // four-shop cap in loadTopData.
        rvHotShop.layoutManager = GridLayoutManager(mContext, 2)
        rvHotShop.addItemDecoration(SupplierItemDecor())
        rvHotShop.adapter = HomePageHotShopListAdapter().also { hotShopAdapter = it }

        val rvTodayList = headerBd.rvTodayList
        rvTodayList.layoutManager = GridLayoutManager(mContext, 3)
        rvTodayList.addItemDecoration(SpaceItemDecoration(6.dp.toInt(), 3, false))
        rvTodayList.adapter = HomePageTodayListAdapter().also { todayListAdapter = it }

        val rvRecommend = binding.swipeTarget
        rvRecommend.layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
        rvRecommend.addItemDecoration(StaggeredGridLayoutDecoration())
        recommendListAdapter = HomePageRecommendListAdapter()
        rvRecommend.adapter = recommendListAdapter
        // The header goes into the list adapter, so it scrolls together with the staggered
        // commodity grid.
        recommendListAdapter.addHeaderView(headerBd.root)
    }

    /**
     * 填充通告栏的滚动字幕
     */
    private fun fillCommonItems(init: Boolean) {
        // 滚动字幕
        headerBd.clAnnouncement.visibility =
            if (homeTopEntity?.quotation?.list.isNullOrEmpty()) View.GONE
            else View.VISIBLE
        // Visibility is set before this return, so a missing or empty list leaves the bar hidden.
        val anList = homeTopEntity?.quotation?.list ?: return
        if (anList.isEmpty()) return

        // Restored from tagVisible so that a refresh does not bring back the tag once the
        // announcement has been tapped.
        headerBd.vAnnouncementTag.visibility = if (tagVisible) View.VISIBLE else View.INVISIBLE

        val masterList: MutableList<QuotationListEntity> = ArrayList()
        masterList.addAll(anList)
        // 如果上面的list是奇数，复制第一个
        if (masterList.size % 2 == 1) masterList.add(anList[0])

        val slaveList: MutableList<List<QuotationListEntity>> = ArrayList()
        var childList: MutableList<QuotationListEntity> = ArrayList()
        for (index in masterList.indices) {
            if (index % 2 == 0) {
                childList = ArrayList() //开始合并的时候新建一组
                childList.add(masterList[index])
            } else {
                childList.add(masterList[index])
                // A pair is stored only on an odd index, so without the padding the last entry
                // would be dropped.
                slaveList.add(childList)
            }
        }
        val viewFlipper = headerBd.vf
        // Clears the pages from the previous fill, so repeated refreshes do not stack them.
        viewFlipper.removeAllViews()
        for (index in slaveList.indices) {
            val viewBinding = ItemVfBinding.inflate(layoutInflater)
            val list = slaveList[index]
            val first = list[0]
            val second = list[1]
            // Each line reads as address, name and status joined by spaces.
            val tv1 = "${first.address} ${first.name} ${first.status}"
            val tv2 = "${second.address} ${second.name} ${second.status}"
            viewBinding.tv1.text = tv1
            viewBinding.tv2.text = tv2
            viewFlipper.addView(viewBinding.root)
        }

        viewFlipper.flipInterval = 5000
        viewFlipper.startFlipping()
    }

    private fun setListener() {
        // 下拉刷新
        binding.swipeLayout.setOnRefreshListener {
            // Pull-to-refresh reruns the whole load, header included, with new random parameters.
            this@HomePageRecommendFragment.lazyLoad()
        }
        // 热门商店项目
        hotShopAdapter.setOnItemClickListener { adapter, view, position ->
            view.determineTriggerSingleClick {
                val data = adapter.getItem(position) as ShopListData
                // Only shop items with itemType 3 open shopLink; taps on other types are ignored.
                if (data.itemType == 3) startWebActivity(data.shopLink)
            }
        }
        // 今日新品
        todayListAdapter.setOnItemClickListener { adapter, view, position ->
            view.determineTriggerSingleClick {
                val data = adapter.getItem(position) as TodayEntity
                val windowParams = data.windowParams
                startWebActivity(windowParams)
            }
        }
        // 加载更多
        recommendListAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
        // 推荐的商品
        recommendListAdapter.setOnItemClickListener { _, view, position ->
            view.determineTriggerSingleClick {
                val data = recommendListAdapter.getItem(position)
                val itemType = data.itemType
                // Items of type 0 or 1 open their windowParams. Any other type posts
                // Jump2DiscoveryPageEvent(0) on EventBus instead of opening a page.
                if (itemType == 0 || itemType == 1) {
                    startWebActivity(data.windowParams)
                } else {
                    EventBus.getDefault().post(
                        Events.Jump2DiscoveryPageEvent(0)
                    )
                }
            }
        }

        headerBd.run {
            // 初加工厂
            clProductPlant.onSingleClick {
                // All of these header taps read homeTopEntity at click time, so a tap before the
                // top data arrives, or on a missing banner, does nothing.
                homeTopEntity?.banners?.processStandard?.parameter?.let { startWebActivity(it) }
            }
            // 板材厂
            clBoardPlant.onSingleClick {
                homeTopEntity?.banners?.processSlab?.parameter?.let { startWebActivity(it) }
            }
            // 精选石料
            llItems.onSingleClick {
                homeTopEntity?.banners?.stoneSearch?.parameter?.let { startWebActivity(it) }
            }
            // 颜色搜索
            clColors.onSingleClick {
                homeTopEntity?.banners?.stoneColor?.parameter?.let { startWebActivity(it) }
            }
            // 通告栏
            clAnnouncement.onSingleClick {
                homeTopEntity?.quotation?.more?.let {
                    // The tag is hidden for the rest of this fragment's life, but only when a more
                    // target exists to open.
                    tagVisible = false
                    vAnnouncementTag.visibility = View.INVISIBLE
                    startWebActivity(it)
                }
            }
            tvHotShopMore.onSingleClick {
                ShopRecommendActivity.starter(mContext, "scan")
            }
            tvExplosivesReload.onSingleClick {
                // Redraws only the carousel's parameter and reloads only that section; the other
                // sections keep their data.
                alongForBaoPin = Random().nextInt(10000)
                loadBaoPinStore()
            }
            tvTodayMore.onSingleClick {
                todayMore?.let { startWebActivity(it) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.RefreshHomePagerListEvent) {
        // The event is ignored while mHaveLoadData is false. When it is true, the progress overlay
        // is shown again and a full reload runs.
        if (mHaveLoadData) {
            binding.flProgress.visibility = View.VISIBLE
            lazyLoad()
        }
    }

    private fun generateRandomParams() {
        alongForTop = Random().nextInt(10000)
        alongForBaoPin = Random().nextInt(10000)
        alongForBottom = Random().nextInt(10000)
    }

    private fun loadTopData() {
        val subscriber: Subscriber<HomeTopEntity> = object : CallBack<HomeTopEntity>() {
            override fun _onError(errorMsg: String) {
                endRefresh()
            }

            override fun onNext(t: HomeTopEntity?) {
                // Every callback, whether it succeeds or fails, ends the refresh, so whichever
                // request finishes first hides the spinner.
                endRefresh()
                // 广告栏
                homeTopEntity = t
                t?.banners?.topAdvertisingData?.let {
                    // The ad list is replaced only when it is non-null, but rlAd is hidden for
                    // both null and empty lists.
                    myLoopViewAdapter.setList(it)
                }
                headerBd.rlAd.visibility =
                    if (t?.banners?.topAdvertisingData.isNullOrEmpty())
                        View.GONE
                    else View.VISIBLE
                // 通告栏
                fillCommonItems(false)
                // 热门店铺
                val listData: MutableList<ShopListData> = ArrayList()
                t?.shops?.list?.let { listData.addAll(it) }
                // Shows at most four shops: nine returned gives the first four, three returned
                // shows all three. subList is a view over listData, a fresh local list.
                hotShopAdapter.setList(listData.subList(0, minOf(4, listData.size)))
            }
        }
        addRequest(subscriber)
        // The request runs on the io scheduler and the callback on the main thread, so the
        // adapters and views are only touched on the UI thread.
        HttpUtil.getUtil()
            .getService(HomeService::class.java)
            .getHomeTopData(
                SimpleRequest()
                    .addPair("orderby", "MemberShop")
                    .addPair("along", alongForTop)
                    .addPair("pageIndex", 1)
                    .addPair("pageSize", 9)
                    .build()
            )
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    private fun loadBaoPinStore() {
        val subscriber: Subscriber<StoneWrapEntity> = object : CallBack<StoneWrapEntity>() {
            override fun _onError(errorMsg: String) {
                endRefresh()
            }

            override fun onNext(t: StoneWrapEntity) {
                endRefresh()
                val list = t.list
                // A null list leaves the carousel as it was; an empty list passes an empty page
                // list.
                list?.let {
                    //奇数复制第一个元素
                    if (list.size % 2 == 1) list.add(it[0])
                    val doubleStoneEntityList: MutableList<DoubleStoneEntityData> = ArrayList()
                    for (index in list.indices step 2)
                        doubleStoneEntityList.add(DoubleStoneEntityData(list[index], list[index + 1]))
                    itemLoopViewAdapter.setList(doubleStoneEntityList)
                }
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil()
            .getService(HomeService::class.java)
            .getHomeBaoPinStore(alongForBaoPin, 1, 2)
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    private fun loadGoods() {
        val subscriber: Subscriber<HomeGoodsEntity> = object : CallBack<HomeGoodsEntity>() {
            override fun _onError(errorMsg: String) {
                endRefresh()
            }

            override fun onNext(t: HomeGoodsEntity?) {
                endRefresh()
                val commodities: MutableList<CommodityEntity> = ArrayList()
                t?.commodities?.let { commodities.addAll(it) }
                // Page 1 replaces the whole list, including on refresh.
                if (mCurrentPage == 1) {
                    // 这里造一个占位的实体类，利用type来占位
                    val stub = CommodityEntity().apply { type = "" }
                    // On the first page a placeholder entity is inserted as the second item of the
                    // list, or the first when the list is empty. Its only distinguishing field is
                    // type set to the empty value.
                    commodities.add(minOf(1, commodities.size), stub)
                    recommendListAdapter.setList(commodities)
                } else {
                    // An empty page ends loading only when isLoadMore is set; otherwise even an
                    // empty page is appended and marked complete.
                    if (isLoadMore && commodities.size == 0)
                        recommendListAdapter.loadMoreModule.loadMoreEnd()
                    else {
                        recommendListAdapter.addData(commodities)
                        recommendListAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
                // The three-column list is replaced only when lists is non-null, yet todayMore is
                // always overwritten, so a later page without headCommodity hides tvTodayMore.
                t?.headCommodity?.lists?.let { todayListAdapter.setList(it) }
                todayMore = t?.headCommodity?.more
                headerBd.tvTodayMore.visibility = if (todayMore == null) View.GONE else View.VISIBLE
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil()
            .getService(HomeService::class.java)
            .getHomeGoods(
                SimpleRequest()
                    .addPair("along", alongForBottom)
                    .addPair("pageIndex", mCurrentPage)
                    .build()
            )
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Shared by all three request callbacks, on both success and error.
     */
    private fun endRefresh() {
        binding.swipeLayout.isRefreshing = false
        binding.flProgress.visibility = View.GONE
    }

    // ---------------------------------------------------
    // 广告
    inner class MyLoopViewAdapter(vp: ViewPager, viewGroup: ViewGroup, x: Int) :
        LoopViewPagerAdapter<TopAdvertisingDataInfo>(vp, viewGroup, x) {
        override fun initView(view: View?, dataInfo: TopAdvertisingDataInfo) {
            val imageView = view as ImageView
            dataInfo.run {
                // Requests the ad image sized to 130 by 345 dp.
                val requestUrl: String = StringUtils.getUrlWithArgs(
                    imgPath, 130.dp.toInt(), 345.dp.toInt()
                )
                ImageLoaderUtil.loadWithHeightPriority(mContext, requestUrl, imageView)
                imageView.setOnClickListener {
                    //如果跳转的内容是个小程序
                    if (!TextUtils.isEmpty(MiniProgramJson)) {
                        try {
                            // If the JSON fails to parse, the exception is printed and nothing
                            // opens.
                            val miniProgram = GsonUtil.getGson()
                                .fromJson(MiniProgramJson, MiniProgram::class.java)
                            miniProgram?.run {
                                val api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER")
                                val req = WXLaunchMiniProgram.Req()
                                req.userName = userName // 填小程序原始id
                                req.path = path // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。注意区分大小写
                                // Types 0 and 1 pass through unchanged; any other value becomes 2.
                                req.miniprogramType = when (type) {
                                    0 -> 0
                                    1 -> 1
                                    else -> 2
                                }
                                // 可选打开 开发版，体验版 和 正式版
                                api.sendReq(req)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        dataInfo.WindowParams?.let { params ->
                            if (!TextUtils.isEmpty(params.webUrl)) {
                                val webUrl = params.webUrl
                                if (webUrl.contains("share=0")) {
                                    // This clears shareInfo on the stored ad data itself, so later
                                    // taps on the same ad also open without it.
                                    params.shareInfo = null
                                }
                                startWebActivity(params)
                            }
                        }
                    }
                }
            }
        }
    }
    // ----------------------------------------------------
    // ----------------------------------------------------
    // 爆品集市
    inner class ItemLoopViewAdapter(vp: ViewPager, viewGroup: ViewGroup, x: Int) :
        LoopViewPagerAdapter<DoubleStoneEntityData>(vp, viewGroup, x) {
        override fun getView(position: Int, convertView: View?, container: ViewGroup?): View {
            var convertView = convertView
            if (convertView == null) {
                // A new layout is inflated only when no view is offered for reuse. It is inflated
                // with a null parent.
                convertView = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.item_double_stone_entity,
                        null
                    )
            }
            // Reads the pair for this page from mHeroes, the list held by LoopViewPagerAdapter.
            val dataInfo = mHeroes[position]
            initView(convertView, dataInfo)
            return convertView!!
        }

        override fun initView(view: View?, dataInfo: DoubleStoneEntityData) {
            val ivItemCover1 = view?.findViewById<View>(R.id.ivItemCover1) as ImageView
            val ivItemCover2 = view.findViewById<View>(R.id.ivItemCover2) as ImageView
            dataInfo.run {
                // Both covers are requested at 78 by 114 dp and drawn with the shared bordered
                // options.
                val requestUrl1 = StringUtils.getUrlWithArgs(
                    entity1.itemCover,
                    78.dp.toInt(), 114.dp.toInt()
                )
                val requestUrl2 = StringUtils.getUrlWithArgs(
                    entity2.itemCover,
                    78.dp.toInt(), 114.dp.toInt()
                )
                ImageLoaderUtil.load(context, requestUrl1, options, ivItemCover1)
                ImageLoaderUtil.load(context, requestUrl2, options, ivItemCover2)
                // Each cover opens the windowParams of its own entity.
                ivItemCover1.setOnClickListener { startWebActivity(entity1.windowParams) }
                ivItemCover2.setOnClickListener { startWebActivity(entity2.windowParams) }
            }
        }
    }
    // ----------------------------------------------------

    class SupplierItemDecor : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Positions 0 and 2 form the left column and get a 6 dp right margin, while 1 and 3
            // get a 6 dp left margin, so the columns sit 12 dp apart. Only the top row gets a 2 dp
            // bottom margin. Positions beyond 3 get no offsets.
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.right = 6.dp.toInt()
                    outRect.bottom = 2.dp.toInt()
                }

                1 -> {
                    outRect.left = 6.dp.toInt()
                    outRect.bottom = 2.dp.toInt()
                }

                2 -> {
                    outRect.right = 6.dp.toInt()
                    outRect.bottom = 0
                }

                3 -> {
                    outRect.left = 6.dp.toInt()
                    outRect.bottom = 0
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomePageRecommendFragment()
    }
}
