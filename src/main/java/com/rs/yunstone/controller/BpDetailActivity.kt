/*
 * Shows a product detail screen for the id passed in the "data" extra: it fetches one
 * OemChannelDetailEntity and spreads it over a banner, price texts, five status icons, three lists
 * and an HTML web view. init wires the lists and listeners first; requestData's result then
 * reaches fillData on the main thread, after init has returned. fillData relies on bpBannerAdapter
 * and webView, which init assigns after starting the request. Every contact button and work-image
 * tap goes through validLoginStatus, which opens a WeChat mini program.
 */
package com.rs.yunstone.controller

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.rs.yunstone.R
import com.rs.yunstone.adapters.BpBannerAdapter
import com.rs.yunstone.databinding.ActivityBpDetailBinding
import com.rs.yunstone.entity.OemChannelDetailEntity
import com.rs.yunstone.entity.ProcessUploadListItem
import com.rs.yunstone.entity.ShowListItem
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.JsonRequest
import com.rs.yunstone.http.TransformerForOem
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.tpl.ShareEnableActivity
import com.rs.yunstone.view.RSWebView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.WebViewClient

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BpDetailActivity : ShareEnableActivity<ActivityBpDetailBinding>() {
    /**
     * Attached to the web view in init; it overrides nothing, so every callback keeps the
     * library's default behaviour.
     */
    private val webViewClient = object : WebViewClient() {}

    private lateinit var bpBannerAdapter: BpBannerAdapter

    private lateinit var webView: RSWebView
    override fun init() {
        // Throws if the activity is started without the "data" extra; launch always supplies it.
        val dataId = intent.getStringExtra("data")!!
        // Safe to start before the adapters and webView are assigned, because
        // observeOn(mainThread) posts onNext to run only after this main-thread init call
        // finishes.
        requestData(dataId)
        setListener()
        bpBannerAdapter = BpBannerAdapter(mContext)
        binding.banner.adapter = bpBannerAdapter
        // OR-ing keeps the paint's existing flags and only adds strike-through, so the original
        // price is drawn crossed out.
        binding.tvOriginalPrice.paint.flags = binding.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.rvDesc.linear().setup {
            addType<String>(R.layout.item_desc)
            onBind {
                findView<TextView>(R.id.tvDesc).text = getModel<String>()
            }
        }
        // Two-column grid whose dividers are also drawn on the outer start and end edges.
        binding.rvWorks.grid(2).divider {
            setDrawable(R.drawable.divider_horizontal)
            orientation = DividerOrientation.GRID
            startVisible = true
            endVisible = true
        }
            .setup {
                addType<ShowListItem>(R.layout.item_bp_works)
                onBind {
                    val model = getModel<ShowListItem>()
                    val ivWorks = findView<ImageView>(R.id.iv)
                    Glide.with(mContext).load(model.coverImage)
                        .placeholder(R.drawable.default_image_holder)
                        .into(ivWorks)
                }
                // Tapping any work image opens the WeChat mini program instead of a local preview.
                onClick(R.id.iv) {
                    validLoginStatus()
                }
            }
        binding.rvProcess.grid(2)
            .divider {
                setDivider(16, true)
                orientation = DividerOrientation.GRID
            }
            .setup {
                addType<ProcessUploadListItem>(R.layout.item_bp_process)
                onBind {
                    val model = getModel<ProcessUploadListItem>()
                    val tvTitle = findView<TextView>(R.id.tvTitle)
                    // Hiding the title when it is null or empty keeps an untitled card from
                    // reserving a blank text row.
                    if (model.title.isNullOrEmpty()) {
                        tvTitle.visibility = View.GONE
                    } else {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = model.title
                    }
                    Glide.with(mContext).load(model.coverImage)
                        .placeholder(R.drawable.default_image_holder)
                        .into(findView<ImageView>(R.id.iv))
                }
                onClick(R.id.iv) {
                    // Finds the first model in the adapter's list that equals this row's model and
                    // previews that item's uploaded image list; first throws if nothing matches.
                    Preview.launch(
                        mContext, mutable.map { it as ProcessUploadListItem }.first { item -> item == getModel<ProcessUploadListItem>() }.processUploadImgList
                    )
                }
            }
        webView = binding.web
        webView.webViewClient = webViewClient
    }

    private fun requestData(dataId: String) {
        val subscriber: Subscriber<OemChannelDetailEntity> =
            object : CallBack<OemChannelDetailEntity>() {
                override fun onNext(data: OemChannelDetailEntity) {
                    fillData(data)
                }

                override fun _onError(errorMsg: String) {

                }
            }
        addRequest(subscriber)
        // The body carries dataId under the key "dataId"; work runs on the io scheduler and
        // results come back on the main thread, which fillData needs because it touches views.
        HttpUtil.getUtil()
            .getService(HomeService::class.java)
            .getMiniAppOemChannelItem(
                JsonRequest("dataId", dataId).build()
            )
            .flatMap(TransformerForOem())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    companion object {
        /**
         * The only shown way to set the "data" extra that init requires.
         */
        fun launch(context: Context, dataId: String) {
            context.startActivity(Intent(context, BpDetailActivity::class.java).putExtra("data", dataId))
        }
    }

    private fun fillData(data: OemChannelDetailEntity) {
        bpBannerAdapter.setDatas(data.bannerImgList)
        binding.tvStoneName.text = data.itemName
        binding.tvPrice.text = data.discountPrice
        binding.tvOriginalPrice.text = data.originPrice
        // A null craftCodeList counts as every code absent; for example [1, 3] gives tvScan and
        // tvCut the green ok icon and the other three the close icon.
        setDrawable(binding.tvScan, data.craftCodeList?.contains(1) ?: false)
        setDrawable(binding.tvTypesetting, data.craftCodeList?.contains(2) ?: false)
        setDrawable(binding.tvCut, data.craftCodeList?.contains(3) ?: false)
        setDrawable(binding.tvWaterproof, data.craftCodeList?.contains(4) ?: false)
        setDrawable(binding.tvPackage, data.craftCodeList?.contains(5) ?: false)
        binding.rvDesc.setModels(data.processRemarkList)
        binding.rvWorks.setModels(data.showList)
        // A null list maps to -1, so the section title and divider show only when the list has at
        // least one item; null and empty both hide them.
        binding.tvWorks.visibility = if ((data.showList?.size ?: -1) > 0) View.VISIBLE else View.GONE
        binding.vWorks.visibility = if ((data.showList?.size ?: -1) > 0) View.VISIBLE else View.GONE
        binding.rvProcess.setModels(data.processUploadList)
        binding.tvProcess.visibility = if ((data.processUploadList?.size ?: -1) > 0) View.VISIBLE else View.GONE
        binding.vProcess.visibility = if ((data.processUploadList?.size ?: -1) > 0) View.VISIBLE else View.GONE

        // With a null brandPower the web view is left untouched; otherwise the HTML is loaded with
        // no base URL.
        data.brandPower?.let { webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }

    }

    private fun setDrawable(textView: TextView, status: Boolean) {
        val drawable = ResourcesCompat.getDrawable(resources, if (status) R.drawable.icon_green_ok else R.drawable.icon_bp_close, null)
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set here
        // from its minimum size; a null drawable just clears the start slot.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    private fun setListener() {
        binding.btnTitleLeft.setOnClickListener {
            finish()
        }
        // Both contact buttons share the same path into the mini program.
        binding.tvPhoneConnect.setOnClickListener {
            validLoginStatus()
        }
        binding.tvOnlineConnect.setOnClickListener {
            validLoginStatus()
        }
    }

    /**
     * Despite its name it performs no check and always goes straight to callWechat.
     */
    internal fun validLoginStatus() {
        callWechat()
    }

    private fun callWechat() {
        // A fresh API object is created on each tap, and the request asks WeChat to open the
        // release build of the mini program.
        val api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }

}
