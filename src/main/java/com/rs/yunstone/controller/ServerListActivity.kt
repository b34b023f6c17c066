/*
 * Lists the customer-service entries passed in the launching intent under "list", and hands them
 * together with the "linkData" GoodsListLink to ServerListAdapter. The back button only closes the
 * screen.
 */
package com.rs.yunstone.controller

import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.rs.yunstone.adapters.ServerListAdapter
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityServerListBinding
import com.rs.yunstone.model.CartItem
import com.rs.yunstone.model.GoodsListLink

class ServerListActivity : ViewBindingActivity<ActivityServerListBinding>(){
    private var goodsListLink: GoodsListLink? = null

    override fun init() {
        // Either extra may be absent, in which case null is what reaches the adapter.
        val dataList = intent.getParcelableArrayListExtra<CartItem.CustomerServices>("list")
        goodsListLink = intent.getParcelableExtra("linkData")
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = ServerListAdapter(mContext,dataList,goodsListLink)
        setListener()
    }

    fun setListener() {
        binding.btnTitleLeft.setOnClickListener(View.OnClickListener { finish() })
    }
}
