/*
 * Shows the signed-in user's card: name with a gender icon, company, avatar, and a QR code linking
 * to their profile page. The avatar is fetched as a bitmap, and the QR image is drawn with it, or
 * without it if the fetch fails. The QR image is then written to filePath in app storage and shown
 * from there. The right title button shares the same profile link. The save button stores a copy
 * of the written QR file through ImageUtils.saveBitmap.
 */
package com.rs.yunstone.controller

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.rs.yunstone.R
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityCardQrcodeBinding
import com.rs.yunstone.helper.URLConstants
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.model.LinkData
import com.rs.yunstone.model.ShareInfo
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.ImageUtils
import com.rs.yunstone.util.Md5Enctypt
import com.rs.yunstone.util.QRCodeUtil
import com.rs.yunstone.util.ScreenUtil
import java.io.File

class CardQrCodeActivity : ViewBindingActivity<ActivityCardQrcodeBinding>() {

    /**
     * Where the QR image is written. It is set in initUI before loading starts and read by the
     * save button, which does nothing until the file exists.
     */
    var filePath: String? = null

    override fun init() {
        initUI()
        setListener()
    }

    private fun initUI() {
        val user = UserHelper.get().user
        val title = user.userName + "的名片二维码"
        binding.tvTitle.text = title
        binding.tvUserName.text = user.userName
        // Any sex value other than male or female leaves the name without an icon.
        val drawable: Drawable? = if ("male" == user.sex) {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_boy, null)
        } else if ("female" == user.sex) {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_girl, null)
        } else {
            null
        }
        // setCompoundDrawables needs bounds set first, and the intrinsic size keeps the icon at
        // its natural dimensions.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding.tvUserName.setCompoundDrawables(null, null, drawable, null)
        binding.tvUserCompany.text = if (TextUtils.isEmpty(user.officeName)) user.userName else user.officeName
        // The QR view is a square 40/75 of the screen width, e.g. a 1080 px screen gives
        // 1080*40/75 = 576 px.
        val qrSize = ScreenUtil.getScreenWidth(mContext).times(40).div(75)
        val params = binding.ivQRCode.layoutParams
        params.width = qrSize
        params.height = qrSize
        binding.ivQRCode.layoutParams = params
        ImageLoaderUtil.loadSimple(mContext, user.userPhoto, binding.ivUserHead)
        val url = PathUtil.getHtmlUrl(URLConstants.MY_LOOK_INFO + "?id=" + user.id)
        val userPhotoUrl = PathUtil.getUrl(user.userPhoto)
        // The name joins the MD5 of the user name with the id, so each user gets a separate file
        // and repeat visits reuse the same path.
        val fileName = Md5Enctypt.Md5(user.userName) + user.id + ".jpg"
        filePath = File(filesDir, fileName).absolutePath
        GlideApp.with(mContext)
            .asBitmap()
            .apply(RequestOptions().disallowHardwareConfig())
            .load(userPhotoUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Without an avatar the QR code is still created, with a null centre image.
                    // Either way the image is shown only if createQRImage reports success.
                    if (QRCodeUtil.createQRImage(url, 500, 500, null, filePath)) {
                        runOnUiThread {
                            ImageLoaderUtil.load(
                                mContext,
                                "file://$filePath",
                                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE),
                                binding.ivQRCode
                            )
                        }
                    }
                    // Returning false lets Glide go on with its normal failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Passes the loaded avatar to createQRImage, at the same 500x500 size as the
                    // failure path.
                    if (QRCodeUtil.createQRImage(url, 500, 500, resource, filePath)) {
                        runOnUiThread {
                            ImageLoaderUtil.load(
                                mContext,
                                "file://$filePath",
                                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE),
                                binding.ivQRCode
                            )
                        }
                    }
                    return false
                }

            })
            .submit()
    }

    fun setListener() {
        binding.btnTitleLeft.setOnClickListener {
            finish()
        }
        binding.btnTitleRight.setOnClickListener {
            val user = UserHelper.get().user
            val shareInfo = ShareInfo()
            shareInfo.title = user.userName + "的名片二维码"
            shareInfo.contentUrl = PathUtil.getHtmlUrl(URLConstants.MY_LOOK_INFO + "?id=" + user.id)
            shareInfo.coverUrl = PathUtil.getUrl(user.userPhoto)
            shareInfo.externalContentUrl = PathUtil.getHtmlUrl(URLConstants.MY_LOOK_INFO + "?id=" + user.id)
            shareInfo.summary = user.userName
            val linkData = LinkData()
            linkData.previewUrl = PathUtil.getUrl(user.userPhoto)
            linkData.title = shareInfo.title
            linkData.subTitle = shareInfo.summary
            linkData.windowParams =
                WindowParams.createV3("/Content/AppRes/html/mylookinfo.html?id=" + user.id).disableRefresh()
            shareInfo.linkData = linkData
            openShareWindow(shareInfo)
        }
        binding.tvSave.setOnClickListener {
            if (filePath != null) {
                val fpath = filePath
                val file = File(fpath)
                if (file.exists()) {
                    // Decodes the written QR file and saves it again, and the toast shows the path
                    // that saveBitmap returns.
                    val savePath = ImageUtils.saveBitmap(BitmapFactory.decodeFile(fpath), true)
                    val msg = getString(R.string.pic_save_success, savePath)
                    toast(msg)
                }
            }
        }
    }
}
