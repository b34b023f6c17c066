/*
 * Shows one image passed in through the "url" extra and lets the user either save it to storage or
 * replace it with a newly uploaded one. The edit click opens an image picker with this activity as
 * the ImageUploader, and onImgUploadResult then sends the first uploaded URL to the user-info
 * update service. The screen changes url and the shown image only when that request emits a User.
 * A failed update therefore leaves the old picture in place, and a later save still fetches the
 * old address.
 */
package com.rs.yunstone.controller

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rs.yunstone.R
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityImageInfoBinding
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.User
import com.rs.yunstone.util.ImageUtils
import com.rs.yunstone.webkit.ImageUploader
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ImageInfoActivity : ViewBindingActivity<ActivityImageInfoBinding>(),ImageUploader{

    /**
     * Address of the image now on screen; tvSave loads from it, and it is replaced only after a
     * successful profile update.
     */
    var url:String?=null

    override fun init() {
        url = intent.getStringExtra("url")
        GlideApp.with(this).load(url)
            .apply(RequestOptions().placeholder(R.drawable.img_default_avatar_big))
            .into(binding.ivImage)

        setListener()
    }

    fun setListener() {
        // Passes this activity as the upload receiver, so the uploaded image comes back through
        // onImgUploadResult.
        binding.tvEdit.setOnClickListener {_->
            showImgSelectWindow("/Files/Files/UploadImg",null,96,96,this)
        }

        binding.btnTitleLeft.setOnClickListener {
            finish()
        }

        binding.tvSave.setOnClickListener {
            // Loads the bitmap again from url rather than reading it from the ImageView, writes it
            // with ImageUtils.saveBitmap, and puts that call's return value into the success text.
            GlideApp.with(mContext)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    // Nothing to release, because the bitmap goes straight to saveBitmap and is
                    // not kept.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        toast(getString(R.string.pic_save_success, ImageUtils.saveBitmap(resource, false)))
                    }
                })
        }
    }

    /**
     * Hops to the UI thread because toasts and view updates follow; callbackFc and resultCode are
     * not read. An empty imgUrl does nothing, and an empty first entry shows the upload-failure
     * toast.
     */
    override fun onImgUploadResult(callbackFc: String?, resultCode: String?, vararg imgUrl: String?) {
        runOnUiThread {
            if (imgUrl.isNotEmpty()) {
                if (!TextUtils.isEmpty(imgUrl[0])) {
                    var subscriber: Subscriber<User> = object : CallBack<User>() {

                        override fun _onError(errorMsg: String) {
                            toast(errorMsg)
                        }

                        override fun onNext(u: User?) {
                            // Stored only here, after the server accepted the change, so url stays
                            // in step with the saved profile photo.
                            url = imgUrl[0]
                            GlideApp.with(mContext).load(imgUrl[0]).into(binding.ivImage)
                            toast(R.string.save_success)
                            // A null User still updates the image but leaves the cached user
                            // unchanged.
                            u?.let { UserHelper.get().updateUser(it) }
                        }

                    }
                    // Registered with the activity through addRequest before the call is started.
                    addRequest(subscriber)
                    var user = UserHelper.get().user
                    // Sends userPhoto with the new URL plus type and the current user's rec.
                    // TransformerOther is flatMapped over the response, the work runs on the io
                    // scheduler, and results arrive on the main thread.
                    HttpUtil.getUtil().getService(UserService::class.java).UpdateUserInfo(
                        SimpleRequest("userPhoto", imgUrl[0]).addPair("type", "userphoto")
                            .addPair("rec", user.rec).build()).flatMap(TransformerOther()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)

                } else toast(R.string.upload_fail)
            }
        }
    }
}
