/*
 * Shows a feedback form. It loads feedback categories from HomeService into a flow layout, slides
 * between an issue panel and a call panel, and sends the trimmed description, the chosen category,
 * contact fields and image paths. The publish button is enabled only while a category is selected
 * and the description is not empty. Picked or camera images are passed to UploadUtils with this
 * activity as the uploader callback. onImgUploadResult appends the returned URLs to urlList and
 * attaches the local paths that were stored in toAdd before the upload started.
 */
package com.rs.yunstone.controller

import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import android.view.LayoutInflater

import com.rs.yunstone.R
import com.rs.yunstone.adapters.PickImageAdapter
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityFeedbackBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.UploadUtils
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.FeedbackType
import com.rs.yunstone.util.AppUtils
import com.rs.yunstone.view.FlowLayout
import com.rs.yunstone.webkit.ImageUploader
import com.zxy.tiny.Tiny

import org.talvonia.imagepicker.ImagePicker
import org.talvonia.imagepicker.bean.Image

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Acts as its own image-picker listener and image-upload callback, so both the picking flow and
 * the upload result handling live in this class.
 */
class FeedbackActivity : ViewBindingActivity<ActivityFeedbackBinding>(), ImagePicker.OnImagePickerListener, ImageUploader {

    /**
     * Holds the selected category code, sent as queType. It is null until the first tag click and
     * "" after a tag is deselected.
     */
    private var issueCode: String? = null

    /**
     * Passed to PickImageAdapter at construction. Uploaded URLs are appended here, followed by
     * notifyDataSetChanged, so the grid is refreshed from this list.
     */
    private val urlList = mutableListOf<String>()
    private var pickImageAdapter: PickImageAdapter? = null

    override fun init() {
        // The issue tab starts selected, which matches nestedView sitting at translationX 0 before
        // any tab click.
        binding.flIssue.isSelected = true
        pickImageAdapter = PickImageAdapter(mContext, urlList)
        binding.gridImages.adapter = pickImageAdapter
        loadIssues()
        setListener()
    }

    private fun loadIssues() {
        val callBack = object : CallBack<List<FeedbackType>>() {
            override fun _onError(errorMsg: String) {
                toast(errorMsg)
            }

            override fun onNext(list: List<FeedbackType>?) {
                if (list == null) return
                // The listener captures this response's list, so positions index into the same
                // data the adapter renders.
                binding.flowIssues.setOnItemClickListener { parent, position ->
                    val item: FeedbackType = list[position]
                    val result = binding.flowIssues.select(position)
                    // select returns whether the tag is now selected. Tapping an already-selected
                    // tag returns false, so issueCode falls back to "".
                    issueCode = if (result) item.code else ""
                    binding.tvPublish.isEnabled = binding.flowIssues.getSelectedItem() != -1 && binding.etDescription.length() > 0
                }
                binding.flowIssues.adapter = object : FlowLayout.Adapter {

                    override fun getCount(): Int {
                        return list.size
                    }

                    override fun getView(parent: FlowLayout, position: Int): View {
                        val inflate = LayoutInflater.from(mContext).inflate(R.layout.issue_item_flow, null)
                        val tvFlow = inflate.findViewById<TextView>(R.id.tvFlow)
                        val item = list[position]
                        tvFlow.text = item.value
                        return inflate
                    }

                    override fun getItem(position: Int): Any {
                        return list[position]
                    }

                }
            }

        }
        addRequest(callBack)
        // The request runs on the io scheduler and is observed on the main thread, so onNext can
        // touch views directly.
        HttpUtil.getUtil().getService(HomeService::class.java)
                .getFeedbackTypeList(SimpleRequest().build())
                .flatMap(Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack)
    }

    fun setListener() {
        binding.flCall.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself so it runs only once, after the first layout, when flContent2 has
                // a real width. flContent2 is then pushed off to the right by its own width before
                // it becomes visible.
                binding.flCall.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.flContent2.translationX = binding.flContent2.width.toFloat()
                binding.flContent2.visibility = View.VISIBLE
            }
        })
        //TextWatcher
        binding.etDescription.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable) {
                // Caps the text at 500 characters. The delete triggers this watcher again with
                // length 500, so pasting 520 characters ends with "500/500".
                if (s.length > 500) s.delete(500, s.length)
                binding.tvContentLen.text = "${s.length}/500"
                // A selectedItem of -1 means no category is chosen.
                binding.tvPublish.isEnabled = binding.flowIssues.selectedItem != -1 && s.isNotEmpty();
            }
        })

        /*
         * 多层嵌套scrollView
         * 第一层滑动无效,需要额外设置EditText的滑动触发touch事件
         */
        binding.etDescription.setOnTouchListener { v, event ->
            if (canVerticalScroll(binding.etDescription)) {
                // While the field can scroll, the parent scroll views are told not to steal the
                // gesture; ACTION_UP hands control back. Returning false still lets the EditText
                // handle the touch itself.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP)
                    v.parent.requestDisallowInterceptTouchEvent(false);
            }
            false
        }

        // 返回按钮
        binding.btnTitleLeft.setOnClickListener {
            hideKeyBord()
            finish()
        }

        // issueView
        binding.flIssue.setOnClickListener {
            binding.flIssue.isSelected = true
            binding.flCall.isSelected = false
            // Issue tab: flContent2 slides right by its width, off screen, while nestedView
            // returns to 0, both over 350 ms.
            binding.flContent2.animate().translationX(binding.flContent2.width.toFloat()).setDuration(350).start()
            binding.nestedView.animate().translationX(0f).setDuration(350).start()
        }

        // callView
        binding.flCall.setOnClickListener {
            binding.flIssue.isSelected = false
            binding.flCall.isSelected = true
            // Call tab: nestedView slides left by its full width and flContent2 slides into view.
            binding.nestedView.animate().translationX(-binding.nestedView.width.toFloat()).setDuration(350).start()
            binding.flContent2.animate().translationX(0f).setDuration(350).start()
        }

        binding.tvWriteContact.setOnClickListener {
            // Toggles the optional contact fields and swaps the label text to match.
            if (binding.llContactInfo.visibility == View.VISIBLE) {
                binding.llContactInfo.visibility = View.GONE
                binding.tvWriteContact.text = "您的联系方式（选填）"
            } else {
                binding.llContactInfo.visibility = View.VISIBLE
                binding.tvWriteContact.text = "留下您的联系方式（选填）"
            }
        }

        binding.tvPublish.setOnClickListener { publish() }
    }

    private fun publish() {
        val text = binding.etDescription.text.toString()
        var startFlag = false
        var start = 0
        // Trims both ends by hand, treating every char at or below ' ' as blank. start advances to
        // the first visible char, then end retreats to the last one. "  ab c \n" becomes "ab c".
        // Empty or all-blank text ends with start past end and gives "".
        var end = text.length - 1
        while (start <= end) {
            val c = if (!startFlag) {
                text[start]
            } else {
                text[end]
            }
            if (!startFlag) {
                if (c > ' ') {
                    startFlag = true
                } else {
                    start++
                }
            } else {
                if (c > ' ') {
                    break
                } else {
                    end--
                }
            }
        }
        val content = text.subSequence(start, end + 1).toString()
        // Trimmed text shorter than 5 chars is rejected with a toast and no request is sent.
        if (content.length < 5) {
            toast("反馈内容长度过短")
            return
        }
        val mobile = binding.etMobile.text.toString()
        val name = binding.etName.text.toString()
        val email = binding.etEmail.text.toString()

        val callBack = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                toast(errorMsg)
            }

            override fun onNext(list: String?) {
                toast("提交成功")
                finish()
            }
        }
        addRequest(callBack)
        // Joins the adapter's list entries with "|": [a, b, c] becomes "a|b|c", and an empty list
        // gives "".
        var imgPaths = ""
        val list = pickImageAdapter!!.list
        if (list != null) {
            // When size is 0, the range 0..-1 is empty, so imgPaths stays "".
            for (i in 0..list.size - 1) {
                imgPaths += list[i]
                if (i < list.size - 1) imgPaths += "|"
            }
        }
        HttpUtil.getUtil().getService(HomeService::class.java)
                .publishFeedback(
                        SimpleRequest("cont", content)
                                .addPair("devicePlatform", "Android")
                                .addPair("deviceVerCode", AppUtils.getVersionName(mContext))
                                .addPair("imgPaths", imgPaths)
                                .addPair("queType", issueCode)
                                .addPair("contactPhone", mobile)
                                .addPair("name", name)
                                .addPair("email", email)
                                .build()
                )
                .flatMap(Transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack)
    }

    /**
     * 压缩图片
     */
    override fun onImagesPicked(imgPaths: List<Image>, isOriginalImage: Boolean) {
        val list = mutableListOf<String>()
        // Only non-original picks are compressed, and only files whose size exceeds 1000000.
        // Compression is synchronous, with quality 100 and size 1024. Smaller files keep their
        // original path.
        if (!isOriginalImage) {
            val options = Tiny.FileCompressOptions();
            options.quality = 100;
            options.size = 1024f
            for (imgInfo in imgPaths) {
                if (imgInfo.size > 1000000) {
                    val outfile = Tiny.getInstance()
                            .source(imgInfo.path)
                            .asFile()
                            .withOptions(options)
                            .compressSync()
                            .outfile
                    list.add(outfile)
                } else {
                    list.add(imgInfo.path)
                }
            }
        } else {
            for (imgInfo in imgPaths) {
                list.add(imgInfo.path)
            }
        }
        pickImageAdapter!!.filter(list)

        // With no paths there is nothing to upload, so toAdd is left untouched.
        if (list.size == 0) return

        val paths = list.toTypedArray()
        // Keeps the local paths until the upload result arrives, when they are added to the
        // adapter.
        toAdd = paths
        UploadUtils.upLoadImgs(this,
                "apis/home/uploadImg?imgtype=FeedBack&uploadType=multi",
                "",
                this,
                *paths);
    }

    /**
     * Set before each upload starts and cleared by the first successful result, so local paths are
     * attached only once.
     */
    var toAdd: Array<String>? = null

    override fun onCameraCallBack(imgPath: String) {
        // A camera capture skips compression and uploads the single path as is.
        toAdd = arrayOf(imgPath)
        UploadUtils.upLoadImgs(this,
                "apis/home/uploadImg?imgtype=FeedBack&uploadType=multi",
                "",
                this,
                imgPath);
    }

    override fun onImgUploadResult(callbackFc: String?, resultCode: String?, vararg imgUrl: String) {
        // A missing or empty first URL counts as failure, and resultCode is shown as the message.
        if (imgUrl.size == 0 || imgUrl[0] == "") {
            toast(resultCode!!)
        } else {
            urlList.addAll(imgUrl)
            if (toAdd != null) {
                // Attaches the pending local paths alongside the URLs just appended to urlList,
                // then clears toAdd.
                pickImageAdapter!!.addLocalPath(toAdd!!)
                toAdd = null
            }
            // The refresh is posted to the UI thread, so the adapter updates correctly whichever
            // thread delivers the result.
            runOnUiThread {
                pickImageAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reports whether the EditText's text overflows its visible area and it can scroll.
     * scrollRange is the text layout height minus the inner height, which excludes compound
     * padding.
     */
    private fun canVerticalScroll(editText: EditText): Boolean {
        //滚动的距离
        val scrollY = editText.scrollY
        //可滚动的最大距离
        val scrollRange: Int = editText.layout.getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());

        // Example: layout height 800, view height 400 and paddings of 20 each give 800 - 360 =
        // 440, so scrollY 0 returns true (0 < 439). Text that fits gives a negative range, and
        // scrollY 0 then returns false.
        return if (scrollRange == 0) false else scrollY > 0 || scrollY < scrollRange - 1
    }
}
