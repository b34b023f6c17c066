/*
 * Runs a one-to-one chat screen. init reads the chat partner, the title, an optional pending
 * request body and an optional goods or cart card from the intent, then calls initUI and
 * setListener. initUI wires the message list, the keyboard tracking, the hold-to-talk button and
 * the emoji pager, and setListener wires the input-bar and title buttons. Older history arrives
 * through loadData, newer messages through refresh, and single pushed messages through addMessage;
 * messages received from the partner are marked read with setRead. Text, links and locations go
 * straight to the list and the socket, while voice and images are uploaded first and sent only
 * once the server returns an id.
 */
package com.rs.yunstone.controller

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.amap.api.services.core.PoiItem
import com.rs.yunstone.R
import com.rs.yunstone.adapters.MessageAdapter
import com.rs.yunstone.app.App
import com.rs.yunstone.app.MultiWebActivity
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityChatBinding
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.JTransformer
import com.rs.yunstone.http.JavaHttpUtil
import com.rs.yunstone.http.JavaRequest
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.MessageService
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.message.SocketManager
import com.rs.yunstone.message.bodys.P2PReqBody
import com.rs.yunstone.message.models.LsMessage
import com.rs.yunstone.model.CommodityLink
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.GoodsListLink
import com.rs.yunstone.model.ImageData
import com.rs.yunstone.model.LinkData
import com.rs.yunstone.model.Location
import com.rs.yunstone.model.ShopWindowParams
import com.rs.yunstone.model.VoiceData
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.util.AppUtils
import com.rs.yunstone.util.AudioRecordUtil
import com.rs.yunstone.util.DensityUtils
import com.rs.yunstone.util.GsonUtil
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.util.SmileUtils
import com.rs.yunstone.view.CircleIndicator
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.util.ArrayList
import java.util.Collections

import kotlin.math.absoluteValue

import linwg.ImageBrowser

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.Subscribe

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * init stores this activity in instance and onDestroy clears it. While the screen exists, outside
 * callers can reach addMessage, refresh, sendImage and chatTo through it.
 */
class ChatActivity : ViewBindingActivity<ActivityChatBinding>() {

    companion object {
        /**
         * These are the intent extra keys read in init. CHAT_ADD_TYPE selects "fromGoods" or
         * "fromCart", and CHAT_ADD_DATA then holds the matching CommodityLink or GoodsListLink.
         */
        const val CHAT_TO = "chat_to"
        const val CHAT_TITLE = "chat_title"
        const val REQ = "req_body"
        const val PARAMS = "chat_params"
        const val CHAT_TYPE = "chat_type"//聊天类型 APP,PC
        const val CHAT_ADD_TYPE = "chat_add_type"
        const val CHAT_ADD_DATA = "chat_add_data"
        /**
         * init sets this to the current activity and onDestroy resets it to null.
         */
        @JvmField
        var instance: ChatActivity? = null

        /**
         * isShowing reads the instance's isResume inherited from ViewBindingActivity, which
         * onResume sets and onPause and onDestroy clear; this companion flag is not written.
         */
        var isResume = false
        @JvmStatic
        val isShowing: Boolean
            get() = instance != null && instance!!.isResume
    }

    /**
     * loadShopWindowParams fills this field. The first title button opens MultiWebActivity with it
     * only when it is non-null.
     */
    var shopParams: WindowParams? = null
    /**
     * loadShopWindowParams fills this field as well. The second title button opens
     * MultiWebActivity with it only when it is non-null.
     */
    var orderParams: WindowParams? = null
    /**
     * This is a pending outgoing request taken from the intent. loadData appends its message and
     * sends it over the socket after the first page arrives, then nulls it so later pages do not
     * send it again.
     */
    var body: P2PReqBody? = null
    /**
     * This is a local-only card built in init. loadData appends it once after the first page and
     * then clears it; it is never sent over the socket.
     */
    var commodityLinkMessage: LsMessage? = null
    private var chatTitle: String? = null
    @JvmField
    var chatTo: String? = null
    private var chatType: String? = null
    private var hasScrollUp: Boolean = false
    /**
     * Set true in onKeyBordShow and false in onKeyBordHide. The more and emoji buttons read it to
     * decide between opening their panel and bringing back the keyboard.
     */
    private var isKeyBordShowing = false
    /**
     * A panel button sets this to true when it hides the keyboard itself, so the next
     * onKeyBordHide leaves that panel open. Every hide resets it to false.
     */
    private var hideKeyBordBySelf: Boolean = false
    /**
     * Holds the keyboard height in pixels. It is 0 until the layout listener first measures it,
     * and it is persisted under "software_height" so later sessions can size the panels at once.
     */
    private var softwareHeight: Int = 0
    /**
     * Set true by the pull-down refresh so loadData keeps the scroll position. It is reset after
     * each successful page.
     */
    private var isLoadMore: Boolean = false
    private var messageAdapter: MessageAdapter? = null
    /**
     * This is the link taken from WebViewHelper.linkData when the keyboard opens. Clicking the
     * link popup sends this field.
     */
    private var linkData: LinkData? = null

    /**
     * createLinkWindow builds this popup and its two child views lazily, on the first
     * showLinkHintWindow call.
     */
    private var linkHintPopupWindow: PopupWindow? = null
    private var tvLinkTitle: TextView? = null
    private var ivLinkPreview: ImageView? = null

    /**
     * Handles the album picker result. On RESULT_OK the result intent must carry a Uri, which is
     * passed to afterPhotoUriGet.
     */
    override val imageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val uri = result.data!!.data
                afterPhotoUriGet(uri!!)
            }
        }

    /**
     * The camera result carries no data, so the photo is read from the inherited cameraFile. When
     * cameraFile is null, a toast is shown instead.
     */
    override val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                if (cameraFile == null) toast(R.string.file_not_exist)
                else afterPhotoUriGet(Uri.fromFile(cameraFile)!!)
            }
        }

    /**
     * The order of steps matters here. initUI starts loadData, which consumes commodityLinkMessage
     * and body, so both must be read from the intent before initUI runs.
     */
    override fun init() {
        instance = this
        chatTo = intent.getStringExtra(CHAT_TO)
        chatTitle = intent.getStringExtra(CHAT_TITLE)
        body = intent.getParcelableExtra(REQ)
        chatType = intent.getStringExtra(CHAT_TYPE)
        // When no chat type is given, the screen treats the chat as "APP". loadShopWindowParams
        // hides the second title button only when the type is "PC".
        if (chatType == null) chatType = "APP"
        val addType = intent.getStringExtra(CHAT_ADD_TYPE)
        // A "fromGoods" start builds a "tem_commodity" card around the CommodityLink. Its chatTime
        // uses the "/Date(<millis>)/" form with the current time.
        if (addType != null && addType == "fromGoods") {
            val link = intent.getParcelableExtra<CommodityLink>(CHAT_ADD_DATA)!!
            commodityLinkMessage = LsMessage()
            commodityLinkMessage!!.chatType = "tem_commodity"
            commodityLinkMessage!!.commodityLink = link
            commodityLinkMessage!!.chatTime = "/Date(" + System.currentTimeMillis() + ")/"
        }
        // A "fromCart" start builds a "tem_goods_list" card from the GoodsListLink in the same
        // way. The two add types are exclusive strings, so at most one card is built.
        if (addType != null && addType == "fromCart") {
            val link = intent.getParcelableExtra<GoodsListLink>(CHAT_ADD_DATA)!!
            commodityLinkMessage = LsMessage()
            commodityLinkMessage!!.chatType = "tem_goods_list"
            commodityLinkMessage!!.goodsListLink = link
            commodityLinkMessage!!.chatTime = "/Date(" + System.currentTimeMillis() + ")/"
        }
        initUI()
        setListener()
    }

    /**
     * Every ACTION_DOWN anywhere in the window notifies the adapter before normal dispatch. The
     * event is still passed to super unchanged, so other touch handling is unaffected.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (messageAdapter != null && ev.action == MotionEvent.ACTION_DOWN) {
            messageAdapter!!.onTouch()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Handles an EventBus CollectionsEvent by sending its link as a chat message. Events without
     * linkData are ignored.
     */
    @Subscribe
    fun onEventMainThread(event: Events.CollectionsEvent) {
        if (event.linkData != null) sendLink(event.linkData)
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    private fun initUI() {
        binding.tvTitle.text =chatTitle
        val layoutManager = LinearLayoutManager(mContext)
        binding.swipeTarget.layoutManager = layoutManager
        // The adapter starts with no data. Its link callbacks turn a tapped CommodityLink or
        // GoodsListLink into a LinkData and send it as a new link message.
        messageAdapter = MessageAdapter(mContext, null, object : MessageAdapter.OnLinkClickListener {
            override fun onClick(link: CommodityLink) {
                val linkData = LinkData()
                linkData.title = link.title
                linkData.subTitle = link.subTitle
                linkData.previewUrl = link.imgPath
                linkData.windowParams = link.windowParams
                sendLink(linkData)
            }

            // For goods lists, content becomes the subtitle and coverUrl becomes the preview
            // image.
            override fun onClick(link: GoodsListLink) {
                val linkData = LinkData()
                linkData.title = link.title
                linkData.subTitle = link.content
                linkData.previewUrl = link.coverUrl
                linkData.windowParams = link.windowParams
                sendLink(linkData)
            }
        })
        messageAdapter!!.setToUserId(chatTo)
        binding.swipeTarget.adapter = messageAdapter
        // The adapter is still empty here, so this first loadData asks with Int.MAX_VALUE as its
        // id.
        loadData()
        loadShopWindowParams()
        // The pull-down sets isLoadMore before loading so the list does not jump to the bottom
        // when the older page arrives.
        binding.swipeLayout.setOnRefreshListener {
            isLoadMore = true //下拉时，声明是加载更多
            loadData()
        }
        // Touching the list closes the keyboard, the link popup and whichever panel is open.
        binding.swipeLayout.setOnSwipeTouchListener {
            hideKeyBord()
            if (linkHintPopupWindow != null && linkHintPopupWindow!!.isShowing) {
                linkHintPopupWindow!!.dismiss()
            }
            if (binding.llMoreContent.visibility == View.VISIBLE) {
                binding.llMoreContent.visibility = View.GONE
                scrollDown()
            }
            if (binding.vpExpression.visibility == View.VISIBLE) {
                binding.vpExpression.visibility = View.GONE
                binding.indicator.visibility = View.GONE
                binding.ivExpression.isSelected = false
                scrollDown()
            }
        }
        // Shows the send button only while the input holds text; otherwise the more button takes
        // its place.
        binding.etContent.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isEmpty()) {
                    binding.tvSend.visibility = View.INVISIBLE
                    binding.ivShowMore.visibility = View.VISIBLE
                } else {
                    binding.tvSend.visibility = View.VISIBLE
                    binding.ivShowMore.visibility = View.INVISIBLE
                }
            }
        })
        // When a keyboard height was saved earlier, both panels are sized to it at once. Otherwise
        // the input is focused and the keyboard is shown so the layout listener below can measure
        // it.
        softwareHeight = SPUtils[mContext, "software_height", 0] as Int
        if (softwareHeight != 0) {
            var params = binding.llMoreContent.layoutParams
            params.height = softwareHeight
            binding.llMoreContent.layoutParams = params
            params = binding.vpExpression.layoutParams
            params.height = softwareHeight
            binding.vpExpression.layoutParams = params
        } else {
            binding.etContent.requestFocus()
            showKeyBord()
        }
        // Detects the keyboard by watching the bottom edge of binding.point on each layout pass.
        // The first pass only records a baseline. After that, a jump of more than 100dp counts:
        // moving down means the keyboard hid, and moving up means it showed. For example, with
        // lastBottom 1800 and bottom 1000 the difference is 800, which is over 100dp (300px at
        // density 3). That counts as a show, and if no height is stored yet, 800 is saved and
        // applied to both panels.
        binding.point.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                private var originBottom:Int = -1
                private var lastBottom:Int = -1
                override fun onGlobalLayout() {
                    // The bottom padding for the navigation bar is recomputed on every layout
                    // pass, so it follows the bar appearing or disappearing.
                    if (ScreenUtil.navigationBarExist(this@ChatActivity)) {
                        binding.flContentView.setPadding(
                            0,
                            0,
                            0,
                            ScreenUtil.getNavigationBarHeight(this@ChatActivity)
                        )
                    } else {
                        binding.flContentView.setPadding(0, 0, 0, 0)
                    }
                    val bottom = binding.point.bottom
                    if (originBottom == -1) {
                        originBottom = bottom
                        lastBottom = bottom
                        return
                    }
                    if (lastBottom != bottom && (lastBottom - bottom).absoluteValue > DensityUtils.dp2px(
                            mContext,
                            100f
                        )
                    ) {
                        if (lastBottom < bottom) { // the marker view moved down: keyboard hidden
                            onKeyBordHide()
                        } else {
                            if (softwareHeight == 0) {
                                softwareHeight = (lastBottom - bottom).absoluteValue
                                SPUtils.put(mContext, "software_height", softwareHeight)
                                var params = binding.llMoreContent.layoutParams
                                params.height = softwareHeight
                                binding.llMoreContent.layoutParams = params
                                params = binding.vpExpression.layoutParams
                                params.height = softwareHeight
                                binding.vpExpression.layoutParams = params
                            }
                            onKeyBordShow()
                        }
                    }
                    // lastBottom is updated on every pass, including small changes below the
                    // threshold.
                    lastBottom = bottom
                }
            })
        binding.tvSpeakTouchBtn.setOnTouchListener(object : View.OnTouchListener {
            // Stores the raw Y position at ACTION_DOWN. Later MOVE and UP events measure how far
            // the finger has moved from it.
            var originY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val rxPermissions = RxPermissions(this@ChatActivity)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    rxPermissions.request(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ).subscribe { granted ->
                        if (!granted) toast(
                            this@ChatActivity.getString(R.string.request_record_permission)
                        )
                    }
                } else {
                    rxPermissions.request(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe { granted ->
                        if (!granted) toast(
                            this@ChatActivity.getString(R.string.request_record_permission)
                        )
                    }
                }
                // Recording needs external storage and is keyed by chatTo. If starting fails, the
                // button look is restored, the recording is cancelled and false is returned, so
                // the view gets no further events for this gesture.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (!AppUtils.isExitsSdcard()) {
                        toast(R.string.speak_need_sdcard_support)
                        return false
                    }
                    try {
                        binding.tvSpeakTouchBtn.setBackgroundResource(R.drawable.touch_speak_down)
                        AudioRecordUtil.getUtil().startRecord(chatTo, mContext)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.tvSpeakTouchBtn.setBackgroundResource(R.drawable.touch_speak_btn)
                        toast(R.string.record_failed)
                        AudioRecordUtil.getUtil().cancelRecord(mContext)
                        return false
                    }
                    originY = event.rawY
                }
                // Passes the vertical distance from the start point so the recorder can react to a
                // slide away from the button.
                if (event.action == MotionEvent.ACTION_MOVE) {
                    val ny = (event.rawY - originY).absoluteValue
                    AudioRecordUtil.getUtil().handlerMoveEvent(ny)
                }
                // Releasing more than 200px from the start cancels the recording. For example,
                // starting at 1500 and releasing at 1250 gives 250, so the voice is dropped.
                // Otherwise stopRecord returns a length: a value above 0 sends the file, -1
                // reports a failure, and any other value reports a too-short recording.
                if (event.action == MotionEvent.ACTION_UP) {
                    if ((event.rawY - originY).absoluteValue > 200)
                        AudioRecordUtil.getUtil().cancelRecord(mContext)
                    else {
                        val time: Int = AudioRecordUtil.getUtil().stopRecord(mContext)
                        if (time > 0) {
                            val path: String = AudioRecordUtil.getUtil().recordPath
                            sendVoice(path, time)
                        } else if (time == -1) {
                            toast(R.string.record_failed)
                        } else {
                            toast(R.string.record_too_short)
                        }
                    }
                    binding.tvSpeakTouchBtn.setBackgroundResource(R.drawable.touch_speak_btn)
                }
                // A cancelled gesture, for example one taken over by a parent view, discards the
                // recording.
                if (event.action == MotionEvent.ACTION_CANCEL) {
                    AudioRecordUtil.getUtil().cancelRecord(mContext)
                    binding.tvSpeakTouchBtn.setBackgroundResource(R.drawable.touch_speak_btn)
                }
                // Returning true keeps MOVE and UP events coming to this listener.
                return true
            }
        })
        // The names "ee_1" through "ee_73" fill pages of 20, so 73 gives four pages holding 20,
        // 20, 20 and 13. Each page then gets a delete cell, and one indicator dot is added per
        // page.
        val views = createGridViews(getExpressionRes(73))
        binding.vpExpression.adapter = ExpressionPagerAdapter(views)
        for (i in 0 until views.size) {
            val point = CircleIndicator().buildIndicator(mContext)
            binding.indicator.addView(point)
        }
        binding.vpExpression
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Only the dot matching the selected page is activated; all the others are
                // cleared.
                override fun onPageSelected(position: Int) {
                    val cnt = binding.indicator.childCount
                    for (i in 0 until cnt) {
                        val imageView = binding.indicator.getChildAt(i) //点
                        imageView.isActivated = position == i //选中改变颜色
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        // The first dot starts active because the pager opens on page 0.
        binding.indicator.getChildAt(0).isActivated = true
    }

    /**
     * Asks for the partner's shop data. An error hides the shop button. On success the second
     * button shows only when orderParams exists and the chat is not "PC". The commodity button is
     * only ever turned on here, and the shop button needs both shopParams and IsShow.
     */
    private fun loadShopWindowParams() {
        val subscriber: CallBack<ShopWindowParams> = object : CallBack<ShopWindowParams>() {
            override fun _onError(errorMsg: String) {
                binding.btnTitleRight.visibility = View.GONE
            }

            override fun onNext(params: ShopWindowParams) {
                shopParams = params.shopParams
                orderParams = params.orderParams
                findViewById<View>(R.id.btn_title_right_second).visibility =
                    if (orderParams != null && "PC" != chatType) View.VISIBLE else View.GONE
                if (params.hasShop) binding.ivSendCommodity.visibility = View.VISIBLE
                binding.btnTitleRight.visibility =
                    if (shopParams != null && params.IsShow) View.VISIBLE else View.GONE
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(UserService::class.java)
            .getShopWindowParams(SimpleRequest("userID", chatTo).build())
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * A message the adapter already holds, as matched by indexOf, is replaced in place without
     * scrolling. A new message is appended and the list scrolls to it. Any message whose msgFrom
     * equals chatTo is marked read.
     */
    fun addMessage(msg: LsMessage) {
        val index: Int = messageAdapter!!.indexOf(msg)
        if (index != -1) {
            messageAdapter!![index] = msg
        } else {
            messageAdapter!!.add(msg)
            binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
        }
        if (msg.msgFrom == chatTo) {  //发送来的消息，设置已读。
            setRead(msg)
        }
    }

    /**
     * Splits the names into pages of 20, rounding up, and appends "ee_delete" to each page. The
     * expression_gridview layout is inflated once per page.
     */
    private fun createGridViews(arrayList: List<String>): List<View> {
        val views: MutableList<View> = ArrayList()
        val pageCnt: Int = arrayList.size / 20 + if (arrayList.size % 20 != 0) 1 else 0
        for (i in 0 until pageCnt) {
            val subList: MutableList<String> = ArrayList()
            if (i != pageCnt - 1) subList.addAll(arrayList.subList(i * 20, (i + 1) * 20))
            else subList.addAll(arrayList.subList(i * 20, arrayList.size))
            subList.add("ee_delete")
            val gridView: View = View.inflate(this, R.layout.expression_gridview, null)
            val gv: GridView = gridView.findViewById(R.id.gridview)
            val expressionAdapter = ExpressionAdapter(subList)
            gv.adapter = expressionAdapter
            // A normal cell reads the SmileUtils static field named after the cell and appends its
            // string as smiled text. A name with no matching field ends in the catch, and the text
            // stays unchanged.
            gv.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val str: String = expressionAdapter.getItem(position)
                try {
                    // Taps act only while the emoji pager is visible.
                    if (binding.vpExpression.visibility == View.VISIBLE) {
                        if (str != "ee_delete") {
                            val clz: Class<*> = Class.forName("com.rs.yunstone.util.SmileUtils")
                            val field = clz.getField(str)
                            binding.etContent.append(
                                SmileUtils.getSmiledText(
                                    this,
                                    field[null] as String
                                )
                            )
                        } else {
                            // Delete looks back from the cursor to the last "[". If the text from
                            // there to the cursor is a SmileUtils key, the whole token is removed;
                            // otherwise only one character goes. For example, with "ab[x]" and the
                            // cursor at 5, the candidate is "[x]". If that is a key, positions 2
                            // to 5 are removed, leaving "ab"; if not, only "]" is removed.
                            if (!binding.etContent.text.isNullOrEmpty()) {
                                val selectionStart: Int = binding.etContent.selectionStart
                                if (selectionStart > 0) {
                                    val body = binding.etContent.text.toString()
                                    var str2 = body.substring(0, selectionStart)
                                    val i2 = str2.lastIndexOf("[")
                                    if (i2 != -1) {
                                        str2 = str2.substring(i2, selectionStart)
                                        if (SmileUtils.containsKey(str2)) {
                                            binding.etContent.editableText.delete(i2, selectionStart)
                                        } else {
                                            binding.etContent.editableText
                                                .delete(
                                                    selectionStart - 1,
                                                    selectionStart
                                                )
                                        }
                                    } else {
                                        binding.etContent.editableText
                                            .delete(
                                                selectionStart - 1,
                                                selectionStart
                                            )
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            views.add(gridView)
        }
        return views
    }

    /**
     * Builds the names "ee_1" through "ee_i" in order.
     */
    private fun getExpressionRes(i: Int): List<String> {
        val arrayList: MutableList<String> = ArrayList()
        for (index in 1..i) {
            arrayList.add("ee_$index")
        }
        return arrayList
    }

    /**
     * Leaving the screen stops any recording and playback. The length returned by stopRecord here
     * is discarded, so no voice message is sent.
     */
    override fun onPause() {
        super.onPause()
        AudioRecordUtil.getUtil().stopRecord(mContext)
        AudioRecordUtil.getUtil().stopPlay()
    }

    /**
     * Back presses are handled in this order: the image browser first, then the more panel, then
     * the emoji pager. Only when none of them is open does the activity close.
     */
    override fun onBackPressed() {
        if (ImageBrowser.onBackPressed(this)) {
            return
        }
        if (binding.llMoreContent.visibility == View.VISIBLE) {
            binding.llMoreContent.visibility = View.GONE
            scrollDown()
        } else if (binding.vpExpression.visibility == View.VISIBLE) {
            binding.vpExpression.visibility = View.GONE
            binding.indicator.visibility = View.GONE
            binding.ivExpression.isSelected = false
            scrollDown()
        } else super.onBackPressed()
    }

    /**
     * Pads the input area by the saved keyboard height and closes both panels, since the keyboard
     * now takes their place. It then scrolls the list up. A link waiting in WebViewHelper is moved
     * into linkData and cleared there, so each link is taken only once.
     */
    private fun onKeyBordShow() {
        isKeyBordShowing = true
        binding.ivExpression.isSelected = false
        val height = SPUtils[mContext, "software_height", 0] as Int
        binding.inputArea.setPadding(0, 0, 0, height)
        if (binding.llMoreContent.visibility == View.VISIBLE
            || binding.vpExpression.visibility == View.VISIBLE
        ) {
            binding.vpExpression.visibility = View.GONE
            binding.indicator.visibility = View.GONE
            binding.llMoreContent.visibility = View.GONE
        }
        if (binding.llMoreContent.visibility == View.GONE && binding.vpExpression.visibility == View.GONE) {
            scrollUp()
        }
        if (WebViewHelper.linkData != null) {
            linkData = WebViewHelper.linkData
            WebViewHelper.linkData = null
        }
    }

    /**
     * When the keyboard was closed by the user rather than by a panel button, any open panel is
     * closed too. The flag, the showing state and the padding are all reset, and the link popup is
     * dismissed.
     */
    private fun onKeyBordHide() {
        if (!hideKeyBordBySelf) {
            binding.vpExpression.visibility = View.GONE
            binding.indicator.visibility = View.GONE
            binding.llMoreContent.visibility = View.GONE
        }
        hideKeyBordBySelf = false
        isKeyBordShowing = false
        binding.inputArea.setPadding(0, 0, 0, 0)
        if (linkHintPopupWindow != null && linkHintPopupWindow!!.isShowing) {
            linkHintPopupWindow!!.dismiss()
        }
        scrollDown()
    }

    /**
     * Fills the popup after a 500 ms delay and shows it above the input layout. For example, on a
     * 1080px-wide screen at density 3, xOffset is 1080 - 20 - 540 = 520. The popup is then raised
     * by 148dp, which is 444px.
     */
    private fun showLinkHintWindow(linkData: LinkData) {
        if (linkHintPopupWindow == null) {
            createLinkWindow()
        }
        tvLinkTitle!!.postDelayed({
            tvLinkTitle!!.text = linkData.title
            ImageLoaderUtil.load(
                mContext,
                linkData.previewUrl,
                R.drawable.default_image_holder,
                ivLinkPreview
            )
            val popHeight: Int = DensityUtils.dp2px(mContext, 148f)
            val xOffset: Int =
                ScreenUtil.getScreenWidth(mContext) - 20 - DensityUtils.dp2px(mContext, 180f)
            linkHintPopupWindow!!.showAsDropDown(binding.inputLayout, xOffset, -popHeight)
        }, 500L)
    }

    /**
     * Creates a 180x100dp popup that does not take focus. Clicking it sends the linkData field.
     * The 15-second fade is posted once, when the window is built: it fades the view over 250 ms,
     * then dismisses the popup and restores the alpha so the next show starts opaque.
     */
    private fun createLinkWindow() {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.popup_link_hint, null)
        linkHintPopupWindow = PopupWindow(
            view,
            DensityUtils.dp2px(mContext, 180f),
            DensityUtils.dp2px(mContext, 100f),
            false
        )
        tvLinkTitle = view.findViewById(R.id.tvLinkTitle)
        ivLinkPreview = view.findViewById(R.id.ivLinkPreview)
        view.setOnClickListener {
            linkHintPopupWindow!!.dismiss()
            sendLink(linkData)
        }
        view.postDelayed({
            if (linkHintPopupWindow!!.isShowing) {
                val animator: ObjectAnimator =
                    ObjectAnimator.ofFloat(view, "alpha", 0f).setDuration(250)
                animator.start()
                view.postDelayed({
                    linkHintPopupWindow!!.dismiss()
                    view.alpha = 1.0f
                }, 250L)
            }
        }, 15000L) // 15秒消失
    }

    /**
     * Refuses empty input with a toast. The local message is created with body.sendTime, so the
     * displayed copy and the socket payload carry the same time. The input is cleared only after
     * the socket send.
     */
    private fun sendMessage() {
        val content: String = binding.etContent.text.toString()
        if (content.isEmpty()) {
            toast(getString(R.string.please_insert_content))
            return
        }
        val body: P2PReqBody = P2PReqBody()
        body.msgType = "Text"
        body.text = content
        body.toUserid = chatTo
        val msg: LsMessage = LsMessage.createTextMessage(content, chatTo!!, body.sendTime);
        messageAdapter!!.add(msg)
        binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
        SocketManager.getManager().sendMessage(5.toByte(), body.toString())
        binding.etContent.setText("")
    }

    /**
     * The LinkData is serialized to JSON in chatExtra, and the text is left empty. Like
     * sendMessage, this method also clears the input field.
     */
    private fun sendLink(linkData: LinkData?) {
        val body = P2PReqBody()
        body.msgType = "Link"
        body.text = ""
        body.toUserid = chatTo
        body.chatExtra = GsonUtil.getGson().toJson(linkData)
        val msg = LsMessage.createLinkMessage(chatTo!!, linkData,body.sendTime)
        messageAdapter!!.add(msg)
        binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
        SocketManager.getManager().sendMessage(5.toByte(), body.toString())
        binding.etContent.setText("")
    }

    /**
     * Silently ignores a path with no file. The recording is uploaded as the multipart part
     * "3gp_voice". Only after the server returns an id is the voice message added to the list and
     * sent over the socket, with that id as serverPath. A failed upload shows the error in a toast
     * and adds nothing to the list.
     */
    private fun sendVoice(mFilePath: String, time: Int) {
        if (!File(mFilePath).exists()) {
            return
        }
        val file: File = File(mFilePath) //生成File类
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // MultipartBody.Part  和后端约定好Key，这里的partName是用3gp_voice
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("3gp_voice", file.name, requestBody)
        val listener: CallBack<String> = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                val msg: String = getString(R.string.voice_send_fail_because)
                toast(String.format(msg, errorMsg))
            }

            override fun onNext(serverId: String) {
                val voice: VoiceData = VoiceData()
                voice.length = time
                voice.localPath = mFilePath
                voice.hasBeenPlay = "false"
                voice.serverPath = serverId
                val body: P2PReqBody = P2PReqBody()
                body.msgType = "Voice"
                body.text = ""
                body.toUserid = chatTo
                body.chatExtra = GsonUtil.getGson().toJson(voice)
                val msg: LsMessage = LsMessage.createVoiceMessage(mFilePath,time, chatTo!!,body.sendTime)
                messageAdapter!!.add(msg) //添加到本地
                binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
                SocketManager.getManager().sendMessage(5.toByte(), body.toString())
            }
        }
        addRequest(listener)
        // 采用RxJava的方式发送请求及处理
        HttpUtil.getUtil().getService(MessageService::class.java).uploadFile(body)
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(listener)
    }

    /**
     * Copies the PoiItem's title into address, its snippet into des, and its coordinates into a
     * Location, which is then sent as JSON in chatExtra.
     */
    private fun sendLocation(p: PoiItem?) {
        val location = Location()
        location.address = p!!.title
        location.des = p.snippet
        location.latitude = p.latLonPoint.latitude
        location.longitude = p.latLonPoint.longitude

        val body = P2PReqBody()
        body.msgType = "Location"
        body.text = ""
        body.chatExtra = GsonUtil.getGson().toJson(location)
        body.toUserid = chatTo
        val msg = LsMessage.createLocationMessage(location, chatTo!!,body.sendTime)
        messageAdapter!!.add(msg)
        binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
        SocketManager.getManager().sendMessage(5.toByte(), body.toString())
    }

    /**
     * Follows the same upload-then-send flow as sendVoice, using the part "img". A null or missing
     * path returns without doing anything. The width and height are stored both in the JSON extra
     * and in the local message.
     */
    fun sendImage(imagePath: String?, width: Double, height: Double) {
        if (imagePath == null) return
        if (!File(imagePath).exists()) {
            return
        }
        val file: File = File(imagePath) //生成File类
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // MultipartBody.Part  和后端约定好Key，这里的partName是用img
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("img", file.getName(), requestBody)
        val listener: CallBack<String> = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                val msg: String = getString(R.string.picture_send_fail_because)
                toast(String.format(msg, errorMsg))
            }

            override fun onNext(serverId: String) {
                val extra: ImageData = ImageData()
                extra.width = width
                extra.height = height
                extra.localPath = imagePath
                extra.serverPath = serverId
                val body: P2PReqBody = P2PReqBody()
                body.msgType = "Image"
                body.text = ""
                body.toUserid = chatTo
                body.chatExtra = GsonUtil.getGson().toJson(extra)
                val msg: LsMessage = LsMessage.createImageMessage(imagePath, width, height, chatTo!!,body.sendTime)
                messageAdapter!!.add(msg) //添加到本地
                binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
                SocketManager.getManager().sendMessage(5.toByte(), body.toString())
            }
        }
        addRequest(listener)
        // 采用RxJava的方式发送请求及处理
        HttpUtil.getUtil().getService(MessageService::class.java).uploadFile(body)
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(listener)
    }

    /**
     * Posts the scroll so it runs after the pending layout. The list moves up by softwareHeight
     * pixels, which is 0 until the keyboard has been measured.
     */
    private fun scrollUp() {
        binding.swipeTarget.post {
            hasScrollUp = true
            binding.swipeTarget.smoothScrollBy(0, softwareHeight)
        }
    }

    private fun scrollDown() {
    }

    fun setListener() {
        binding.btnTitleLeft.setOnClickListener { onBackPressed() }
        // Toggles speak mode. Turning it on swaps the text field for the hold-to-talk button and
        // closes the keyboard and both panels; turning it off brings the keyboard back.
        binding.ivSpeak.setOnClickListener {
            binding.ivExpression.isSelected = false
            binding.ivSpeak.isSelected = !binding.ivSpeak.isSelected
            binding.tvSpeakTouchBtn.visibility =
                if (binding.ivSpeak.isSelected) View.VISIBLE else View.GONE
            binding.etContent.visibility =
                if (binding.ivSpeak.isSelected) View.GONE else View.VISIBLE
            if (binding.ivSpeak.isSelected) {
                hideKeyBord()
                binding.llMoreContent.visibility = View.GONE
                binding.vpExpression.visibility = View.GONE
                binding.indicator.visibility = View.GONE
            } else {
                showKeyBord()
            }
        }
        binding.ivPickPicture.setOnClickListener { getPhotoFromAlbum() }
        binding.ivOpenCamera.setOnClickListener { getPhotoFromCamera() }
        binding.tvSend.setOnClickListener { sendMessage() }
        // Opens the more panel when the keyboard is up or the panel is closed. hideKeyBordBySelf
        // is set so the coming hide callback keeps the panel open, and speak mode is left. The
        // list scrolls up only if the emoji pager was not already holding that space. If the panel
        // is open and the keyboard is down, the keyboard returns instead, and onKeyBordShow closes
        // the panel.
        binding.ivShowMore.setOnClickListener {
            binding.ivExpression.isSelected = false
            if (isKeyBordShowing || binding.llMoreContent.visibility != View.VISIBLE) {
                val visible: Boolean = binding.vpExpression.visibility != View.VISIBLE
                binding.vpExpression.visibility = View.GONE
                binding.indicator.visibility = View.GONE
                binding.inputArea.setPadding(0, 0, 0, 0)
                binding.llMoreContent.visibility = View.VISIBLE
                hideKeyBord()
                hideKeyBordBySelf = true
                binding.ivSpeak.isSelected = false
                binding.tvSpeakTouchBtn.visibility = View.GONE
                binding.etContent.visibility = View.VISIBLE
                if (visible) {
                    scrollUp()
                }
            } else {
                hideKeyBordBySelf = false
                binding.etContent.requestFocus()
                showKeyBord()
            }
        }
        // Mirrors the more button for the emoji pager. It also marks the emoji icon selected while
        // the pager is open.
        binding.ivExpression
            .setOnClickListener {
                if (isKeyBordShowing || binding.vpExpression.visibility != View.VISIBLE) {
                    binding.ivExpression.isSelected = true
                    val visible: Boolean = binding.llMoreContent.visibility != View.VISIBLE
                    binding.llMoreContent.visibility = View.GONE
                    binding.inputArea.setPadding(0, 0, 0, 0)
                    binding.vpExpression.visibility = View.VISIBLE
                    binding.indicator.visibility = View.VISIBLE
                    hideKeyBord()
                    hideKeyBordBySelf = true
                    binding.ivSpeak.isSelected = false
                    binding.tvSpeakTouchBtn.visibility = View.GONE
                    binding.etContent.visibility = View.VISIBLE
                    if (visible) {
                        scrollUp()
                    }
                } else {
                    binding.ivExpression.isSelected = false
                    hideKeyBordBySelf = false
                    binding.etContent.requestFocus()
                    showKeyBord()
                }
            }
        binding.ivSendCollection.setOnClickListener { openCollectionsActivity() }
        binding.btnTitleRight.setOnClickListener {
            if (shopParams != null) {
                startActivity(
                    Intent(mContext, MultiWebActivity::class.java)
                        .putExtra("window_params", shopParams)
                )
            }
        }
        binding.ivSendLocation.setOnClickListener { pickLocation() }
        binding.btnTitleRightSecond.setOnClickListener {
            if (orderParams != null) {
                startActivity(
                    Intent(mContext, MultiWebActivity::class.java)
                        .putExtra("window_params", orderParams)
                )
            }
        }
        // Opens RecommendCommodityActivity. Its chosen links come back through
        // recommendCommodityLauncher.
        binding.ivSendCommodity.setOnClickListener {
            recommendCommodityLauncher.launch(
                Intent(mContext, RecommendCommodityActivity::class.java)
            )
        }
    }

    /**
     * On RESULT_OK, the intent must hold the "checks" list. Each LinkData is sent as its own link
     * message, in list order.
     */
    private val recommendCommodityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val linkData =
                    result.data!!.getParcelableArrayListExtra<LinkData>("checks")
                for (i in linkData!!.indices) {
                    sendLink(linkData[i])
                }
            }
        }

    private fun openCollectionsActivity() {
        collectionsLauncher.launch(Intent(mContext, CollectionsActivity::class.java))
    }

    /**
     * Works the same way as recommendCommodityLauncher, but reads the list under "COLLECTIONS".
     */
    private val collectionsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val linkData = result.data!!.getParcelableArrayListExtra<LinkData>("COLLECTIONS")
                for (i in linkData!!.indices) {
                    sendLink(linkData[i])
                }
            }
        }

    /**
     * Opens the location picker only when both location permissions are granted; otherwise a toast
     * asks for them.
     */
    private fun pickLocation() {
        RxPermissions(this).request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
            .subscribe { granted ->
                if (granted) {
                    locationLauncher.launch(Intent(mContext, PickLocationActivity::class.java))
                } else toast(getString(R.string.need_location_permission))
            }
    }

    /**
     * On RESULT_OK, the intent must carry a PoiItem under "LOCATION", which is sent as a location
     * message.
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val p: PoiItem =
                    result.data!!.getParcelableExtra<PoiItem>("LOCATION")!!
                sendLocation(p)
            }
        }

    /**
     * Hides the more panel, then starts AfterPhotoUriGet with the Uri and this activity.
     */
    private fun afterPhotoUriGet(u: Uri) {
        binding.llMoreContent.visibility = View.GONE
        AfterPhotoUriGet(u, this).start()
    }

    fun refresh() {
        requestUnreadMsg()
    }

    /**
     * Asks the server for messages after the newest one shown, using the last item's serverId as
     * minid, or 0 when the list is empty, with a page size of 99. A non-empty result is reversed
     * and appended, the list jumps to the end, the last element is marked read, and the
     * conversation list is refreshed when it exists. Errors are ignored.
     */
    private fun requestUnreadMsg() { //返回最新的消息列表
        val service: MessageService = HttpUtil.getUtil().getService(MessageService::class.java)
        val subscriber: CallBack<List<LsMessage>> = object : CallBack<List<LsMessage>>() {
            override fun _onError(errorMsg: String) {}
            override fun onNext(rsMessages: List<LsMessage>) {
                if (!rsMessages.isEmpty()) {
                    // Collections.reverse reorders the received list in place. The element passed
                    // to setRead is the one that ends up last after reversing.
                    Collections.reverse(rsMessages)
                    messageAdapter!!.addList(rsMessages)
                    binding.swipeTarget.scrollToPosition(messageAdapter!!.itemCount - 1)
                    setRead(rsMessages[rsMessages.size - 1])
                    //替换会话界面数据
                    if (ConversationListActivity.instance != null) {
                        ConversationListActivity.instance!!.refresh()
                    }
                }
            }
        }
        addRequest(subscriber)
        var minId: Int = 0
        if (messageAdapter!!.itemCount != 0) {
            minId = messageAdapter!!.dataList[messageAdapter!!.itemCount - 1].serverId
        }
        service.recycleMessage(
            SimpleRequest("touserid", chatTo)
                .addPair("minid", minId)
                .addPair("pageSize", 99)
                .build()
        )
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Loads a page of up to 20 messages. The id sent as minId is the serverId of the first item
     * shown, or Int.MAX_VALUE when the list is empty. Each reply is reversed and added with
     * addList(..., false); then the pending card and request body, if any, are appended. Errors
     * stop the refresh spinner and show a toast.
     */
    private fun loadData() { //分页返回历史消息列表
        val listener: CallBack<List<LsMessage>> = object : CallBack<List<LsMessage>>() {
            override fun _onError(errorMsg: String) {
                binding.swipeLayout.isRefreshing = false
                toast(errorMsg)
            }

            override fun onNext(rsMessages: List<LsMessage>) {
                Collections.reverse(rsMessages)
                binding.swipeLayout.isRefreshing = false
                if (!rsMessages.isEmpty()) {
                    messageAdapter!!.addList(rsMessages, false)
                    setRead(rsMessages[rsMessages.size - 1])
                }
                if (commodityLinkMessage != null) {
                    messageAdapter!!.add(commodityLinkMessage)
                    commodityLinkMessage = null
                }
                if (body != null) {
                    val message: LsMessage = body!!.message
                    messageAdapter!!.add(message)
                    binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
                    // Sends the pending request body as text over the socket, then nulls it so
                    // this happens only once.
                    SocketManager.getManager().sendMessage(5.toByte(), java.lang.String.valueOf(body))
                    body = null
                }
                // Only a pull-down load keeps the current position; the first load jumps to the
                // newest message.
                if (!isLoadMore)  //加载更多时不滚动到底部
                    binding.swipeTarget.scrollToPosition(messageAdapter!!.itemCount - 1)
                isLoadMore = false
            }
        }
        addRequest(listener)
        val maxId: Int = if (messageAdapter!!.itemCount == 0) {
            Int.Companion.MAX_VALUE
        } else messageAdapter!!.dataList[0].serverId
        val body: RequestBody = JavaRequest("chatFrom", App.currentUserId)
            .addPair("chatTo", chatTo)
            .addPair("minId", maxId)
            .addPair("limit", 20)
            .build()
        JavaHttpUtil.getUtil().getService(MessageService::class.java).getMessages(body)
            .flatMap(JTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(listener)
    }

    /**
     * Tells the server the message was read, sending its serverId, the current user and its
     * from/to ids, with operationType "1". On success the conversation list is refreshed when it
     * exists; failures are ignored.
     */
    private fun setRead(msg: LsMessage?) {
        val subscriber: CallBack<String> = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {}
            override fun onNext(rsState: String) {
                if (ConversationListActivity.instance != null) {
                    ConversationListActivity.instance!!.refresh()
                }
            }
        }
        addRequest(subscriber)

        val body: RequestBody = JavaRequest("msgId", msg!!.serverId)
            .addPair("operationType", "1")
            .addPair("userId", App.currentUserId)
            .addPair("chatFrom", msg.msgFrom)
            .addPair("chatTo", msg.msgTo)
            .build()
        JavaHttpUtil.getUtil().getService(MessageService::class.java).updateMsg(body)
            .flatMap(JTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Clearing instance here makes isShowing return false and keeps callers from reaching a
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        isResume = false
        instance = null
    }

    /**
     * The pages are built in advance. instantiateItem attaches the view for a position and returns
     * that same view as the page key, which isViewFromObject compares by identity. destroyItem
     * detaches it again, so views are reused and never re-inflated.
     */
    inner class ExpressionPagerAdapter(private var views: List<View>) : PagerAdapter() {
        override fun getCount(): Int {
            return views.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: View, position: Int, `object`: Any) {
            (container as ViewPager).removeView(views.get(position))
        }

        override fun instantiateItem(container: View, position: Int): Any {
            (container as ViewPager).addView(views.get(position))
            return views.get(position)
        }
    }

    /**
     * Each cell is an expression name. getView resolves it to a drawable with the same name in
     * this package, so "ee_delete" also needs a drawable of that name.
     */
    inner class ExpressionAdapter(var list: List<String>) : BaseAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): String {
            return list.get(position)
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convert: View? = convertView
            // A recycled convertView is reused; row_expression is inflated only when none is
            // supplied.
            if (convert == null) {
                convert = LayoutInflater.from(mContext).inflate(R.layout.row_expression, parent, false)
            }
            val imageView: ImageView = convert!!.findViewById(R.id.iv_expression)
            val str: String = getItem(position)
            imageView.setImageResource(resources.getIdentifier(str, "drawable", getPackageName()))
            return convert
        }
    }
}
