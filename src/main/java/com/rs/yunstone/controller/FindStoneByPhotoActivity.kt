/*
 * Lets the user take a photo with the camera view or pick one image from the album, then hands
 * that image's Uri to CropPhotoActivity and closes. init asks for camera permission, and only when
 * it is granted does it bind the camera to this activity's lifecycle and wire the capture, album
 * and tips buttons through setListener. A captured picture is written to a timestamped file path
 * from createRecordDir, turned into a file Uri and passed to the crop screen. An album pick takes
 * the same route through onImagesPicked, and a CropSuccessEvent also closes the screen.
 */
package com.rs.yunstone.controller

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Toast

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityFindStoneByPhotoBinding
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.model.Events
import com.rs.yunstone.util.StatusbarColorUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.talvonia.imagepicker.ImagePicker
import org.talvonia.imagepicker.bean.Image

class FindStoneByPhotoActivity : ViewBindingActivity<ActivityFindStoneByPhotoBinding>(),
    ImagePicker.OnImagePickerListener {

    override fun init() {
        StatusbarColorUtils.setStatusBarDarkIcon(this, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.BLACK
        }
        binding.btnTitleLeft.setOnClickListener { finish() }
        // The result is true only when camera permission is granted; a denial only shows a toast,
        // so no camera listener or button handlers are ever set.
        RxPermissions(this).request(Manifest.permission.CAMERA).subscribe {
            if (!it) {
                toast(getString(R.string.no_camera_permission))
            } else {
                binding.tip.visibility = View.VISIBLE
                binding.cameraView.setLifecycleOwner(this)
                setListener()
            }
        }
        // This is scheduled once, 2500 ms after init, separately from the permission callback.
        binding.tip.postDelayed({ binding.tip.visibility = View.GONE }, 2500)
    }

    override fun onImagesPicked(imgPaths: MutableList<Image>, isOriginalImage: Boolean) {
        // Only the first picked image is used, and the picker is built with maxPictureNumber(1).
        CropPhotoActivity.launch(mContext, imgPaths[0].uri)
        finish()
    }

    override fun onCameraCallBack(imgPath: String) {}

    private fun setListener() {
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // No storage available: the user has already been told
                val dir = createRecordDir() ?: return
                // The callback gets the written File, or null if writing failed; in the null case
                // the screen stays open and shows nothing.
                result.toFile(dir) {
                    var uri: Uri? = null
                    if (it != null) {
                        uri = Uri.fromFile(it)
                    }
                    if (uri == null) return@toFile
                    CropPhotoActivity.launch(
                        mContext,
                        uri!!
                    )
                    finish()
                }
            }
        })
        binding.btnCapture.setOnClickListener { binding.cameraView.takePicture() }
        binding.ivAlbum.setOnClickListener {
            ImagePicker.Builder()
                .maxPictureNumber(1)
                .openCamera(false)
                .build().show(supportFragmentManager, "imagePicker")
        }

        binding.ivTips.setOnClickListener {
            WebViewHelper.newWeb(mContext, PathUtil.getHtmlUrl("/content/vue/photo-search/search-tips.html"), "拍摄技巧")
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, FindStoneByPhotoActivity::class.java))
        }
    }

    /**
     * Returns the path of a new JPEG in the "camera" folder under the app's external "picture"
     * directory, named PIC_ plus a yyyyMMdd_HHmmss stamp; the file itself is not created here. Two
     * captures within the same second get the same name. If external storage is not mounted, it
     * shows a toast and returns null.
     */
    private fun createRecordDir(): File? {
        // 创建文件夹用于存储拍照后生成的图片
        val state: String = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED != state) {
            Toast.makeText(this, "请检查SDCard！", Toast.LENGTH_SHORT).show()
            return null
        }
        val tmpDir = File(
            getExternalFilesDir("picture"),
            "camera"
        )
        if (!tmpDir.exists()) {
            // The result of mkdirs is not checked.
            tmpDir.mkdirs()
        }
        val format: String = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        val img = File(
            tmpDir.path + File.separator
                    + "PIC_" + format + ".jpg"
        )
        return img
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Events.CropSuccessEvent) {
        finish()
    }

}
