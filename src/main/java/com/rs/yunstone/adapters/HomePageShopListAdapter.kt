/*
 * Binds one shop row: the name, a verified badge, a VIP badge, a bordered logo, a nested
 * three-column grid of product pictures and a combined shop-type label. On every bind the inner
 * grid gets a new ProductPicturesAdapter fed with the shop's itemList. Clicking a product opens
 * MultiWebActivity with that product's stoneLink. Glide options and the grid spacing decoration
 * are built once per adapter and reused across all rows.
 */
package com.rs.yunstone.adapters

import android.content.Intent
import android.os.Parcelable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.app.MultiWebActivity
import com.rs.yunstone.model.ShopListData
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.SpaceItemDecoration
import com.rs.yunstone.util.StringUtils
import com.rs.yunstone.util.dp
import com.rs.yunstone.view.BorderRoundTransformation

class HomePageShopListAdapter(var searchType : String) :
    BaseQuickAdapter<ShopListData, BaseViewHolder>(R.layout.item_home_page_shop), LoadMoreModule {

    /**
     * One decoration instance is shared by every row's inner RecyclerView, with 10dp spacing
     * across 3 columns.
     */
    private val decoration = SpaceItemDecoration(10.dp.toInt(), 3,false)
    /**
     * The color and the transformation are resolved from the application context when the adapter
     * is constructed, not on each bind.
     */
    private val borderColor = ContextCompat.getColor(App.mContext, R.color.border_color)
    private val optionsWithBorder = RequestOptions()
        .transform(
            BorderRoundTransformation(App.mContext, 16, 0, 2, borderColor, 4)
        )
        .placeholder(R.drawable.icon_default_avatar)

    override fun convert(holder: BaseViewHolder, item: ShopListData) {
        holder.setText(R.id.tvShopName,item.shopName)
        // The verified badge is hidden unless shopVerify is exactly "OK".
        holder.setGone(R.id.tvRz,item.shopVerify!="OK")
        val d = item.shopLevel
        // The VIP badge shows only for levels 150, 200 and 300; a level of 100 or 250 hides it.
        holder.setGone(R.id.tvVip,!(d==150 || d==200 || d==300))
        val iv = holder.getView<ImageView>(R.id.ivShopLogo)
        val url = StringUtils.getUrlWithArgs(item.shopLogo, 120.dp.toInt(), 180.dp.toInt())
        ImageLoaderUtil.load(context, url, optionsWithBorder, iv)

        val itemList = item.itemList
        // A null or empty itemList hides the grid, but the grid is still configured below.
        holder.setGone(R.id.rvProduct,itemList == null ||itemList.isEmpty())
        val rv = holder.getView<RecyclerView>(R.id.rvProduct)
        rv.layoutManager = GridLayoutManager(context,3)
        // Row views are recycled, so adding the decoration again on each bind would stack the
        // spacing. Removing the same instance first keeps exactly one decoration on the view.
        rv.removeItemDecoration(decoration)
        rv.addItemDecoration(decoration)
        // A fresh inner adapter replaces the one left by whatever shop this recycled row showed
        // before.
        val adapter = ProductPicturesAdapter()
        rv.adapter = adapter
        adapter.setList(itemList)
        // Shop type label, followed by the first matching processing-factory role flag
        holder.setText(R.id.tvShopType,
            when {
                // A minCommodityType of 1 or below, including 0 and negatives, gets the first
                // label. For the role suffix, the flags are tested in the order 64, 128, 256, so a
                // shopRole of 192 (64+128) shows only the first factory suffix.
                item.minCommodityType <= 1 -> {
                    "数字店铺"
                }
                // Only a value of exactly 2 reaches this branch; values of 3 and above fall
                // through to the last label.
                item.minCommodityType == 2 -> {
                    "实拍店铺"
                }
                else -> {
                    "黄页店铺"
                }
            } + if ((item.shopRole and 64) == 64) {
                "\n&\n成品加工厂"
            } else if ((item.shopRole and 128) == 128) {
                "\n&\n大板加工厂"
            } else if ((item.shopRole and 256) == 256) {
                "\n&\n背胶加工厂"
            } else ""
        )
        // Position i indexes the itemList captured from this bind, which is the same list handed
        // to the inner adapter.
        adapter.setOnItemClickListener { _, _, i ->
            context.startActivity(
                Intent(context,MultiWebActivity::class.java)
                    .putExtra("window_params",itemList[i].stoneLink as Parcelable?)
            )
        }
    }
}
