/*
 * Records a video with CameraView, loops it as a preview, and returns the file path plus a Base64
 * thumbnail of its first frame. CaptureButton callbacks start and stop a recording into a
 * timestamped file. onVideoTaken stores the VideoResult, closes the camera and shows the preview
 * with retake and upload controls. Retake reopens the camera and resets the button. Upload reads
 * the stored result, so it depends on onVideoTaken having run first.
 */
package com.rs.yunstone.controller

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityVideoRecordBinding
import com.rs.yunstone.http.VideoUtil
import com.rs.yunstone.view.CaptureButton
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VideoRecordActivity : ViewBindingActivity<ActivityVideoRecordBinding>() {

    /**
     * Set only in onVideoTaken and read by the upload click. Retake leaves the old value in place
     * until the next recording overwrites it.
     */
    private var videoResult: VideoResult? = null

    override fun init() {
        // Binding the camera to the activity lifecycle lets the library open and close it as the
        // activity resumes and pauses.
        binding.cameraView.setLifecycleOwner(this)
        // 3000000 bits per second, which is 3 Mbit/s.
        binding.cameraView.videoBitRate = 3000000
        setListener()
    }


    private fun setListener() {
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onVideoTaken(result: VideoResult) {
                videoResult = result
                binding.tvRetake.visibility = View.VISIBLE
                binding.tvUpload.visibility = View.VISIBLE
                binding.videoView.visibility = View.VISIBLE

                // Closing the camera before playback frees it while the preview runs. The tvRetake
                // handler reopens it.
                binding.cameraView.close()
                binding.videoView.setVideoURI(Uri.fromFile(result.file))
                binding.videoView.start()
                // Restarting on completion keeps the preview looping until the user retakes or
                // uploads.
                binding.videoView.setOnCompletionListener {
                    binding.videoView.start()
                }
            }
        })

        binding.ivBack.setOnClickListener { finish() }
        binding.ivSwitchBackFront.setOnClickListener {
            // Switching cameras is ignored while a recording is in progress.
            if (binding.cameraView.isTakingVideo) return@setOnClickListener
            binding.cameraView.toggleFacing()
        }

        binding.btnCapture.setCaptureListener(object : CaptureButton.CaptureListener {
            override fun startRecord() {
                // When external storage is not mounted, createRecordDir shows a toast and returns
                // null. Recording then does not start and the switch button stays visible.
                val file = createRecordDir() ?: return
                binding.ivSwitchBackFront.visibility = View.GONE
                // A snapshot video records what the preview shows into the file. The result
                // arrives later in onVideoTaken, after stopVideo.
                binding.cameraView.takeVideoSnapshot(file)
            }

            override fun stopRecord() {
                binding.cameraView.stopVideo()
            }
        })

        binding.tvRetake.setOnClickListener {
            binding.tvRetake.visibility = View.GONE
            binding.tvUpload.visibility = View.GONE
            binding.videoView.visibility = View.GONE
            binding.cameraView.open()
            binding.ivSwitchBackFront.visibility = View.VISIBLE
            binding.btnCapture.reTake()
        }

        binding.tvUpload.setOnClickListener {
            val file = videoResult?.file!!
            // The first frame is compressed and then Base64 encoded, so the caller gets a compact
            // thumbnail string alongside the path.
            val firstFrame = VideoUtil.getFirstFrame(file)
            val bitmap = VideoUtil.compressImage(firstFrame)
            val base64 = VideoUtil.bitmapToBase64(bitmap!!)
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra("filePath", file.absolutePath)
                    .putExtra("firstFrame", base64)
            )
            finish()
        }
    }

    private fun createRecordDir(): File? {
        if (Environment.MEDIA_MOUNTED != Environment
                .getExternalStorageState()
        ) {
            Toast.makeText(this, "请检查SDCard！", Toast.LENGTH_SHORT)
                .show()
            return null
        }
        // Recordings go under MyCameraApp inside the app-specific external "video" directory.
        val recordDir = File(getExternalFilesDir("video"), "MyCameraApp")
        // 创建文件夹
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }
        // 生成录像文件
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss", Locale.getDefault()
        )
            .format(Date())
        return File(
            recordDir.path + File.separator
                    + "VID_" + timeStamp + ".MP4"
        )
    }

    override fun onPause() {
        super.onPause()
        // This only acts while a recording is running. It goes through the capture button rather
        // than calling cameraView.stopVideo directly.
        if (binding.cameraView.isTakingVideo) {
            binding.btnCapture.stop()
        }
    }
}
