/*
 * Shows the signed-in user's business card and offers sharing, editing and a jump to a shop page.
 * init reveals the edit and share buttons, then loadCard fetches the card from UserService on the
 * io scheduler and delivers it on the main thread. A successful result is kept in card and drawn
 * by initByBusinessCard. Every click handler reads card, so share and edit do nothing until a load
 * has succeeded. A delivered CardUpdateEvent runs loadCard again, which refreshes the page after
 * BusinessCardEditActivity saves.
 */
package com.rs.yunstone.controller

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.request.RequestOptions
import com.rs.yunstone.R
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityBusinessCardBinding
import com.rs.yunstone.helper.URLConstants
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.BusinessCard
import com.rs.yunstone.model.BusinessCardShareInfo
import com.rs.yunstone.model.Events
import org.greenrobot.eventbus.Subscribe
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 我的名片页
 */
class BusinessCardActivity : ViewBindingActivity<ActivityBusinessCardBinding>() {
  /**
   * Holds the last non-null card from loadCard; it stays null until the first successful response
   * and is never cleared afterwards.
   */
  var card: BusinessCard? = null

  override fun init() {
    binding.ivEdit.visibility = View.VISIBLE
    binding.btnTitleRight.visibility = View.VISIBLE

    loadCard()
    setListener()
  }

  private fun loadCard() {
    // The progress dialog is dismissed in both the error and the next callbacks, so a failed
    // request still closes it.
    showProgressDialog()
    val subscriber: Subscriber<BusinessCard?> = object : CallBack<BusinessCard?>() {
      override fun _onError(errorMsg: String) {
        dismissProgressDialog()
        toast(errorMsg)
      }

      override fun onNext(businessCard: BusinessCard?) {
        dismissProgressDialog()
        // A null response only closes the dialog, and any card already shown and stored is left
        // unchanged.
        if (businessCard != null) {
          card = businessCard
          initByBusinessCard(businessCard)
        }
      }
    }
    addRequest(subscriber)

    HttpUtil.getUtil().getService(UserService::class.java)
      .getBusinessCard(SimpleRequest().build())
      .flatMap(Transformer())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(subscriber)
  }

  /**
   * Fills the views from card and hides each optional row whose value is null or empty; Glide
   * shows the default avatar while loading and when the photo fails.
   */
  private fun initByBusinessCard(card: BusinessCard) {
    GlideApp.with(this)
      .asBitmap()
      .load(card.photo)
      .apply(
        RequestOptions.placeholderOf(R.drawable.img_default_avatar_big)
          .error(R.drawable.img_default_avatar_big)
      )
      .into(binding.ivUserHead)
    binding.tvCardName.text = card.fullName
    binding.tvRole.text = card.RoleNames
    // This checks the text just set on the view, so it gives the same result as testing RoleNames
    // directly.
    binding.tvRole.visibility = if (TextUtils.isEmpty(binding.tvRole.text)) View.GONE else View.VISIBLE
    binding.tvCompany.text = card.companyName
    binding.tvCompanyAddress.text = card.companyAddress
    binding.tvPhone.text = card.phone
    binding.tvPhone.visibility = if (TextUtils.isEmpty(card.phone)) View.GONE else View.VISIBLE
    binding.tvWxId.text = card.wxCode
    binding.tvWxId.visibility = if (TextUtils.isEmpty(card.wxCode)) View.GONE else View.VISIBLE
    binding.tvEmail.text = card.email
    binding.tvEmail.visibility = if (TextUtils.isEmpty(card.email)) View.GONE else View.VISIBLE
    binding.tvQQ.text = card.qqCode
    binding.tvQQ.visibility = if (TextUtils.isEmpty(card.qqCode)) View.GONE else View.VISIBLE
    binding.tvBusinessRank.text = card.remark
    // The shop link is offered only when the card has an officeCode, which keeps the link's query
    // from carrying an empty code.
    if (TextUtils.isEmpty(card.officeCode)) {
      binding.tvGotoShop.visibility = View.GONE
    } else {
      binding.tvGotoShop.visibility = View.VISIBLE
    }
  }

  fun setListener() {
    binding.btnTitleLeft.setOnClickListener { finish() }
    binding.btnTitleRight.setOnClickListener {
      if (null != card) {
        val user = UserHelper.get().user
        val businessCardShareInfo = BusinessCardShareInfo()
        businessCardShareInfo.fullName = card!!.fullName
        businessCardShareInfo.phone = card!!.phone
        businessCardShareInfo.companyName = card!!.companyName
        businessCardShareInfo.department = card!!.department
        businessCardShareInfo.roleName = card!!.RoleNames
        businessCardShareInfo.photo = card!!.photo
        // The QR target uses the signed-in user's id, not the card's id; for user id 42 the path
        // passed to getHtmlUrl is MY_LOOK_INFO followed by "?id=42".
        businessCardShareInfo.qrcode =
          PathUtil.getHtmlUrl(URLConstants.MY_LOOK_INFO + "?id=" + user.id)
        openShareWindow(businessCardShareInfo)
      }
    }
    binding.ivEdit.setOnClickListener {
      if (null != card) {
        // The "data" extra key must match the key that BusinessCardEditActivity reads in its init.
        startActivity(
          Intent(mContext, BusinessCardEditActivity::class.java)
            .putExtra("data", card!!)
        )
      }
    }
    binding.tvGotoShop.setOnClickListener {
      // For officeCode "A01" this opens
      // /Content/Vue/new-shop/my-shop.html?officeCode=A01&isShare=1.
      WebViewHelper.newWeb(
        mContext,
        "/Content/Vue/new-shop/my-shop.html" + "?officeCode=" + card?.officeCode + "&isShare=1"
      )
    }
  }

  private fun openShareWindow(shareInfo: BusinessCardShareInfo) {
    startActivity(
        Intent(mContext, BitmapShareActivity::class.java)
            .putExtra("DATA", shareInfo)
        )
    // Passing 0 for both animations opens the share screen with no transition.
    overridePendingTransition(0, 0)
  }

  @Subscribe
  fun onEventMainThread(event: Events.CardUpdateEvent) {
    // Reloads the whole card from the server instead of taking data from the event, which carries
    // none here.
    loadCard()
  }
}
