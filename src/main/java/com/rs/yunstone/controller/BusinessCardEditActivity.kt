/*
 * Edits the user's business card and saves it to the server. init reads the card from the "data"
 * extra and copies it into the form. An avatar is picked and uploaded through showImgSelectWindow,
 * and its URL comes back in onImgUploadResult. Save asks for confirmation, then checks name and
 * phone before calling addOrUpdateBusinessCard. On success it updates the cached user and posts
 * CardUpdateEvent so the card page reloads.
 */
package com.rs.yunstone.controller

import android.text.TextUtils
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityBusinessCardEditBinding
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.BusinessCard
import com.rs.yunstone.model.Events
import com.rs.yunstone.util.GsonUtil
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.webkit.ImageUploader
import com.rs.yunstone.window.RSAlertDialog
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 编辑名片页
 */
class BusinessCardEditActivity : ViewBindingActivity<ActivityBusinessCardEditBinding>(),
  ImageUploader {

  /**
   * Null when the activity was started without a "data" extra; the form then stays empty, and the
   * save request sends a null userCardId.
   */
  private var card: BusinessCard? = null
  /**
   * Empty until an upload returns a URL; while it is empty, save keeps the card's existing photo.
   */
  private var submitImageUrl: String = ""

  override fun init() {
    card = intent.getParcelableExtra("data")
    initUI()
    setListener()
  }

  private fun initUI() {
    // With no card the form stays blank, but the listeners are still attached by init.
    if (card == null) return
    ImageLoaderUtil.load(
      this,
      card!!.photo,
      R.drawable.img_default_avatar_big,
      binding.ivUserHead
    )
    binding.etCardName.setText(card!!.fullName)
    binding.tvCompanyName.text = card!!.companyName
    binding.tvCompanyAddress.text = card!!.companyAddress
    binding.etCardPhone.setText(card!!.phone)
    binding.etEmail.setText(card!!.email)
    binding.etWxName.setText(card!!.wxCode)
    binding.etQQ.setText(card!!.qqCode)
    binding.etRemark.setText(card!!.remark)
  }

  fun setListener() {
    // The company name and address are display-only here, so tapping them only shows a toast.
    binding.llOrgName.setOnClickListener {
      toast("请前往【店铺管理】维护")
    }
    binding.llOrgAddress.setOnClickListener { toast("请前往【店铺管理】维护") }

    binding.btnTitleLeft.setOnClickListener {
      hideKeyBord()
      finish()
    }

    binding.tvSave.setOnClickListener {
      RSAlertDialog.Builder(mContext)
        .content("确认保存名片信息？")
        .negativeText(R.string.cancel)
        .positiveText(R.string.sure)
        .onPositive { _: RSAlertDialog -> save() }
        .show()
    }

    // Requests a 96 by 96 image that is uploaded as a UserLogo, with this activity receiving the
    // result.
    binding.llImage.setOnClickListener {
      showImgSelectWindow(
        "/apis/home/uploadImg?imgtype=UserLogo",
        null,
        96, 96,
        this
      )
    }
  }

  override fun onImgUploadResult(callbackFc: String?, resultCode: String?, vararg imgUrl: String) {
    // Only the first returned URL is used, and an empty list or an empty first URL leaves the
    // current avatar unchanged.
    if (imgUrl.isEmpty()) return
    val url = imgUrl[0]
    if (!TextUtils.isEmpty(url)) {
      submitImageUrl = url
      // Posted to the UI thread so the ImageView is touched there, whatever thread delivers the
      // callback.
      runOnUiThread {
        ImageLoaderUtil.load(
          mContext,
          submitImageUrl,
          R.drawable.ic_default_user_head,
          binding.ivUserHead
        )
      }
    }
  }

  private fun save() {
    hideKeyBord()
    val name = binding.etCardName.text.toString()
    if (name.isEmpty()) {
      toast("姓名不能为空")
      return
    }
    val phone = binding.etCardPhone.text.toString()
    if (phone.isEmpty()) {
      toast("手机号不能为空")
      return
    }
    // Only the length is checked, so "1380013800" (10 characters) is rejected, while any 11
    // characters pass, digits or not.
    if (phone.length != 11) {
      toast("请输入11位手机号码")
      return
    }
    val email = binding.etEmail.text.toString()
    val wxName = binding.etWxName.text.toString()
    val qq = binding.etQQ.text.toString()
    val orgName = binding.tvCompanyName.text.toString()
    val orgAddress = binding.tvCompanyAddress.text.toString()
    val remark = binding.etRemark.text.toString()

    val subscriber = object : CallBack<String>() {
      override fun _onError(errorMsg: String) {
        toast(errorMsg)
      }

      override fun onNext(s: String?) {
        toast("保存成功")
        //更新所有缓存
        val user = UserHelper.get().user
        // The cached user gets the new photo only when one was uploaded in this session, and only
        // the name and photo are copied into it.
        if (!TextUtils.isEmpty(submitImageUrl)) {
          user.userPhoto = submitImageUrl
        }
        user.userName = name
        UserHelper.get().updateUser(user)
        // Stores the updated user as JSON under "CurrentUser" so the cached copy matches the saved
        // name and photo.
        SPUtils.put(mContext, "CurrentUser", GsonUtil.getGson().toJson(user))
        // BusinessCardActivity reloads the card on this event before this screen finishes.
        EventBus.getDefault().post(Events.CardUpdateEvent())
        finish()
      }
    }
    addRequest(subscriber)

    HttpUtil.getUtil().getService(UserService::class.java)
      .addOrUpdateBusinessCard(
        SimpleRequest("userCardId", card?.id)
          .addPair("photo", if (TextUtils.isEmpty(submitImageUrl)) card?.photo else submitImageUrl)
          .addPair("name", name)
          .addPair("phone", phone)
          .addPair("email", email)
          .addPair("wx", wxName)
          .addPair("qq", qq)
          .addPair("cpName", orgName)
          .addPair("cpAddress", orgAddress)
          .addPair("remark", remark)
          .build()
      ).flatMap(Transformer())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(subscriber)
  }
}
