/*
 * Shows the signed-in user's shopping cart in a RecyclerView driven by CartAdapter. Below the cart
 * it adds pages of recommended goods, and a bottom settle bar mirrors the totals the adapter
 * reports. Loading the cart first refreshes the stored cart count and broadcasts a
 * ShoppingCartEvent; a successful load resets paging and fetches the first recommendation page,
 * and load-more fetches further pages until 36 items have arrived. A title-bar toggle switches the
 * submit button between checkout and delete. Share asks the server for a share code for the
 * selected goods, and EventBus events trigger reloads or refresh the unread-message badge.
 */
package com.rs.yunstone.fragment

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.rs.yunstone.R
import com.rs.yunstone.adapters.CartAdapter
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.app.WindowParamsWebFragment
import com.rs.yunstone.controller.CartActivity
import com.rs.yunstone.controller.MessageCenterActivity
import com.rs.yunstone.databinding.FragmentCartBinding
import com.rs.yunstone.helper.URLConstants
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.AppService
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.model.AdviceCommodityData
import com.rs.yunstone.model.CartItem
import com.rs.yunstone.model.CartViewItem
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.LinkData
import com.rs.yunstone.model.ShareInfo
import com.rs.yunstone.model.User
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.util.MessageRecycleUtil
import com.rs.yunstone.util.NumberUtil
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.view.SwipeItemLayout
import com.rs.yunstone.window.MessageDialog2
import com.rs.yunstone.window.RSAlertDialog

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds the cart list, paging counters and edit-mode flag. Every network callback writes back into
 * the adapter and the binding on the main thread.
 */
class CartFragment : ViewBindingFragment<FragmentCartBinding>() {
    private lateinit var cartAdapter: CartAdapter
    /**
     * Last checked-goods count the adapter reported; used to rebuild the checkout label when
     * leaving delete mode, and reset to 0 when a deletion is confirmed.
     */
    var cartCheckCount: Int = 0

    /**
     * Number of recommended items received since the last cart load or refresh; once it reaches
     * 36, load-more is turned off.
     */
    var guessLikeCount = 0
    /**
     * Also decides the submit label, which the submit click handler reads back to choose between
     * deleting and checking out.
     */
    var isDeleteMode = false
    /**
     * True only during a pull-to-refresh, so the completion toast appears only for refreshes the
     * user started; cleared on both success and error.
     */
    private var needHint = false
    private var shopCartChanged: Boolean = false

    /**
     * Page index sent to the recommendations request; load-more raises it before the call and the
     * error path lowers it again.
     */
    private var currentPage: Int = 1
    /**
     * A single footer instance is kept so the same item can be appended once the limit is reached
     * and removed again when paging resumes.
     */
    var bottom: CartViewItem =
        CartViewItem.newBottomItem()

    /**
     * Logged-out users get no request, so the list stays as the adapter was created.
     */
    override fun lazyLoad() {
        if (User.isLogin()) {
            loadCartData()
        }
    }

    override fun init() {
        initTitleBar(binding.titleBar)
        // The back button in the title bar is shown only when the fragment sits inside
        // CartActivity.
        if (mContext is CartActivity) {
            binding.btnTitleLeft.visibility = View.VISIBLE
        }
        binding.swipeTarget.layoutManager = LinearLayoutManager(mContext)
        binding.swipeTarget.addOnItemTouchListener(
            SwipeItemLayout.OnSwipeItemTouchListener(
                context
            )
        )
        cartAdapter =
            CartAdapter(lifecycleActivity, mContext, null)
        binding.swipeTarget.adapter = cartAdapter
        // The adapter reports new totals after every selection change; this keeps the settle bar,
        // the select-all box and the checkout count in step with it.
        cartAdapter.setOnCalculateResultChangeListener(object :
            CartAdapter.OnCalculateResultChangeListener {
            override fun onChanged(
                m2: Double,
                amount: Double,
                isAllCheck: Boolean,
                commodityCount: Int,
                shopName: String
            ) {
                val areaChecked = "已选：" + NumberUtil.stringValue(m2, 3, true) + "m²"
                binding.tvAreaChecked.text = areaChecked
                // The label is set first and the coloured amount appended after it, so only the
                // amount carries the main-colour span, which covers the whole amount string from 0
                // to its length.
                var amountChecked = "¥" + NumberUtil.stringValue(amount, 2)
                binding.tvAmountChecked.text = "合计："
                val ss = SpannableStringBuilder(amountChecked)
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            R.color.main_color
                        )
                    ),
                    0,
                    amountChecked.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvAmountChecked.append(ss)
                // The listener is detached while the box is set from the adapter's totals;
                // otherwise setting it would call cartAdapter.setCheckAll back and re-apply the
                // selection.
                binding.cbCheckAll.setOnCheckedChangeListener(null)
                binding.cbCheckAll.isChecked = isAllCheck
                binding.cbCheckAll.setOnCheckedChangeListener(listener)
                cartCheckCount = commodityCount
                // In delete mode the submit button must keep its delete label, because the click
                // handler chooses its action from that text.
                if (!isDeleteMode) {
                    val s = "结算($commodityCount)"
                    binding.tvSubmit.text = s
                }
            }

            override fun onResultZero() {}
        })
        binding.cbCheckAll.setOnCheckedChangeListener(listener)
        binding.swipeTarget.setPreloadEnable(false)
        // Pull-to-refresh restarts paging and reloads the cart, which in turn reloads
        // recommendations from page 1.
        binding.swipeLayout.setOnRefreshListener {
            needHint = true
            currentPage = 1
            guessLikeCount = 0
            loadCartData()
        }
        binding.swipeLayout.setOnLoadMoreListener {
            // The page is raised before the request; if the request fails, _onError lowers it
            // again so the next attempt asks for the same page.
            currentPage++
            loadGuessLikeData()
        }
        viewClick()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // When the base class did not consume the back press, the host activity is closed.
        if (!superHasConsume) {
            mContext.finish()
        }
    }


    /**
     * Reloads the cart and then chains the recommendation load. It is called on first display,
     * refresh, login, outside cart changes and after a deletion.
     */
    private fun loadCartData() {
        // Runs as a separate request alongside the cart request; its ShoppingCartEvent is tagged
        // "cart", so this fragment's own handler does not reload again.
        updateShoppingCart()
        val subscriber: CallBack<List<CartItem>?> =
            object : CallBack<List<CartItem>?>() {
                override fun _onError(errorMsg: String) {
                    binding.swipeLayout.isLoadingMore = (false)
                    binding.swipeLayout.isRefreshing = (false)
                    dismissProgressDialog()
                    toast(errorMsg)
                    needHint = false
                }

                override fun onNext(dataList: List<CartItem>?) {
                    binding.swipeLayout.isLoadingMore = (false)
                    binding.swipeLayout.isRefreshing = (false)
                    dismissProgressDialog()
                    // A null or empty result is shown as one empty-cart placeholder row, and the
                    // settle bar and edit button are hidden.
                    if (dataList.isNullOrEmpty()) {
                        val viewItem =
                            CartViewItem.newEmptyCartViewItem()
                        val list =
                            ArrayList<CartViewItem>()
                        list.add(viewItem)
                        cartAdapter.setData(list as List<CartViewItem>?)
                    } else {
                        val list =
                            CartViewItem.convert(dataList)
                        cartAdapter.setData(list)
                    }
                    cartAdapter.postEvent()

                    binding.flSettle.visibility =
                        if (dataList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.btnTitleRightSecond.visibility =
                        if (dataList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    if (needHint) {
                        toast(R.string.refresh_completed)
                    }
                    needHint = false
                    // Paging is reset here as well as in the refresh listener, because reloads
                    // triggered by events or deletion skip that listener.
                    currentPage = 1
                    guessLikeCount = 0
                    loadGuessLikeData()
                }

            }
        addRequest(subscriber)
        HttpUtil.getUtil()
            .getService(HomeService::class.java).loadCartData(
                SimpleRequest("saleOfficeCode", "").build()
            )
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    private fun updateShoppingCart() {
        val subscriber: CallBack<Int> = object : CallBack<Int>() {
            // Stores the server's cart count under a shared-preferences key, then tells
            // subscribers that the cart changed.
            override fun onNext(integer: Int) {
                SPUtils.put(
                    mContext,
                    "shopping_cart_number",
                    integer
                )
                EventBus.getDefault()
                    .post(Events.ShoppingCartEvent("cart"))
            }

            // Errors are ignored; the stored count simply stays as it was.
            override fun _onError(errorMsg: String) {
            }
        }
        HttpUtil.getUtil()
            .getService(AppService::class.java).getShopCartNumber(SimpleRequest().build())
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Fetches one page of 10 recommendations and appends it. With full pages, the cart load brings
     * 10, then load-more pages 2, 3 and 4 bring 20, 30 and 40, so the footer is added after page
     * 4.
     */
    private fun loadGuessLikeData() {
        val subscriber: CallBack<List<AdviceCommodityData>> =
            object : CallBack<List<AdviceCommodityData>>() {
                override fun _onError(errorMsg: String) {
                    binding.swipeLayout.isLoadingMore = (false)
                    // Page 1 is never lowered, so the counter cannot drop below 1.
                    if (currentPage > 1) currentPage--
                }

                override fun onNext(dataList: List<AdviceCommodityData>) {
                    guessLikeCount += dataList.size
                    binding.swipeLayout.isLoadingMore = (false)
                    // The section title is asked for only while the adapter has none yet, so later
                    // pages do not repeat it.
                    val list =
                        CartViewItem.convertData(
                            dataList,
                            !cartAdapter.containsGuessTitleItem()
                        )
                    cartAdapter.addList(list)
                    if (guessLikeCount >= 36) {
                        cartAdapter.add(bottom)
                        binding.swipeLayout.isLoadMoreEnabled = false
                    } else {
                        // Below the limit, any footer left from an earlier load is removed and
                        // load-more is enabled again.
                        cartAdapter.dataList.remove(bottom)
                        cartAdapter.notifyDataSetChanged()
                        binding.swipeLayout.isLoadMoreEnabled = true
                    }
                }
            }
        addRequest(subscriber)
        HttpUtil.getUtil()
            .getService(HomeService::class.java)
            .getGuessYouLike(
                SimpleRequest("officeCode", "")
                    .addPair("ps", 10)
                    .addPair("c", currentPage)
                    .build()
            )
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    private fun viewClick() {
        binding.btnTitleRight.setOnClickListener {
            startActivity(
                Intent(mContext, MessageCenterActivity::class.java)
            )
        }
        // Closing from the title bar also sets a static flag on WindowParamsWebFragment.
        binding.btnTitleLeft.setOnClickListener {
            lifecycleActivity?.finish()
            WindowParamsWebFragment.notifyWebRefreshShopCart = true
        }
        // Toggles delete mode: it swaps the option and submit labels and the submit colour, shows
        // select-all and share, hides the totals, and passes the mode to the adapter.
        binding.btnTitleRightSecond.setOnClickListener {
            isDeleteMode = !isDeleteMode
            binding.tvOption.text = if (isDeleteMode) "完成" else "编辑"
            binding.tvSubmit.text =
                if (isDeleteMode) "删除" else "结算($cartCheckCount)"
            binding.tvSubmit.setBackgroundColor(
                if (isDeleteMode) Color.parseColor(
                    "#f02e22"
                ) else ContextCompat.getColor(mContext, R.color.main_color)
            )
            binding.cbCheckAll.visibility =
                if (isDeleteMode) View.VISIBLE else View.GONE
            binding.tvShare.visibility =
                if (isDeleteMode) View.VISIBLE else View.GONE
            binding.tvAmountChecked.visibility =
                if (isDeleteMode) View.GONE else View.VISIBLE
            binding.tvAreaChecked.visibility =
                if (isDeleteMode) View.GONE else View.VISIBLE
            cartAdapter.setEditMode(isDeleteMode)
        }
        // Share needs at least one selected item. The cover image is read before the request, so
        // it matches the selection at the moment of the tap.
        binding.tvShare.setOnClickListener {
            val selectedCommodityIds = cartAdapter.selectedIds
            if (selectedCommodityIds.isEmpty()) {
                toast("请选择要分享的商品")
                return@setOnClickListener
            }
            val firstSelectImage = cartAdapter.firstSelectImage
            val subscriber: CallBack<String> =
                object : CallBack<String>() {
                    override fun _onError(errorMsg: String) {
                        toast(errorMsg)
                    }

                    // The returned share code goes into both the in-app window URL, built from
                    // BASE_URL, and the share content URL, built through PathUtil. Both use the
                    // user's name in the title.
                    override fun onNext(shareCode: String) {
                        val userName = UserHelper.get().user.userName
                        val windowParams = WindowParams.createV4(
                            URLConstants.BASE_URL + URLConstants.SHOPPING_LIST + "?shareCode=" + shareCode + "&title=" + userName + "的购物清单",
                            "${userName}的购物清单"
                        )
                        val info = ShareInfo()
                        info.coverUrl = firstSelectImage
                        info.contentUrl = PathUtil.getHtmlUrl(
                            URLConstants.SHOPPING_LIST + "?shareCode=" + shareCode + "&title=" + UserHelper.get().user.userName + "的购物清单"
                        )
                        info.title = "${UserHelper.get().user.userName}的购物清单"
                        info.summary = "我在示例商城精挑细选的好货，赶快来看看吧！"
                        info.imageUrls =
                            ArrayList()
                        val data =
                            LinkData()
                        data.windowParams = windowParams
                        data.title = info.title
                        data.subTitle = info.summary
                        data.previewUrl = firstSelectImage
                        info.linkData = data
                        (mContext as ViewBindingActivity<*>).openShareWindow(info)
                    }
                }
            addRequest(subscriber)
            HttpUtil.getUtil()
                .getService(HomeService::class.java)
                .getShareCode(
                    SimpleRequest("codes", selectedCommodityIds)
                        .addPair("type", "ShoppingCarGoods")
                        .build()
                )
                .flatMap(Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
        }
        binding.tvSubmit.setOnClickListener {
            // The action is chosen from the button's current text, which the mode toggle and the
            // totals callback keep in step with isDeleteMode.
            val isDeleted =
                "删除" == binding.tvSubmit.text.toString()
            if (isDeleted) {
                val selectedCommodityIds = cartAdapter.selectedIds
                if (selectedCommodityIds.isEmpty()) {
                    toast("请选择要删除的商品")
                    return@setOnClickListener
                }
                // Removal happens only after the user confirms. The confirmed ids are sent to
                // deleteCartCommodity, whose success reloads the cart.
                RSAlertDialog.Builder(mContext)
                    .title(R.string.hint)
                    .content("确定要移除选中商品?")
                    .positiveText(R.string.yes)
                    .negativeText(R.string.no)
                    .onPositive { dialog: RSAlertDialog? ->
                        cartCheckCount = 0
                        deleteCartCommodity(
                            selectedCommodityIds
                        )
                    }
                    .show()
            } else {
                // Checkout guards run in this order: organisation membership, a non-empty
                // selection, a single shop, a usable shop status and split confirmation. A failing
                // guard shows a toast or dialog and stops.
                if (!UserHelper.get().user.hasOrg()) {
                    RSAlertDialog.Builder(mContext)
                        .title(R.string.hint)
                        .content("您当前不是企业用户，无法购买大板哦！快去加入企业吧！")
                        .positiveText("去加入")
                        .negativeText("暂不")
                        .onPositive { dialog: RSAlertDialog? ->
                            WebViewHelper.newWeb(
                                context,
                                PathUtil.getHtmlUrl("/Content/vue/join-shop/create-shop.html?mode=Basedata")
                            )
                        }
                        .show()
                    return@setOnClickListener
                }
                val ids = cartAdapter.selectedIds
                if (ids.isEmpty()) {
                    toast("请选择要结算的商品")
                    return@setOnClickListener
                }
                if (cartAdapter.checkMultiShop()) {
                    toast("一次只能选择一家店铺的商品结算")
                    return@setOnClickListener
                }
                // Checkout continues only when the adapter reports a non-empty shop status. A
                // DISABLED or DELETE status shows a dialog with the shop title instead of opening
                // the order page.
                if (!TextUtils.isEmpty(cartAdapter.shopStatus)) {
                    if ("DISABLED" == cartAdapter.shopStatus || "DELETE" == cartAdapter.shopStatus) {
                        val shopTitle = cartAdapter.shopTitle
                        MessageDialog2(mContext, "", shopTitle, "", "").show()
                        return@setOnClickListener
                    }
                    // Goods from different warehouses need confirmation first. The same order page
                    // with the selected ids opens on either path.
                    if (cartAdapter.shouldBeSplit()) {
                        RSAlertDialog.Builder(mContext)
                            .title("结算确认")
                            .content("该结算的商品中包含不同仓库的商品，将会进行拆单操作，确认结算吗?")
                            .positiveText(R.string.yes)
                            .negativeText(R.string.no)
                            .onPositive { dialog: RSAlertDialog? ->
                                WebViewHelper.newWeb(
                                    mContext, PathUtil.getHtmlUrl(
                                        URLConstants.ORDER_PAGE
                                    ) + "?ids=" + ids
                                )
                            }
                            .show()
                        return@setOnClickListener
                    }
                    WebViewHelper.newWeb(
                        mContext, PathUtil.getHtmlUrl(
                            URLConstants.ORDER_PAGE
                        ) + "?ids=" + ids
                    )
                }
            }
        }
    }

    /**
     * Removes the given ids from the cart. On success it reloads the whole cart, so the totals,
     * the count and the recommendations are rebuilt from the server.
     */
    private fun deleteCartCommodity(ids: String) {
        val subscriber: CallBack<String?> =
            object : CallBack<String?>() {
                override fun _onError(errorMsg: String) {
                    toast(errorMsg)
                }

                override fun onNext(dataList: String?) {
                    loadCartData()
                }
            }
        addRequest(subscriber)
        HttpUtil.getUtil()
            .getService(HomeService::class.java).removeFromCart(
                SimpleRequest("removeid", ids).build()
            )
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Kept as a field so the totals callback can detach and reattach this same instance around its
     * programmatic check.
     */
    var listener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> cartAdapter.setCheckAll(isChecked) }

    /**
     * Uses the default thread mode, so it runs on whichever thread posts the event.
     */
    @Subscribe
    fun onEventMainThread(event: Events.ShoppingCartEvent) {
        shopCartChanged = true
        // Events tagged "cart" come from this fragment's own count update and are skipped, so a
        // load does not trigger another load.
        if (User.isLogin() && "cart" != event.from) {
            loadCartData()
        }
    }

    /**
     * A successful login loads the cart; a logout event changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.LoginEvent) {
        if (event.isLogin) {
            loadCartData()
        }
    }

    /**
     * Being sticky, the last posted message event is delivered when the fragment registers, so the
     * badge is set at once.
     */
    @Subscribe(sticky = true)
    fun onEventMainThread(event: Events.MessageEvent?) {
        intMsgHint()
    }

    private fun intMsgHint() {
        // Runs on the UI thread because the event may arrive on another thread; it does nothing if
        // there is no activity.
        lifecycleActivity?.runOnUiThread {
            val sum =
                MessageRecycleUtil.getInstance().getUnreadChatMsgCount(mContext) +
                        MessageRecycleUtil.getInstance().getUnreadNotifyCount(mContext) +
                        MessageRecycleUtil.getInstance().getUnreadTaskCount(mContext)
            // Chat, notification and task counts are summed; for example, 2 + 1 + 0 shows "3", and
            // a total of 0 hides the badge.
            if (sum == 0) {
                binding.tvMsgNum.visibility = View.GONE
            } else {
                binding.tvMsgNum.visibility = View.VISIBLE
                binding.tvMsgNum.text = sum.toString()
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write CartFragment.newInstance() without going through the
         * Companion.
         */
        @JvmStatic
        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }
}
