/*
 * Lets the user crop a photo given by the "source" extra, saves the crop as a JPEG in the external
 * cache, uploads it, and opens a search-result web page with the uploaded image URL. The commit
 * click starts an async save, the crop view calls onCropImageComplete through the listener set in
 * onStart, and that starts the upload with this activity as the ImageUploader. onImgUploadResult
 * then opens the result page for a result and posts a CropSuccessEvent. When that page returns
 * anything other than RESULT_OK, the activity finishes.
 */
package com.rs.yunstone.controller

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityCropPhotoBinding
import com.rs.yunstone.helper.URLConstants
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.http.UploadUtils
import com.rs.yunstone.model.Events
import com.rs.yunstone.util.StatusbarColorUtils
import com.rs.yunstone.webkit.ImageUploader
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.net.URLEncoder
import org.greenrobot.eventbus.EventBus

class CropPhotoActivity : ViewBindingActivity<ActivityCropPhotoBinding>(), ImageUploader, CropImageView.OnCropImageCompleteListener {
    private lateinit var mOptions: CropImageOptions

    override fun init() {
        // These output settings are read only by the commit handler, which passes them to
        // saveCroppedImageAsync.
        mOptions = CropImageOptions()
        mOptions.outputCompressFormat = Bitmap.CompressFormat.JPEG
        mOptions.outputCompressQuality = 100
        mOptions.outputRequestWidth = 0
        mOptions.outputRequestHeight = 0
        mOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
        StatusbarColorUtils.setStatusBarDarkIcon(this, false)

        val source: Uri? = intent.getParcelableExtra("source")
        binding.cropImageView.setImageUriAsync(source)

        // The tip view hides itself 2.5 seconds after the screen opens.
        binding.tip.postDelayed({ binding.tip.visibility = View.GONE }, 2500)
        setListener()
    }

    override fun onStart() {
        super.onStart()
        // The listener stays attached until onDestroy, so a crop that completes while the activity
        // is stopped still starts the upload.
        binding.cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cropImageView.setOnCropImageCompleteListener(null)
    }

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult) {
        // A failed crop re-enables commit so the user can try again.
        if (!result.isSuccessful) {
            binding.btnCommit.isEnabled = true
            return
        }
        val imgPath = result.uri.path
        Log.d("xxtt", "裁剪后的路径：$imgPath")

        showProgressDialog()
        // Passing this as the uploader routes the server reply to onImgUploadResult. The button is
        // re-enabled once the upload starts, not when it finishes.
        UploadUtils.upLoadImg(mContext, "/Files/Files/UploadImg", null, null, imgPath, File(imgPath).name, this, false)
        binding.btnCommit.isEnabled = true
    }

    private fun setListener() {
        binding.btnTitleLeft.setOnClickListener { finish() }
        binding.tvReChoose.setOnClickListener {
            // Re-choosing opens FindStoneByPhotoActivity and closes this screen.
            FindStoneByPhotoActivity.launch(mContext)
            finish()
        }
        binding.btnCommit.setOnClickListener {
            Log.d("xxtt", "----------点击提交---------")
            // Commit stays disabled until the crop callback runs, so one save is running at a
            // time.
            binding.btnCommit.isEnabled = false
            // createTempFile makes a new uniquely named file on each click, so earlier crops are
            // not overwritten.
            val saveFile = File.createTempFile("cropped", ".jpg", externalCacheDir)
            val saveUri = Uri.fromFile(saveFile)

            binding.cropImageView.saveCroppedImageAsync(saveUri, mOptions.outputCompressFormat, mOptions.outputCompressQuality,
                    mOptions.outputRequestWidth, mOptions.outputRequestHeight, mOptions.outputRequestSizeOptions)
        }
        binding.ivTips.setOnClickListener {
            WebViewHelper.newWeb(mContext, PathUtil.getHtmlUrl("/content/vue/photo-search/search-tips.html"), "拍摄技巧")
        }
    }

    override fun onImgUploadResult(callbackFc: String?, resultCode: String?, vararg imgUrl: String) {
        // A reply with no URLs opens nothing and posts no event.
        if (imgUrl.isNotEmpty()) {
            val imgUrl = imgUrl[0]
            // The URL is encoded because it becomes the value of the imgUrl query parameter.
            val encodeUrl = URLEncoder.encode(imgUrl, "UTF-8")
            Log.d("xxtt", "拍照找板上传得到的url：$imgUrl; $resultCode")
            val fullUrl = URLConstants.BASE_FRONT_URL + "/content/vue/photo-search/search-result.html?imgUrl="
            // The page is opened for a result, and onActivityResult handles what it returns.
            WebViewHelper.newWebWithResult(this, fullUrl + encodeUrl, "拍照找板")

            EventBus.getDefault().post(Events.CropSuccessEvent())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a cancel, closes this screen.
        if (resultCode != RESULT_OK) {
            finish()
        }
    }

    companion object {
        fun launch(context: Context, uri: Uri) {
            val intent = Intent(context, CropPhotoActivity::class.java)
            // The Uri goes under the "source" key, which init reads back.
            intent.putExtra("source", uri)
            context.startActivity(intent)
        }
    }
}
