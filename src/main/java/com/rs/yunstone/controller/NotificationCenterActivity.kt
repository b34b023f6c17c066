package com.rs.yunstone.controller

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.NotifyListAdapter
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityNotificationCenterBinding
import com.rs.yunstone.helper.ActivityStack
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.AppService
import com.rs.yunstone.model.NotifyDataInfo
import com.rs.yunstone.util.MessageRecycleUtil
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NotificationCenterActivity : ViewBindingActivity<ActivityNotificationCenterBinding>() {
    private lateinit var adapter: NotifyListAdapter
    private var isLoadMore = false
    private var isRefresh = false
    var currentPage = 1

    override fun init() {
        instance = this
        binding!!.llEmptyArea.ivEmpty.setImageResource(R.drawable.ic_empty_state_notice)
        binding!!.llEmptyArea.tvEmpty.setText(R.string.has_no_notification)

        adapter = NotifyListAdapter(mContext, null)
        binding!!.swipeTarget.layoutManager = LinearLayoutManager(mContext)
        binding!!.swipeTarget.setAdapter(adapter)

        showProgressDialog()
        loadData()
        setListener()
        initUI()
    }

    private fun initUI() {
        val user = UserHelper.get().user

        if (user.hasSellOrder()) {
            binding!!.flSellOrder.visibility = View.VISIBLE
        } else {
            binding!!.flSellOrder.visibility = View.GONE
        }

        if (user.hasBuyOrder()) {
            binding!!.flBuyOrder.visibility = View.VISIBLE
        } else {
            binding!!.flBuyOrder.visibility = View.GONE
        }

        val buyCount = MessageRecycleUtil.getInstance().getUnreadBuyOrderCount(mContext)
        if (buyCount != 0) {
            binding!!.tvBuyMsgCount.setText(if (buyCount > 99) getString(R.string.number_max) else buyCount.toString())
            binding!!.tvBuyMsgCount.visibility = View.VISIBLE
            binding!!.tvNewOrderHint2.setText(R.string.new_order_msg_hint)
        } else {
            binding!!.tvNewOrderHint2.setText(R.string.normal_order_msg_hint)
            binding!!.tvBuyMsgCount.visibility = View.GONE
        }

        val sellCount = MessageRecycleUtil.getInstance().getUnreadSellOrderCount(mContext)
        if (sellCount != 0) {
            binding!!.tvNewOrderHint1.setText(R.string.new_order_msg_hint)
            binding!!.tvSellMsgCount.setText(if (sellCount > 99) getString(R.string.number_max) else sellCount.toString())
            binding!!.tvSellMsgCount.visibility = View.VISIBLE
        } else {
            binding!!.tvNewOrderHint1.setText(R.string.normal_order_msg_hint)
            binding!!.tvSellMsgCount.visibility = View.GONE
        }
    }

    /**
     * 设置监听
     */
    fun setListener() {
        binding!!.btnTitleLeft.setOnClickListener { this.onBackPressed() }

        binding!!.flBuyOrder.setOnClickListener {
            MessageRecycleUtil.getInstance().setUnreadBuyOrderCount(0)
            binding!!.tvBuyMsgCount.setText("")
            binding!!.tvBuyMsgCount.visibility = View.GONE
            startActivity(Intent(mContext, BuyOrderListActivity::class.java))
        }

        binding!!.flSellOrder.setOnClickListener {
            MessageRecycleUtil.getInstance().setUnreadSellOrderCount(0)
            binding!!.tvSellMsgCount.setText("")
            binding!!.tvSellMsgCount.visibility = View.GONE
            startActivity(Intent(mContext, SellOrderListActivity::class.java))
        }

        binding!!.flShareMsg.setOnClickListener {
            WebViewHelper.newWeb(mContext, PathUtil.getHtmlUrl("/content/vue/sharing-alliance/message-list.html"))
        }

        binding!!.swipeLayout.setOnRefreshListener { this@NotificationCenterActivity.refresh() }

        binding!!.swipeLayout.setOnLoadMoreListener {
            isLoadMore = true
            ++currentPage
            loadData()
        }
    }

    fun refresh() {
        runOnUiThread {
            currentPage = 1
            isRefresh = true
            loadData()
        }
    }

    private fun loadData() {
        val subscriber = object : CallBack<List<NotifyDataInfo>>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                binding!!.swipeLayout.isRefreshing = false
                binding!!.swipeLayout.isLoadingMore = false
                toast(errorMsg)
                if (isLoadMore) --currentPage
                isLoadMore = false
                isRefresh = false
            }

            override fun onNext(qmMessages: List<NotifyDataInfo>) {
                dismissProgressDialog()
                binding!!.swipeLayout.isRefreshing = false
                binding!!.swipeLayout.isLoadingMore = false

                if (qmMessages.isEmpty()) {
                    if (isLoadMore) {
                        toast(R.string.no_more_data)
                    }
                } else {
                    if (isRefresh) {
                        toast(R.string.refresh_completed)
                    }
                    if (isLoadMore) {
                        toast(R.string.load_completed)
                    }
                }

                if (isRefresh) {
                    adapter.setData(qmMessages)
                } else {
                    adapter.addList(qmMessages)
                }
                isLoadMore = false
                isRefresh = false
                binding!!.llEmpty.visibility = if (adapter.itemCount != 0) View.GONE else View.VISIBLE
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(AppService::class.java).getNotifications(SimpleRequest("c", currentPage)
                .addPair("ps", 10)
                .build())
                .flatMap(Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    override fun onBackPressed() {
        if (ActivityStack.get().getHomeActivity() == null) {
            startActivity(Intent(mContext, NewHomeActivity::class.java))
            finish()
            overridePendingTransition(R.anim.my_anim_left_in, R.anim.my_anim_right_out)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    companion object {
        @JvmField
        var instance: NotificationCenterActivity? = null
    }
}
