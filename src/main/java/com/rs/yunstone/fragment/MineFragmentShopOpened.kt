/*
 * Builds the shop-owner version of the "Mine" page. init wires four grids and their click
 * handlers, then initUI draws the header from the cached user and calls getData. The result of
 * getData is stored in mPersonalData and bound by showData. showOrders and onClick both read
 * mPersonalData, so the order grid stays empty and most header taps are ignored until a load
 * succeeds. The tab view's selected position decides which order list fills the one shared order
 * adapter. Event bus subscribers rerun initUI on a level change and refresh the unread badge on
 * message events.
 */
package com.rs.yunstone.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.rs.yunstone.R
import com.rs.yunstone.adapters.CommonMineItemAdapter
import com.rs.yunstone.adapters.MineTopBarsAdapter
import com.rs.yunstone.controller.MessageCenterActivity
import com.rs.yunstone.controller.PersonalSettingActivity
import com.rs.yunstone.controller.SettingActivity
import com.rs.yunstone.databinding.FragmentMineShopOpenedBinding
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.PersonalData
import com.rs.yunstone.model.QiYUKfHelper
import com.rs.yunstone.model.User
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.MessageRecycleUtil
import com.rs.yunstone.util.NumberUtil
import com.rs.yunstone.view.IrregularTabView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * "Mine" page for users with a shop: header, top counters, sell/buy order buttons switched by the
 * tab view, shop management and mall service grids, all filled from the personal data request.
 */
class MineFragmentShopOpened : ViewBindingFragment<FragmentMineShopOpenedBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): MineFragmentShopOpened = MineFragmentShopOpened()
    }

    /**
     * Holds the last successful personal data. It is null until the first load and is not cleared
     * by a failed request.
     */
    private var mPersonalData: PersonalData? = null
    private val topBarsAdapter = MineTopBarsAdapter()
    /**
     * Serves both the sell and buy lists. showOrders swaps its list whenever the tab changes or
     * new data arrives.
     */
    private val orderAdapter = CommonMineItemAdapter()
    private val shopManagerAdapter = CommonMineItemAdapter()
    private val mallServiceAdapter = CommonMineItemAdapter()

    override fun init() {
        initTitleBar(binding.titleBar)
        // These span counts are only starting values. showData later resets the top-bar span to
        // match the number of bars.
        binding.rvTopBars.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvOrder.layoutManager = GridLayoutManager(mContext, 5)
        binding.rvShopManager.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvMallService.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvTopBars.adapter = topBarsAdapter
        binding.rvOrder.adapter = orderAdapter
        binding.rvShopManager.adapter = shopManagerAdapter
        binding.rvMallService.adapter = mallServiceAdapter
        // All four grids route taps through openItem, so what a tap does depends on the item's
        // action, not on which grid holds it.
        topBarsAdapter.setOnItemClickListener { _, _, position -> openItem(topBarsAdapter.getItem(position)) }
        orderAdapter.setOnItemClickListener { _, _, position -> openItem(orderAdapter.getItem(position)) }
        shopManagerAdapter.setOnItemClickListener { _, _, position -> openItem(shopManagerAdapter.getItem(position)) }
        mallServiceAdapter.setOnItemClickListener { _, _, position -> openItem(mallServiceAdapter.getItem(position)) }

        // Left tab: sell orders, right tab: buy orders.
        binding.sellBuyingTag.setOnTagSelectListener(object : IrregularTabView.OnTagSelectedListener {
            override fun tagSelected(position: Int) {
                // Before the first load, showOrders returns at once, so switching tabs then
                // changes nothing.
                showOrders()
            }
        })

        // These views share one onClick handler, which tells them apart by view identity.
        listOf(
            binding.btnTitleLeft, binding.btnTitleRight, binding.llPer, binding.flJoinGold,
            binding.flStoneMember, binding.tvJoinNow, binding.tvBalance
        ).forEach { it.setOnClickListener { v -> onClick(v) } }

        initUI()
    }

    private fun initUI() {
        // While logged out, the header keeps its layout defaults and no request is made. The click
        // handlers wired in init still send a tap to the login page.
        if (!User.isLogin()) {
            return
        }
        intMsgHint()
        val user = UserHelper.get().user
        if (user != null) {
            ImageLoaderUtil.load(
                mContext, user.userPhoto, RequestOptions
                    .errorOf(R.drawable.ic_default_user_head)
                    .placeholder(R.drawable.ic_default_user_head), binding.ivUserHead
            )
            binding.ivUserVerifyStatue.setImageResource(if (user.isVerify) R.drawable.icon_rz else R.drawable.icon_wrz)
            binding.tvTitle.text = user.userName
            binding.tvUserNick.text = user.userName
            binding.tvShopName.text = if (TextUtils.isEmpty(user.officeShortNum)) user.shopName
            else TextUtils.concat(user.officeShortNum, " | ", user.shopName)
        }
        // Each call starts a new request, so every caller of initUI also reloads the page data.
        getData()
    }

    // Errors are ignored; the page keeps what the last successful load showed.
    private fun getData() {
        val callBack = object : CallBack<PersonalData>() {
            override fun onNext(data: PersonalData) {
                mPersonalData = data
                showData(data)
            }

            override fun _onError(errorMsg: String) {
            }
        }
        addRequest(callBack)
        // The request runs on the io scheduler and delivers on the main thread, because onNext
        // writes to views through showData.
        HttpUtil.getUtil().getService(UserService::class.java).loadPersonalData(SimpleRequest().build())
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callBack)
    }

    private fun showData(data: PersonalData) {
        // The balance is formatted by NumberUtil.stringValue with argument 1. A missing stone
        // section leaves the previous text in place.
        data.stoneInfomation?.let { binding.tvBalance.text = NumberUtil.stringValue(it.stoneAmount, 1) }

        val topBars = data.topBars
        (binding.rvTopBars.layoutManager as GridLayoutManager).spanCount = maxOf(1, topBars?.size ?: 0)
        topBarsAdapter.setList(topBars)

        // The card is hidden only when both lists are null. An empty list still shows the card.
        binding.cardSellBuying.visibility =
            if (data.saleOrderBtns == null && data.purchaseOrderBtns == null) View.GONE else View.VISIBLE
        // This runs after onNext has stored the data, so the selected tab's list comes from the
        // new load.
        showOrders()

        // Here both null and empty hide the card, unlike the order card above.
        binding.cardShopManager.visibility = if (data.shopManagers.isNullOrEmpty()) View.GONE else View.VISIBLE
        shopManagerAdapter.setList(data.shopManagers)
        binding.cardMallServer.visibility = if (data.marketSerives.isNullOrEmpty()) View.GONE else View.VISIBLE
        mallServiceAdapter.setList(data.marketSerives)

        val shop = data.shopInfomation
        // If shop info is missing, the gold entry, badge and member texts keep their values from
        // the layout or an earlier load.
        if (shop != null) {
            // The gold entry shows only when there is a page to open; the gold badge only for
            // roleDescription 1.
            binding.flJoinGold.visibility = if (shop.openGoldenSalerPars != null) View.VISIBLE else View.GONE
            binding.ivGoldVerifyStatue.visibility = if (shop.roleDescription == 1) View.VISIBLE else View.GONE
            binding.tvJoinName.text = shop.memberTitle
            binding.tvContent.text = shop.memberInfo2
        }
    }

    private fun showOrders() {
        val data = mPersonalData ?: return
        // Any position other than 0 selects the purchase buttons. A null list is passed to setList
        // unchanged.
        orderAdapter.setList(
            if (binding.sellBuyingTag.getSelectedPos() == 0) data.saleOrderBtns else data.purchaseOrderBtns
        )
    }

    // An item without an action opens its page; custom_service opens the customer service chat.
    private fun openItem(item: PersonalData.Item) {
        if ("custom_service" == item.action) {
            QiYUKfHelper.openKfChat(mContext)
        } else if (TextUtils.isEmpty(item.action)) {
            startWebActivity(item.windowParams)
        }
    }

    private fun onClick(v: View) {
        if (!User.isLogin()) {
            openLoginPage()
            return
        }
        // Apart from the message centre, every target comes from the personal data, so a tap does
        // nothing until it has loaded.
        if (v === binding.btnTitleRight) {
            startActivity(Intent(mContext, MessageCenterActivity::class.java))
            return
        }
        val data = mPersonalData ?: return
        when (v) {
            // Both the settings and the personal settings targets receive hasShop from the loaded
            // data.
            binding.btnTitleLeft -> SettingActivity.launch(mContext, data.hasShop)
            binding.llPer -> startActivity(
                Intent(mContext, PersonalSettingActivity::class.java).putExtra("hasShop", data.hasShop)
            )
            // The member entries open the page from shopInfomation. If shopInfomation is null,
            // they do nothing.
            binding.flJoinGold -> data.shopInfomation?.let { startWebActivity(it.openGoldenSalerPars) }
            binding.flStoneMember, binding.tvJoinNow ->
                data.shopInfomation?.let { startWebActivity(it.openSuperMacroplatePars) }
            // The balance tap needs both stoneInfomation and its openStonePars to be present.
            binding.tvBalance -> data.stoneInfomation?.openStonePars?.let { startWebActivity(it.windowParams) }
        }
    }

    // A level change is posted by NewFifthParentFragment when the page type stays; it reloads.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.LevelChangeEvent) {
        initUI()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.MessageEvent) {
        // Only the badge is refreshed here. The page data is not reloaded.
        intMsgHint()
    }

    // Unread chats, notifications and tasks together; hidden at 0.
    private fun intMsgHint() {
        // The three counts are summed. For example, 2 unread chats, 0 notifications and 1 task
        // show "3".
        val unRead = MessageRecycleUtil.getInstance().getUnreadChatMsgCount(mContext) +
                MessageRecycleUtil.getInstance().getUnreadNotifyCount(mContext) +
                MessageRecycleUtil.getInstance().getUnreadTaskCount(mContext)
        if (unRead == 0) {
            binding.tvMsgCount.visibility = View.GONE
        } else {
            binding.tvMsgCount.visibility = View.VISIBLE
            binding.tvMsgCount.text = unRead.toString()
        }
    }
}
