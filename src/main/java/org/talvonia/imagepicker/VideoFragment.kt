/*
 * Previews one local video: the file path comes from the fragment arguments, a first-frame still
 * covers a ResizeVideoView sized from the screen, and tapping the play icon starts playback.
 * onCreate must run before onCreateView so that mFilePath is set when initView loads the still and
 * the video path. mPrepared, set once the player reports rendering start, decides whether a play
 * tap hides the still at once or leaves that to the info listener. Playback completion, onPause
 * and losing visibility all go through pause(), which restores the play icon and the still.
 */
package org.talvonia.imagepicker

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import org.talvonia.imagepicker.bean.Image
import org.talvonia.imagepicker.view.ResizeVideoView

/**
 * 视频预览
 */
class VideoFragment : Fragment() {

    private var mVideoView: ResizeVideoView? = null
    private var mFirstFrameImg: ImageView? = null
    private var mPlayImg: ImageView? = null
    private var mFilePath: String? = null

    /**
     * Set true only on the player's rendering-start event and never reset, so every later play tap
     * hides the still immediately.
     */
    private var mPrepared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mFilePath = it.getString("filePath")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preview_video, container, false)
            .also { view ->
                initView(view)
                // Runs after initView because it sizes the views that initView looks up.
                resizeVideo(view)
                setListener()
            }
    }

    private fun setListener() {
        mPlayImg?.setOnClickListener {
            mPlayImg?.visibility = View.GONE
            mVideoView?.visibility = View.VISIBLE
            // Before the first frame has rendered, the still stays visible over the video view
            // until the info listener hides it.
            if (mPrepared) {
                mFirstFrameImg?.visibility = View.GONE
            }
            mVideoView?.start()
        }

        mVideoView?.setOnPreparedListener {
            it.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mPrepared = true
                    //  视频开始播放
                    mFirstFrameImg?.visibility = View.GONE
                }
                // Returning true reports every info event as handled.
                true
            }
        }
        // At the end of playback the play icon and the still are shown again.
        mVideoView?.setOnCompletionListener {
            pause()
        }
    }

    private fun initView(view: View) {
        mVideoView = view.findViewById(R.id.fragment_preview_video)
        mFirstFrameImg = view.findViewById(R.id.fragment_preview_first_frame)
        mPlayImg = view.findViewById(R.id.fragment_preview_play_img)
        //  获取视频第一帧
        getLocalVideoBitmap(mFilePath)
        Glide.with(context!!).asBitmap().load(mFilePath)
            .into(mFirstFrameImg!!)
        // A null path leaves the video view without a source.
        mFilePath?.let { mVideoView?.setVideoPath(it) }
    }

    /**
     * The video view gets the target size minus the root view's padding, while the still gets the
     * full target size, centered.
     */
    private fun resizeVideo(view: View) {
        videoReSize().also {
            //  重新设置视频宽高
            mVideoView?.resizeVideoView(
                it[0] - (view.paddingLeft + view.paddingRight),
                it[1] - (view.paddingTop + view.paddingBottom)
            )
            mFirstFrameImg?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                width = it[0]
                height = it[1]
                gravity = Gravity.CENTER
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            pause()
        }
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    /**
     * Example: a 1080x2340 screen and a 1920x1080 frame give [1080, 1080*1080/1920 = 607], with
     * integer division truncating. A 720x1280 frame gives the full screen size. With no frame, a
     * portrait screen also ends up with the full screen size.
     */
    private fun videoReSize(): IntArray {
        val result = IntArray(2) { 0 }
        val bitmap = getLocalVideoBitmap(mFilePath)
        //  获取屏幕宽高
        val screenWidth: Int = resources.displayMetrics.widthPixels
        val screenHeight: Int = resources.displayMetrics.heightPixels
        // Sizing uses the first frame; without a readable one the screen size is used instead.
        val width: Int = bitmap?.width ?: screenWidth
        val height: Int = bitmap?.height ?: screenHeight
        // Frames taller than wide fill the whole screen with no aspect-ratio scaling.
        if (height > width) {
            return result.also {
                it[0] = screenWidth
                it[1] = screenHeight
            }
        }
        //  按视频比例计算高度
        result[0] = screenWidth
        result[1] = screenWidth * height / width
        return result
    }

    companion object {
        fun newInstance(previewData: Image): Fragment {
            return VideoFragment().apply {
                val bundle = Bundle()
                bundle.putString("filePath", previewData.path)
                arguments = bundle
            }
        }
    }

    /**
     * Shared by completion, onPause and setUserVisibleHint(false).
     */
    private fun pause() {
        mVideoView?.pause()
        resetStatus()
    }

    private fun resetStatus() {
        mPlayImg?.visibility = View.VISIBLE
        mFirstFrameImg?.visibility = View.VISIBLE
    }

    /**
     * 获取视频第一帧
     */
    private fun getLocalVideoBitmap(localPath: String?): Bitmap? {
        // Returns null when setDataSource throws IllegalArgumentException or when no frame can be
        // read; the retriever is released in both cases.
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(localPath)
            bitmap = retriever.frameAtTime
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } finally {
            retriever.release() // Release the MediaMetadataRetriever object
        }
        return bitmap
    }
}
