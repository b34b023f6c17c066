/*
 * Drives a one-to-one customer-service chat screen: it loads message history and shows it in a
 * RecyclerView, then sends text, links, locations, voice notes and images, and marks incoming
 * messages as read. Outgoing text, link and location messages are added to the MessageAdapter
 * first and then pushed over the SocketManager connection. Voice and image files are uploaded over
 * HTTP first, and the chat message is only built and sent when the upload returns its server URL.
 * A layout listener measures the soft keyboard height and caches it, so the emoji pager and the
 * "more" panel can take the keyboard's exact space. init must run first, because it fills chatTo,
 * which every send and load uses.
 */
package com.rs.yunstone.controller

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.amap.api.services.core.PoiItem
import com.rs.yunstone.R
import com.rs.yunstone.adapters.MessageAdapter
import com.rs.yunstone.app.App
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityOnlineServerBinding
import com.rs.yunstone.helper.URLConstants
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
import com.rs.yunstone.message.ICLoseReqListener
import com.rs.yunstone.message.SocketManager
import com.rs.yunstone.message.bodys.P2PReqBody
import com.rs.yunstone.message.models.LsContact
import com.rs.yunstone.message.models.LsMessage
import com.rs.yunstone.model.CommodityLink
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.GoodsListLink
import com.rs.yunstone.model.ImageData
import com.rs.yunstone.model.LinkData
import com.rs.yunstone.model.Location
import com.rs.yunstone.model.ReqExtra
import com.rs.yunstone.model.ShopWindowParams
import com.rs.yunstone.model.VoiceData
import com.rs.yunstone.util.AppUtils
import com.rs.yunstone.util.AudioRecordUtil
import com.rs.yunstone.util.DensityUtils
import com.rs.yunstone.util.GsonUtil
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.util.SmileUtils
import com.rs.yunstone.view.CircleIndicator
import com.rs.yunstone.window.RSAlertDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.util.Calendar

import kotlin.jvm.JvmStatic

import linwg.ImageBrowser

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.Subscribe

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Also registers with SocketManager as the close-request listener in init and unregisters in
 * onDestroy. The companion instance lets other screens reach the live chat, for example to call
 * refresh or sendImage.
 */
class OnlineServerActivity : ViewBindingActivity<ActivityOnlineServerBinding>(),
        ICLoseReqListener {
    /**
     * Link picked up from WebViewHelper when the keyboard opens; tapping the link hint popup sends
     * it.
     */
    private var linkData: LinkData? = null
    var reqExtra: ReqExtra? = null
    private var chatTitle: String? = null
    var chatTo: String? = null
    var askContent: String? = null
    /**
     * Soft keyboard height in pixels, cached under "software_height". 0 means it has not been
     * measured yet. It sizes the emoji and more panels and is also the distance scrollUp scrolls.
     */
    private var softwareHeight = 0
    /**
     * Set when this code hides the keyboard to open a panel itself, so onKeyBordHide leaves that
     * panel open; onKeyBordHide always resets it.
     */
    private var hideKeyBordBySelf = false
    /**
     * Tracks keyboard visibility as inferred by the global layout listener. The panel toggle
     * buttons read it to decide whether a second tap should reopen the keyboard.
     */
    private var isKeyBordShowing = false
    /**
     * True while a pull-to-refresh page load is running, so loadData keeps the scroll position
     * instead of jumping to the newest message.
     */
    var isLoadMore = false
    private var hasScrollUp = false
    private lateinit var tvLinkTitle: TextView
    private lateinit var ivLinkPreview: ImageView
    private var linkHintPopupWindow: PopupWindow? = null
    private var hasShowPFDialog = false
    /**
     * Uses the device's local hour only. For example, 12:30 gives hour 12, which is in 12..13, so
     * it returns true; 14:05 gives false; 18:00 gives true; 8:59 gives true.
     */
    private fun isOutOffWorkingTime(): Boolean {
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        return hour < 9 || hour in 12..13 || hour >= 18
    }

    /**
     * Order matters: chatTo and reqExtra must be read from the intent before initUI, because
     * initUI calls loadData, which sends chatTo to the server.
     */
    override fun init() {
        instance = this
        askContent = getString(R.string.location)
        chatTitle = getString(R.string.app_online_server)
        chatTo = intent.getStringExtra(CHAT_TO)
        reqExtra = intent.getParcelableExtra("reqExtra")
        initUI()
        setListener()
        // Paired with the null registration in onDestroy so SocketManager does not keep a
        // reference to a finished activity.
        SocketManager.getManager().setServerCloseListener(this)
    }

    var messageAdapter: MessageAdapter? = null

    /**
     * Tells the adapter about every new touch before normal dispatch, whichever child view
     * receives it, so the adapter can react to any tap on the screen.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (messageAdapter != null && ev.action == MotionEvent.ACTION_DOWN) {
            messageAdapter!!.onTouch()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * EventBus handler: a collections event carrying a link is sent to the current chat partner
     * straight away, and an event with no link is ignored.
     */
    @Subscribe
    fun onEventMainThread(event: Events.CollectionsEvent) {
        if (event.linkData != null) {
            sendLink(event.linkData)
        }
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    /**
     * Builds the whole chat UI. It sets up the message list and starts the first history load,
     * wires the gestures that close the panels, sizes the panels from the cached keyboard height,
     * installs the keyboard detector and the press-to-talk recorder, and fills the emoji pager.
     */
    private fun initUI() {
        binding.tvTitle.text = chatTitle
        val layoutManager = LinearLayoutManager(mContext)
        binding.swipeTarget.setLayoutManager(layoutManager)
        // Taps on commodity or goods-list cards inside the chat are turned into a LinkData and
        // sent again as a new link message to the same partner.
        messageAdapter = MessageAdapter(
                mContext,
                null, object : MessageAdapter.OnLinkClickListener {
            override fun onClick(link: CommodityLink) {
                val linkData = LinkData()
                linkData.title = link.title
                linkData.subTitle = link.subTitle
                linkData.previewUrl = link.imgPath
                linkData.windowParams = link.windowParams
                sendLink(linkData)
            }

            override fun onClick(link: GoodsListLink) {
                val data = LinkData()
                data.title = link.title
                data.subTitle = link.content
                data.previewUrl = link.coverUrl
                data.windowParams = link.windowParams
                sendLink(data)
            }
        })
        // The adapter needs the partner's id before any message is bound, presumably to tell
        // incoming bubbles from outgoing ones.
        messageAdapter!!.setToUserId(chatTo)
        binding.swipeTarget.adapter = messageAdapter
        loadData()
        // Pull-to-refresh loads the next older page; isLoadMore is set first so onNext in loadData
        // does not scroll to the bottom.
        binding.swipeLayout.setOnRefreshListener {
            isLoadMore = true
            loadData()
        }

        // A swipe on the list closes everything over it, in this order: the keyboard, the link
        // hint, the more panel, then the emoji pager with its indicator.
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
                scrollDown()
            }
        }

        // Swaps the send button and the "more" button. For example, typing one character shows
        // tvSend and hides ivShowMore; clearing the text reverses it. s is asserted non-null.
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

        // With a cached height, both panels get exactly that height up front. Without one, the
        // keyboard is opened on purpose so the layout listener below can measure it.
        softwareHeight = SPUtils.get(mContext, "software_height", 0) as Int
        if (softwareHeight != 0) {
            val layoutParams: ViewGroup.LayoutParams = binding.llMoreContent.layoutParams
            layoutParams.height = softwareHeight
            binding.llMoreContent.layoutParams = layoutParams
            val layoutParams1: ViewGroup.LayoutParams = binding.vpExpression.layoutParams
            layoutParams1.height = softwareHeight
            binding.vpExpression.layoutParams = layoutParams1
        } else {
            binding.etContent.requestFocus()
            showKeyBord()
        }
        // Infers the keyboard state from where the point view's bottom edge moves. A larger bottom
        // means the keyboard closed; a smaller one means it opened. Only a change between two
        // layouts counts, so redraws that keep the same bottom do nothing.
        binding.point.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // -1 marks "no layout seen yet". The first callback only records the starting
                    // bottom.
                    var originBottom = -1
                    var lastBottom = -1
                    override fun onGlobalLayout() {
                        val bottom = binding.point.bottom
                        if (originBottom == -1) {
                            originBottom = bottom
                            lastBottom = bottom
                            return
                        }
                        if (lastBottom != bottom) {
                            // Example: the bottom goes from 1000 back to 1800, so lastBottom is
                            // smaller and the keyboard is treated as hidden.
                            if (lastBottom < bottom) {
                                onKeyBordHide()
                            } else {
                                // The height is measured only once. For example, lastBottom 1800
                                // and bottom 1000 give softwareHeight 800, which is saved and
                                // applied to both panels before onKeyBordShow runs.
                                if (softwareHeight == 0) {
                                    softwareHeight = Math.abs(lastBottom - bottom)
                                    SPUtils.put(mContext, "software_height", softwareHeight)
                                    val layoutParams: ViewGroup.LayoutParams =
                                            binding.llMoreContent.layoutParams
                                    layoutParams.height = softwareHeight
                                    binding.llMoreContent.layoutParams = layoutParams
                                    val layoutParams1: ViewGroup.LayoutParams =
                                            binding.vpExpression.layoutParams
                                    layoutParams1.height = softwareHeight
                                    binding.vpExpression.layoutParams = layoutParams1
                                }
                                onKeyBordShow()
                            }
                        }
                        lastBottom = bottom
                    }
                })

        // Press-to-talk button. Pressing starts recording, moving reports the vertical drag
        // distance, releasing either cancels or sends depending on that distance, and a cancel
        // event drops the recording. It returns true so it keeps getting the MOVE and UP events of
        // the gesture.
        binding.tvSpeakTouchBtn.setOnTouchListener(object : View.OnTouchListener {
            var originY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // A permission request is made for every touch event, asking for audio plus
                // storage or media permission depending on the Android version. A denial only
                // shows a toast; the gesture code below does not wait for the result.
                val rxPermissions = RxPermissions(this@OnlineServerActivity)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    rxPermissions.request(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_MEDIA_AUDIO
                    ).subscribe { t ->
                        if (!t) {
                            toast(getString(R.string.request_record_permission))
                        }
                    }
                } else {
                    rxPermissions.request(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe { t ->
                        if (!t) {
                            toast(getString(R.string.request_record_permission))
                        }
                    }
                }

                // Returning false on DOWN after an sdcard check or a start failure means the later
                // events of that gesture are not delivered here. The background is reset and any
                // partial recording is cancelled first.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (!AppUtils.isExitsSdcard()) {
                        toast(R.string.speak_need_sdcard_support)
                        return false
                    }
                    try {
                        binding.tvSpeakTouchBtn
                                .setBackgroundResource(R.drawable.touch_speak_down)
                        AudioRecordUtil.getUtil().startRecord(chatTo, mContext)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.tvSpeakTouchBtn
                                .setBackgroundResource(R.drawable.touch_speak_btn)
                        toast(R.string.record_failed)
                        AudioRecordUtil.getUtil().cancelRecord(mContext)
                        return false
                    }
                    // Raw screen Y is stored so the drag distance stays right even if the button
                    // moves.
                    originY = event.rawY
                }
                if (event.action == MotionEvent.ACTION_MOVE) {
                    AudioRecordUtil.getUtil()
                            .handlerMoveEvent(Math.abs(event.rawY - originY))
                }
                // For example, a release 250 px above the press point is more than 200, so the
                // recording is cancelled. A release 50 px away stops it and reads its length.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (Math.abs(event.rawY - originY) > 200) {
                        AudioRecordUtil.getUtil().cancelRecord(mContext)
                    } else {
                        // stopRecord's result chooses the outcome: more than 0 sends the file at
                        // getRecordPath as a voice message, -1 shows "record failed", and 0 or any
                        // other value shows "too short".
                        val length = AudioRecordUtil.getUtil().stopRecord(mContext)
                        if (length > 0) {
                            val path: String = AudioRecordUtil.getUtil().getRecordPath()
                            sendVoice(path, length)
                        } else if (length == -1) {
                            toast(R.string.record_failed)
                        } else {
                            toast(R.string.record_too_short)
                        }
                    }
                    binding.tvSpeakTouchBtn
                            .setBackgroundResource(R.drawable.touch_speak_btn)
                }
                // A gesture the system takes away, for example by a parent view, is discarded the
                // same way as a long drag.
                if (event.action == MotionEvent.ACTION_CANCEL) {
                    AudioRecordUtil.getUtil().cancelRecord(mContext)
                    binding.tvSpeakTouchBtn
                            .setBackgroundResource(R.drawable.touch_speak_btn)
                }
                return true
            }
        })
        // 73 names, ee_1 to ee_73, give 4 grid pages (see createGridViews), so the loop below adds
        // 4 indicator dots: i runs 1 to 4 while i <= end, with end = 3.
        val views = createGridViews(getExpressionRes(73))
        val adapter = ExpressionPagerAdapter(views)
        binding.vpExpression.adapter = adapter
        var i = 0
        val end = views.size - 1
        if (end >= 0) {
            do {
                i++
                val indicator: View = CircleIndicator().buildIndicator(mContext)
                binding.indicator.addView(indicator)
            } while (i <= end)
        }
        binding.vpExpression
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                    ) {

                    }

                    // Activates only the dot whose index equals the page. For example, position 2
                    // with 4 dots sets dot 2 active and dots 0, 1 and 3 inactive; i++ moves on
                    // after each comparison.
                    override fun onPageSelected(position: Int) {
                        val childCount = binding.indicator.childCount
                        if (childCount > 0) {
                            var i = 0
                            while (true) {
                                binding.indicator.getChildAt(i).isActivated =
                                        position == i++
                                if (i >= childCount) {
                                    break
                                }
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
        // Marks the first dot to match the pager's starting page. It expects at least one dot,
        // which holds while the emoji list is not empty.
        binding.indicator.getChildAt(0).isActivated = true
    }

    /**
     * Asks the server about the chat partner's shop. Having a shop shows the send-commodity
     * button; on an error the right title button is hidden instead.
     */
    private fun loadShopWindowParams() {
        val subscriber = object : CallBack<ShopWindowParams>() {
            override fun _onError(errorMsg: String) {
                binding.btnTitleRight.visibility = View.GONE
            }

            override fun onNext(params: ShopWindowParams) {
                if (params.hasShop) {
                    binding.ivSendCommodity.visibility = View.VISIBLE
                }
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(UserService::class.java).getShopWindowParams(
                SimpleRequest("userID", chatTo).build()
        ).flatMap(Transformer()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /**
     * Merges a pushed message into the list. A message the adapter already holds (indexOf != -1)
     * is replaced where it is without scrolling. A new one is appended and scrolled into view.
     * Only messages sent by the current partner are reported as read.
     */
    fun addMessage(msg: LsMessage) {
        //判断消息是否为重复消息
        val index = messageAdapter!!.indexOf(msg)
        if (index != -1) {
            messageAdapter!!.set(index, msg)
        } else {
            messageAdapter!!.add(msg)
            binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
        }
        if (msg.msgFrom == chatTo) {
            setRead(msg)
        }
    }

    /**
     * 创建表情分页
     */
    private fun createGridViews(list: List<String>): List<View> {
        //如果list为空或长度为0，直接返回
        val views: MutableList<View> = ArrayList()
        // Splits the names into pages of 20. For example, 73 names give 73 % 20 = 13, so pageCount
        // = 3 + 1 = 4. Pages 0 to 2 take 20 names each and page 3 takes names 60 to 72.
        val pageChange = list.size % 20
        val pageCount = list.size / 20 + if (pageChange != 0) 1 else 0
        if (pageCount > 0) {
            for (pageIndex in 0 until pageCount) {
                var filterList: MutableList<String?> = ArrayList()
                // Only the last page stops at list.size. The others take a full 20, so subList
                // never runs past the end.
                if (pageIndex != pageCount - 1) {
                    filterList.addAll(list.subList(pageIndex * 20, (pageIndex + 1) * 20))
                } else {
                    filterList.addAll(list.subList(pageIndex * 20, list.size))
                }
                // Every page ends with a delete cell, so with 73 names the pages hold 21, 21, 21
                // and 14 cells.
                filterList.add("ee_delete")
                val view = View.inflate(this, R.layout.expression_gridview, null)
                val gridview = view.findViewById<GridView>(R.id.gridview)
                val gridAdapter = ExpressionAdapter(filterList as MutableList<String>)
                gridview.adapter = gridAdapter
                // Emoji taps act only while the pager is visible. Any exception from reflection or
                // editing is caught and the tap does nothing.
                gridview.onItemClickListener = OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                    val item = gridAdapter.getItem(position)
                    try {
                        if (binding.vpExpression.visibility == View.VISIBLE) {
                            if ("ee_delete" != item) {
                                // The cell name is used as the name of a public static field on
                                // SmileUtils. Its String value is turned into smiley text and
                                // appended at the end of the input.
                                val clazz = Class.forName("com.rs.yunstone.util.SmileUtils")
                                val field = clazz.getField(item)
                                binding.etContent.append(
                                    SmileUtils.getSmiledText(
                                        this,
                                        field[null] as String
                                    )
                                )
                            } else {
                                // The delete cell removes whole emoji codes. It looks for the last
                                // "[" before the cursor; if the text from there to the cursor is a
                                // SmileUtils key, that whole span goes. Otherwise one character
                                // goes. Nothing happens with the cursor at 0 or with empty text.
                                if (!TextUtils.isEmpty(binding.etContent.text)) {
                                    val selectionStart = binding.etContent.selectionStart
                                    if (selectionStart > 0) {
                                        val body = binding.etContent.text.toString()
                                        val tempStr = body.substring(0, selectionStart)
                                        val i = tempStr.lastIndexOf("[")
                                        if (i != -1) {
                                            val cs = tempStr.substring(i, selectionStart)
                                            // Example: the text before the cursor is "ok[abc]" and
                                            // the cursor is at 7, so i is 2 and cs is "[abc]". If
                                            // that is a key, characters 2 to 7 are removed; if
                                            // not, only the character at 6 is removed.
                                            if (SmileUtils.containsKey(cs)) {
                                                binding.etContent.editableText
                                                    .delete(i, selectionStart)
                                            } else {
                                                binding.etContent.editableText
                                                    .delete(selectionStart - 1, selectionStart)
                                            }
                                        } else {
                                            binding.etContent.editableText
                                                .delete(selectionStart - 1, selectionStart)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                views.add(view)
            }
        }
        return views
    }

    /**
     * Builds drawable names ee_1 to ee_getSum in order. The adapter later resolves these names to
     * resources.
     */
    private fun getExpressionRes(getSum: Int): List<String> {
        val reslist = ArrayList<String>()
        for (x in 1..getSum) {
            var filename = "ee_$x"
            reslist.add(filename)
        }
        return reslist
    }

    /**
     * Leaving the screen ends any recording in progress and stops voice playback.
     */
    override fun onPause() {
        super.onPause()
        AudioRecordUtil.getUtil().stopRecord(mContext)
        AudioRecordUtil.getUtil().stopPlay()
    }

    /**
     * Back is handled in layers: an open image browser first, then the more panel, then the emoji
     * pager. The activity itself only closes when none of these was open.
     */
    override fun onBackPressed() {
        if (ImageBrowser.onBackPressed(this)) {
            return
        }
        if (binding.llMoreContent.visibility == View.VISIBLE) {
            binding.llMoreContent.visibility = View.GONE
            scrollDown()
            return
        }
        if (binding.vpExpression.visibility == View.VISIBLE) {
            binding.vpExpression.visibility = View.GONE
            binding.indicator.visibility = View.GONE
            scrollDown()
            return
        }
        super.onBackPressed()
    }

    /**
     * 输入完整评价弹出框
     */
    private fun showPFDialog() {
        // Rating dialog with five mutually exclusive options, very good selected by default.
        // Confirming shows a toast with the chosen label and the entered text, then closes the
        // chat.
        hasShowPFDialog = true
        val dialog: RSAlertDialog = RSAlertDialog.Builder(mContext)
                .res(R.layout.dialog_pingfen_layout)
                .title(String.format(getString(R.string.are_you_feel_well), binding.tvServerName.text))
                .withCloseBtn(true).canceledOnTouchOutside(false).build()
        val etContent = dialog.findViewById<EditText>(R.id.etContent)
        val tvVeryGood = dialog.findViewById<TextView>(R.id.tvVeryGood)
        tvVeryGood.isSelected = true
        val tvGood = dialog.findViewById<TextView>(R.id.tvGood)
        val tvQuiteGood = dialog.findViewById<TextView>(R.id.tvQuiteGood)
        val tvQuiteBad = dialog.findViewById<TextView>(R.id.tvQuiteBad)
        val tvBad = dialog.findViewById<TextView>(R.id.tvBad)
        tvVeryGood.setOnClickListener { v: View? ->
            tvVeryGood.isSelected = true
            tvGood.isSelected = false
            tvQuiteGood.isSelected = false
            tvQuiteBad.isSelected = false
            tvBad.isSelected = false
        }
        tvGood.setOnClickListener { v: View? ->
            tvVeryGood.isSelected = false
            tvGood.isSelected = true
            tvQuiteGood.isSelected = false
            tvQuiteBad.isSelected = false
            tvBad.isSelected = false
        }
        tvQuiteGood.setOnClickListener { v: View? ->
            tvVeryGood.isSelected = false
            tvGood.isSelected = false
            tvQuiteGood.isSelected = true
            tvQuiteBad.isSelected = false
            tvBad.isSelected = false
        }
        tvQuiteBad.setOnClickListener { v: View? ->
            tvVeryGood.isSelected = false
            tvGood.isSelected = false
            tvQuiteGood.isSelected = false
            tvQuiteBad.isSelected = true
            tvBad.isSelected = false
        }
        tvBad.setOnClickListener { v: View? ->
            tvVeryGood.isSelected = false
            tvGood.isSelected = false
            tvQuiteGood.isSelected = false
            tvQuiteBad.isSelected = false
            tvBad.isSelected = true
        }
        // The label is chosen by checking the options in a fixed order, and the else branch covers
        // tvVeryGood. Each click handler above clears the other four, so exactly one option is
        // selected at a time.
        dialog.setOnClickListener(R.id.tvSure) {
            dialog.dismiss()
            var title = ""
            title = if (tvBad.isSelected) {
                getString(R.string.bad)
            } else if (tvQuiteBad.isSelected) {
                getString(R.string.very_bad)
            } else if (tvGood.isSelected) {
                getString(R.string.good)
            } else if (tvQuiteGood.isSelected) {
                getString(R.string.very_good)
            } else {
                getString(R.string.perfect)
            }
            toast(String.format(getString(R.string.commit_feedback), title, etContent.text))
            finish()
        }
        dialog.show()
    }

    /**
     * The bottom padding stands in for the keyboard only when no panel is open; if a panel is
     * open, the padding is cleared so the two don't add up. The height is read again from SPUtils,
     * not from the field.
     */
    private fun onKeyBordShow() {
        isKeyBordShowing = true
        binding.ivExpression.isSelected = false
        val softwareHeight = SPUtils.get(mContext, "software_height", 0) as Int
        if (binding.llMoreContent.visibility != View.VISIBLE &&
                binding.vpExpression.visibility != View.VISIBLE
        ) {
            binding.inputArea.setPadding(0, 0, 0, softwareHeight)
        } else {
            binding.inputArea.setPadding(0, 0, 0, 0)
        }
        // The list scrolls up only when both panels are GONE, so messages behind the keyboard stay
        // visible.
        if (binding.llMoreContent.visibility == View.GONE && binding
                        .vpExpression.visibility == View.GONE
        ) {
            scrollUp()
        }
        // Takes over any link that WebViewHelper is holding and clears it there, so the same link
        // is picked up only once.
        if (WebViewHelper.linkData != null) {
            linkData = WebViewHelper.linkData
            WebViewHelper.linkData = null
        }
    }

    /**
     * Creates the popup on first use. Filling and showing it waits 500 ms, likely so the layout
     * settles after the keyboard moves.
     */
    private fun showLinkHintWindow(linkData: LinkData) {
        if (linkHintPopupWindow == null) {
            createLinkWindow()
        }
        tvLinkTitle.postDelayed({
            tvLinkTitle.text = linkData.title
            ImageLoaderUtil.load(
                    mContext,
                    linkData.previewUrl,
                    R.drawable.default_image_holder,
                    ivLinkPreview
            )
            // Places the 180 dp wide popup 20 px from the right edge of the screen. A y offset of
            // -148 dp lifts it above inputLayout instead of dropping it below.
            val h = DensityUtils.dp2px(mContext, 148f)
            val xOffset: Int = ScreenUtil.getScreenWidth(mContext) - 20 - DensityUtils.dp2px(mContext, 180f)
            linkHintPopupWindow!!.showAsDropDown(binding.inputLayout, xOffset, -h)
        }, 500)
    }

    /**
     * Builds the link hint popup once, 180 x 100 dp and not focusable, and binds its title and
     * preview views. Those views are lateinit, so this must run before showLinkHintWindow uses
     * them.
     */
    private fun createLinkWindow() {
        val hintView = LayoutInflater.from(mContext).inflate(R.layout.popup_link_hint, null)
        val w = DensityUtils.dp2px(mContext, 180f)
        val h = DensityUtils.dp2px(mContext, 100f)
        linkHintPopupWindow = PopupWindow(hintView, w, h, false)
        tvLinkTitle = hintView.findViewById(R.id.tvLinkTitle)
        ivLinkPreview = hintView.findViewById(R.id.ivLinkPreview)
        // Tapping the hint sends the link stored in the field, not the one that was shown, so the
        // two must stay in step.
        hintView.setOnClickListener {
            linkHintPopupWindow!!.dismiss()
            sendLink(linkData)
        }
        // This timer is set only once, at creation. If the popup is showing 15 s later, it fades
        // out over 250 ms, is dismissed, and its alpha is reset to 1 for the next time.
        hintView.postDelayed({
            if (linkHintPopupWindow!!.isShowing) {
                ObjectAnimator.ofFloat(hintView, "alpha", 0f)
                    .setDuration(250).start()
                hintView.postDelayed({
                    linkHintPopupWindow!!.dismiss()
                    hintView.alpha = 1f
                }, 250)
            }
        }, 15000)
    }

    /**
     * Refuses to send before a partner id is known or when the input is empty. Otherwise the text
     * is shown locally at once, sent over the socket, and the input is cleared.
     */
    private fun sendMessage() {
        if (TextUtils.isEmpty(chatTo)) {
            toast(getString(R.string.is_connecting_please_wait))
            return
        }
        val content = binding.etContent.text.toString()
        if (content.isEmpty()) {
            toast(R.string.please_insert_content)
            return
        }
        // body.sendTime is reused for the local message so the local bubble and the socket payload
        // carry the same timestamp.
        val body = P2PReqBody().apply {
            msgType = "Text"
            text = content
            toUserid = chatTo
        }
        val message =
                LsMessage.createTextMessage(
                        content,
                        chatTo!!,
                        body.sendTime
                )
        messageAdapter!!.add(message)
        binding.swipeTarget.smoothScrollToPosition(messageAdapter!!
                .itemCount - 1)
        // Every chat send in this screen uses socket message type 5 with the request body's string
        // form.
        SocketManager.getManager().sendMessage(5.toByte(), body.toString())
        binding.etContent.setText("")
    }

    /**
     * Sends a link as a "Link" message whose chatExtra holds the LinkData as JSON. The text is
     * empty and the input box is cleared.
     */
    private fun sendLink(linkData: LinkData?) {
        if (TextUtils.isEmpty(chatTo)) {
            toast(getString(R.string.is_connecting_please_wait))
            return
        }
        val body = P2PReqBody().apply {
            msgType = "Link"
            text = ""
            toUserid = chatTo
            chatExtra = GsonUtil.getGson().toJson(linkData)
        }
        val message =
                LsMessage.createLinkMessage(
                        chatTo!!,
                        linkData,
                        body.sendTime
                )
        messageAdapter!!.add(message)
        binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
        SocketManager.getManager().sendMessage(
                5.toByte(),
                body.toString()
        )
        //消息内容置空
        binding.etContent.setText("")
    }

    /**
     * 发送语音
     */
    private fun sendVoice(recordPath: String, length: Int) {
        // Uploads the recording as the multipart part "3gp_voice". Only after the server returns a
        // URL does it build the VoiceData, show the bubble and send the socket message. A missing
        // file returns without any message.
        if (TextUtils.isEmpty(chatTo)) {
            toast(getString(R.string.is_connecting_please_wait))
            return
        }
        if (!File(recordPath).exists()) return
        val file = File(recordPath)
        val requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body =
                MultipartBody.Part.createFormData("3gp_voice", file.name, requestFile)
        val subscriber = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                val msg = String.format(
                        getString(R.string.voice_send_fail_because),
                        errorMsg
                )
                toast(msg)
            }

            // The VoiceData stores both the local path, for playback here, and the server URL, for
            // the other side. hasBeenPlay starts as the string "false".
            override fun onNext(url: String) {
                val voiceData = VoiceData().apply {
                    this.length = length
                    localPath = recordPath
                    hasBeenPlay = "false"
                    serverPath = url
                }
                val reqBody = P2PReqBody().apply {
                    msgType = "Voice"
                    text = ""
                    toUserid = chatTo
                    chatExtra = GsonUtil.getGson().toJson(voiceData)
                }
                val message =
                        LsMessage.createVoiceMessage(
                                recordPath,
                                length,
                                chatTo!!,
                                reqBody.sendTime
                        )
                messageAdapter!!.add(message)
                binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
                SocketManager.getManager().sendMessage(
                        5.toByte(),
                        reqBody.toString()
                )
            }
        }
        // The subscriber is registered with addRequest before subscribing, so the base activity
        // can manage it along with the screen's other requests.
        addRequest(subscriber)
        HttpUtil.getUtil().getService(MessageService::class.java).uploadFile(body)
                .flatMap(Transformer())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        subscriber
                )
    }

    /**
     * Sends the picked POI as a "Location" message. Its title becomes the address, its snippet the
     * description, and its coordinates are copied to the Location. Nothing is uploaded first.
     */
    private fun sendLocation(item: PoiItem) {
        if (TextUtils.isEmpty(chatTo)) {
            toast(getString(R.string.is_connecting_please_wait))
            return
        }
        val location = Location().apply {
            address = item.title
            des = item.snippet
            latitude = item.latLonPoint.latitude
            longitude = item.latLonPoint.longitude
        }
        val body = P2PReqBody().apply {
            msgType = "Location"
            text = ""
            chatExtra = GsonUtil.getGson().toJson(location)
            toUserid = chatTo
        }
        val message =
                LsMessage.createLocationMessage(
                        location,
                        chatTo!!,
                        body.sendTime
                )

        messageAdapter!!.add(message)
        binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
        SocketManager.getManager().sendMessage(
                5.toByte(),
                body.toString()
        )
    }

    /**
     * Public so other code can send an image into this chat. The width and height go into both the
     * local bubble and the ImageData JSON.
     */
    fun sendImage(imagePath: String?, width: Double, height: Double) {
        //检查聊天对方是否存在
        if (TextUtils.isEmpty(chatTo)) {
            toast(getString(R.string.is_connecting_please_wait))
            return
        }
        // A null path or a file that is not on disk ends the call quietly, with no toast.
        if (imagePath == null || !File(imagePath).exists()) return
        val file = File(imagePath)
        val requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // Images are uploaded as the multipart part "img"; on success onNext runs the same
        // add-then-send steps as sendVoice.
        val body = MultipartBody.Part.createFormData("img", file.name, requestFile)
        val subscriber = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                val msg = String.format(
                    getString(R.string.picture_send_fail_because),
                    errorMsg
                )
                toast(msg)
            }

            override fun onNext(url: String) {
                val imageData = ImageData().apply {
                    this.width = width
                    this.height = height
                    localPath = imagePath
                    serverPath = url
                }
                val reqBody = P2PReqBody().apply {
                    msgType = "Image"
                    text = ""
                    toUserid = chatTo
                    chatExtra = GsonUtil.getGson().toJson(imageData)
                }
                val message =
                        LsMessage.createImageMessage(
                                imagePath,
                                width,
                                height,
                                chatTo!!,
                                reqBody.sendTime
                        )
                messageAdapter!!.add(message)
                binding.swipeTarget.smoothScrollToPosition(messageAdapter!!.itemCount - 1)
                SocketManager.getManager().sendMessage(
                        5.toByte(),
                        reqBody.toString()
                )
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(MessageService::class.java).uploadFile(body)
                .flatMap(Transformer())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        subscriber
                )
    }

    /**
     * Runs when the layout listener sees the keyboard close.
     */
    private fun onKeyBordHide() {
        // If the user closed the keyboard, all panels collapse. If this code closed it to open a
        // panel, hideKeyBordBySelf keeps that panel open.
        if (!hideKeyBordBySelf) {
            binding.vpExpression.visibility = View.GONE
            binding.indicator.visibility = View.GONE
            binding.llMoreContent.visibility = View.GONE
        }
        // Padding, keyboard state, the flag and the link popup are reset in every case.
        hideKeyBordBySelf = false
        isKeyBordShowing = false
        binding.inputArea.setPadding(0, 0, 0, 0)
        if (linkHintPopupWindow != null && linkHintPopupWindow!!.isShowing) {
            linkHintPopupWindow!!.dismiss()
        }
        scrollDown()
    }

    /**
     * Posted so the scroll runs after the pending layout. It scrolls by the cached keyboard height
     * in pixels; while that is 0 it does not move.
     */
    private fun scrollUp() {
        binding.swipeTarget.post {
            hasScrollUp = true
            binding.swipeTarget.smoothScrollBy(0, softwareHeight)
        }
    }

    private fun scrollDown() {

    }

    /**
     * Loads a page of up to 20 messages with ids below minId. An empty list starts from
     * Int.MAX_VALUE; otherwise it uses the serverId of the first, oldest item, so each refresh
     * pages further back.
     */
    fun loadData() {
        val subscriber: Subscriber<List<LsMessage?>> = object : CallBack<List<LsMessage?>>() {
            override fun _onError(errorMsg: String) {
                binding.swipeLayout.isRefreshing = false
                toast(errorMsg)
            }

            override fun onNext(rsMessages: List<LsMessage?>) {
                // The returned list is reversed in place before use, so its last element is the
                // one passed to setRead.
                java.util.Collections.reverse(rsMessages)
                binding.swipeLayout.isRefreshing = false
                if (rsMessages.isNotEmpty()) {
                    messageAdapter!!.addList(rsMessages, false)
                    setRead(rsMessages[rsMessages.size - 1]!!)
                }
                // Runs only after the first successful load: it adds a "connecting" status message
                // and asks for a service agent. Later pages skip it.
                if (!hasContact) {
                    hasContact = true
                    val message = LsMessage.createStatusMessage(
                        getString(R.string.now_is_connet_server_please_wait_for_a_moument)
                    )
                    messageAdapter!!.add(message)
                    requestServerUser(message)
                }
                // The first load jumps to the newest message; a pull-to-refresh page leaves the
                // position alone, then the flag is cleared.
                if (!isLoadMore) {
                    binding.swipeTarget.scrollToPosition(messageAdapter!!.itemCount - 1)
                }
                isLoadMore = false
            }
        }
        addRequest(subscriber)
        val lastId = if (messageAdapter!!.itemCount == 0) {
            Int.MAX_VALUE
        } else {
            messageAdapter!!.dataList[0].serverId
        }
        val body = JavaRequest("chatFrom", App.currentUserId)
                .addPair("chatTo", chatTo)
                .addPair("minId", lastId)
                .addPair("limit", 20)
                .build()
        JavaHttpUtil.getUtil().getService(MessageService::class.java)
                .getOnlineServerMessages(body)
                .flatMap(JTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /**
     * Ensures only one status message and one agent request per screen.
     */
    private var hasContact = false
    /**
     * Asks for an online service agent by the question code from reqExtra, or an empty code
     * without one. ServerUserSubscriber receives the status message so it can update it.
     */
    private fun requestServerUser(contactMessage: LsMessage) {
        val subscriber: Subscriber<LsContact> = ServerUserSubscriber(contactMessage, this)
        addRequest(subscriber)
        JavaHttpUtil.getUtil().getService(MessageService::class.java)
            .getOnlineServer(
                JavaRequest("kindCode", if (reqExtra != null) reqExtra!!.questionCode else "")
                    .build()
            ).flatMap(JTransformer()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Chooses the dialog by local time: outside working hours (see isOutOffWorkingTime) it uses
     * dialog_note_layout and the "release" title, otherwise dialog_note_layout2 and the "wait"
     * title.
     */
    fun showNoteDialog() {
        val isOut = isOutOffWorkingTime()
        val msgResId = if (isOut) R.layout.dialog_note_layout else R.layout.dialog_note_layout2
        val msg = if (isOut) {
            getString(R.string.hi_please_release)
        } else {
            getString(R.string.hi_please_wait)
        }
        val dialog = RSAlertDialog.Builder(mContext).title(msg).res(msgResId).withCloseBtn(false)
                .canceledOnTouchOutside(false).build()
        // Every exit closes the chat: confirm also opens the release page at BASE_JAVA_URL +
        // JAVA_SERVER_PORT + RELEASE_NOT, cancel just closes, and the back key is consumed to do
        // the same.
        dialog.setOnClickListener(R.id.tvSure) {
            WebViewHelper.newWeb(
                    this,
                    URLConstants.BASE_JAVA_URL + URLConstants.JAVA_SERVER_PORT + URLConstants.RELEASE_NOT
            )
            dialog.dismiss()
            finish()
        }
        dialog.setOnClickListener(R.id.tvCancel) {
            dialog.dismiss()
            finish()
        }
        dialog.setOnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                finish()
                return@setOnKeyListener true
            }
            false
        }
        dialog.show()
    }

    /**
     * Binds the title-bar and input-bar buttons. The speak, more and emoji toggles share the
     * keyboard state fields so they don't fight the layout listener.
     */
    fun setListener() {
        binding.btnTitleLeft.setOnClickListener { onBackPressed() }
        // Toggles voice mode. On, the text box becomes the talk button and the keyboard and panels
        // are closed; off, the keyboard is shown again.
        binding.ivSpeak.setOnClickListener { v ->
            binding.ivExpression.isSelected = false
            binding.ivSpeak.isSelected = !binding.ivSpeak.isSelected
            binding.tvSpeakTouchBtn.visibility = if (binding.ivSpeak.isSelected) View.VISIBLE else View.GONE
            binding.etContent.visibility = if (binding.ivSpeak.isSelected) View.GONE else View.VISIBLE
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
        binding.tvSend.setOnClickListener {
            //发送消息
            sendMessage()
        }
        // A second tap with the more panel open and the keyboard hidden goes back to the keyboard.
        // Otherwise it switches to the more panel and leaves voice mode.
        binding.ivShowMore.setOnClickListener {
            binding.ivExpression.isSelected = false
            if (!isKeyBordShowing && binding.llMoreContent.visibility == View.VISIBLE) {
                hideKeyBordBySelf = false
                binding.etContent.requestFocus()
                showKeyBord()
            } else {
                // The list is scrolled up only when the emoji pager was not already taking that
                // space, so moving from one panel to the other does not scroll twice.
                val isPost = binding.vpExpression.visibility != View.VISIBLE
                binding.vpExpression.visibility = View.GONE
                binding.indicator.visibility = View.GONE
                binding.inputArea.setPadding(0, 0, 0, 0)
                binding.llMoreContent.visibility = View.VISIBLE
                hideKeyBord()
                // Set right after hideKeyBord so the coming keyboard-hide callback keeps the more
                // panel open.
                hideKeyBordBySelf = true
                binding.ivSpeak.isSelected = false
                binding.tvSpeakTouchBtn.visibility = View.GONE
                binding.etContent.visibility = View.VISIBLE
                if (isPost) {
                    scrollUp()
                }
            }
        }
        // Works like the more button: it toggles the emoji pager with its indicator, and
        // ivExpression's selected state shows whether the pager is open.
        binding.ivExpression.setOnClickListener {
            if (!isKeyBordShowing && binding.vpExpression.visibility == View.VISIBLE) {
                binding.ivExpression.isSelected = false
                hideKeyBordBySelf = false
                binding.etContent.requestFocus()
                showKeyBord()
            } else {
                binding.ivExpression.isSelected = true
                // isPost is true only when the more panel was not already open, so swapping panels
                // does not scroll again.
                val isPost = binding.llMoreContent.visibility != View.VISIBLE
                binding.llMoreContent.visibility = View.GONE
                binding.inputArea.setPadding(0, 0, 0, 0)
                binding.vpExpression.visibility = View.VISIBLE
                binding.indicator.visibility = View.VISIBLE
                hideKeyBord()
                hideKeyBordBySelf = true
                binding.ivSpeak.isSelected = false
                binding.tvSpeakTouchBtn.visibility = View.GONE
                binding.etContent.visibility = View.VISIBLE
                if (isPost) {
                    scrollUp()
                }
            }
        }
        binding.ivSendCollection.setOnClickListener { openCollectionsActivity() }
        binding.btnTitleRight.setOnClickListener {

        }
        binding.ivSendLocation.setOnClickListener { pickLocation() }
        binding.btnTitleRightSecond.setOnClickListener {

        }
        // Opens RecommendCommodityActivity; every LinkData it returns in "checks" is sent, in
        // order.
        binding.ivSendCommodity.setOnClickListener {
            recommendCommodityLauncher.launch(
                    Intent(mContext, RecommendCommodityActivity::class.java)
            )
        }
    }

    private fun openCollectionsActivity() {
        collectionsLauncher.launch(Intent(mContext, CollectionsActivity::class.java))
    }

    /**
     * The location picker opens only when both location permissions are granted; otherwise a toast
     * is shown.
     */
    private fun pickLocation() {
        val rx = RxPermissions(this)
        rx.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        )
                .subscribe { b: Boolean ->
                    if (b) {
                        locationLauncher.launch(Intent(mContext, PickLocationActivity::class.java))
                    } else {
                        toast(getString(R.string.need_location_permission))
                    }
                }
    }

    /**
     * Gallery result: on RESULT_OK the returned content Uri goes to afterPhotoUriGet. The intent
     * and its data are asserted non-null.
     */
    override val imageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    afterPhotoUriGet(result.data!!.data!!)
                }
            }

    /**
     * Camera result: the photo is read from cameraFile, which is set before the capture; if it is
     * null, a "file not exist" toast is shown.
     */
    override val cameraLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    if (cameraFile == null) {
                        toast(R.string.file_not_exist)
                    } else {
                        val uri = Uri.fromFile(cameraFile)
                        afterPhotoUriGet(uri)
                    }
                }
            }

    /**
     * Closes the more panel and hands the Uri to AfterPhotoUriGetTask, which is given this
     * activity.
     */
    private fun afterPhotoUriGet(uri: Uri) {
        binding.llMoreContent.visibility = View.GONE
        AfterPhotoUriGetTask(uri, this).start()
    }

    /**
     * Sends each link returned under "checks", one message per link, in list order.
     */
    private val recommendCommodityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val linkDatas = result.data!!.getParcelableArrayListExtra<LinkData>("checks")!!
                    var j = 0
                    while (j < linkDatas.size) {
                        val linkData = linkDatas[j]
                        sendLink(linkData)
                        j++
                    }
                }
            }

    /**
     * Same as the commodity launcher but reads the "COLLECTIONS" extra.
     */
    private val collectionsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val linkDatas = result.data!!.getParcelableArrayListExtra<LinkData>("COLLECTIONS")!!
                    var j = 0
                    while (j < linkDatas.size) {
                        val linkData = linkDatas[j]
                        sendLink(linkData)
                        j++
                    }
                }
            }

    /**
     * The "LOCATION" extra is cast to PoiItem, so the picker must return that type.
     */
    private val locationLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val location = result.data!!.getParcelableExtra<Parcelable>("LOCATION")!!
                    sendLocation(location as PoiItem)
                }
            }

    /**
     * Public entry point to fetch messages newer than the last one shown.
     */
    fun refresh() {
        requestUnreadMsg()
    }

    /**
     * Fetches up to 99 messages after the newest shown serverId, or after 0 when the list is
     * empty. Non-empty results are reversed, appended, scrolled to and marked read, and an open
     * ConversationListActivity is refreshed. Errors are ignored.
     */
    private fun requestUnreadMsg() {
        val service: MessageService =
                HttpUtil.getUtil().getService(MessageService::class.java)
        val subscriber: Subscriber<List<LsMessage?>> =
                object : CallBack<List<LsMessage?>>() {
                    override fun onNext(rsMessages: List<LsMessage?>) {
                        if (rsMessages.isNotEmpty()) {
                            java.util.Collections.reverse(rsMessages)
                            messageAdapter!!.addList(rsMessages)
                            binding.swipeTarget.scrollToPosition(
                                    messageAdapter!!.itemCount - 1
                            )
                            setRead(rsMessages[rsMessages.size - 1]!!)
                            if (ConversationListActivity.instance != null) {
                                ConversationListActivity.instance!!.refresh()
                            }
                        }
                    }

                    override fun _onError(errorMsg: String) {}
                }
        addRequest(subscriber)
        val lastId = if (messageAdapter!!.itemCount == 0) {
            0
        } else {
            messageAdapter!!.dataList[messageAdapter!!.itemCount - 1].serverId
        }
        service.recycleMessage(
                SimpleRequest("touserid", chatTo)
                        .addPair("minid", lastId)
                        .addPair("pageSize", 99)
                        .build()
        ).flatMap(Transformer()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /**
     * 设置消息已读
     */
    private fun setRead(msg: LsMessage) {
        // Marks one message read on the server using its serverId, this user's id and the
        // message's from and to ids, with operationType "1". SetReadSubscriber handles the reply.
        val subscriber = SetReadSubscriber()
        addRequest(subscriber)
        val body = JavaRequest("msgId", msg.serverId)
                .addPair("userId", App.currentUserId)
                .addPair("operationType", "1")
                .addPair("chatFrom", msg.msgFrom)
                .addPair("chatTo", msg.msgTo).build()
        JavaHttpUtil.getUtil().getService(MessageService::class.java)
                .updateMsg(body)
                .flatMap(JTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    override fun onCloseReqHandler() {
    }

    /**
     * Clears the static instance and the socket listener so no one reaches a destroyed activity
     * through them.
     */
    override fun onDestroy() {
        super.onDestroy()
        isResume = false
        instance = null
        SocketManager.getManager().setServerCloseListener(null)
    }

    /**
     * CHAT_TO is the intent extra key that init reads the partner id from. instance holds the live
     * activity from init until onDestroy.
     */
    companion object {
        const val CHAT_TO = "chat_to"
        const val PARAMS = "chat_params"
        var instance: OnlineServerActivity? = null
        /**
         * isShowing is true only while an instance exists and its isResume is set. That is the
         * flag inherited from ViewBindingActivity, set in onResume and cleared in onPause and
         * onDestroy, not the companion's isResume below.
         */
        @get:JvmStatic
        val isShowing: Boolean
            get() = if (instance != null && instance!!.isResume) true else false
        var isResume = false
    }

    /**
     * Pages are built in advance. instantiateItem returns the page view itself as the key, which
     * is why isViewFromObject compares by identity.
     */
    inner class ExpressionPagerAdapter(var views: List<View>) : PagerAdapter() {
        override fun getCount(): Int {
            return views.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Uses the older View-based PagerAdapter callbacks and casts the container to ViewPager to
         * add or remove the page at that index.
         */
        override fun instantiateItem(arg0: View, arg1: Int): Any {
            (arg0 as ViewPager).addView(views[arg1])
            return views[arg1]
        }

        override fun destroyItem(arg0: View, arg1: Int, arg2: Any) {
            (arg0 as ViewPager).removeView(views[arg1])
        }
    }

    /**
     * Grid adapter for one emoji page. Each name is shown as the drawable of the same name,
     * including the delete cell "ee_delete".
     */
    inner class ExpressionAdapter(var list: List<String>) : BaseAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): String {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Reuses convertView when it is given, otherwise inflates row_expression. getIdentifier
         * looks up the drawable by name in this app's package; a name with no match gives id 0.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val convertView = convertView ?: LayoutInflater.from(mContext).inflate(R.layout.row_expression, parent, false)
            val view = convertView.findViewById<View>(R.id.iv_expression) as ImageView
            val name = list[position]
            view.setImageResource(
                    resources.getIdentifier(
                            name,
                            "drawable",
                            packageName
                    )
            )
            return convertView
        }
    }
}
