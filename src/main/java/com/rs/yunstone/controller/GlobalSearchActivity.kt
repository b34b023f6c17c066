/*
 * Drives a search screen: each edit of the title field fetches suggestion words into a card that
 * slides down over a history and hot-terms fragment. Submitting a term, from the keyboard or a
 * tapped suggestion, saves it to history and opens MultiWebActivity with window parameters whose
 * URL carries the term. init wires the listeners, sizes the card off-screen, hosts the fragment
 * and then calls loadData. The hot-terms response fills mHotSearchLetters and webUrl; until it
 * arrives, startSearch does nothing. The card is shown when its translationY is 0 and hidden when
 * it sits above by its height plus elevation.
 */
package com.rs.yunstone.controller

import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.AssociateAdapter
import com.rs.yunstone.app.MultiWebActivity
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityGlobalSearchBinding
import com.rs.yunstone.fragment.GlobalSearchFragment
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.AppService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.HotSearchLetters
import com.rs.yunstone.model.SearchHistory
import com.rs.yunstone.util.DensityUtils
import com.rs.yunstone.util.InputUtil
import com.rs.yunstone.util.ListUtil
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.util.UrlUtil
import kotlin.math.min
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GlobalSearchActivity : ViewBindingActivity<ActivityGlobalSearchBinding>() {


    private var associateAdapter: AssociateAdapter? = null
    private var searchFragment: GlobalSearchFragment? = null

    var mHotSearchLetters: HotSearchLetters? = null
    /**
     * Base URL, read once in loadData. startSearch builds each search URL from this copy and
     * overwrites the params' own webUrl with it, so repeated searches replace the query instead of
     * stacking it.
     */
    var webUrl: String? = null
    var accountType: String? = null

    override fun init() {
        setListener()
        accountType = intent.getStringExtra("accountType")
        // Posted so the parent's left edge and the card's height are already measured. The card is
        // as wide as the screen minus that left offset plus 24dp on each side, e.g. 1080px with
        // left 0 and 24dp = 72px gives 936px. It is then moved up by its height plus elevation, so
        // it starts hidden.
        binding.tvTitle.post {
            val parent = binding.tvTitle.parent as ViewGroup
            val padding = parent.left + DensityUtils.dp2px(mContext, 24f)
            val params = binding.cardView.layoutParams as FrameLayout.LayoutParams
            params.width = ScreenUtil.getScreenWidth(mContext) - 2 * padding
            binding.cardView.layoutParams = params
            binding.cardView.translationY = -binding.cardView.height - binding.cardView.cardElevation
        }
        associateAdapter =
            AssociateAdapter(mContext, null) { position ->
                val s = ListUtil.get(associateAdapter!!.dataList, position)

                hideCardView(false)
                //直接搜索
                startSearch(s)
                binding.tvTitle.setText("")
            }
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = associateAdapter
        //初始化历史记录fragment
        searchFragment = GlobalSearchFragment.newFragment(mHotSearchLetters)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_container, searchFragment!!).commitAllowingStateLoss()
        loadData()
    }


    private fun setListener() {
        binding.icClearEdit.setOnClickListener {
            binding.tvTitle.setText("")
        }
        binding.btnTitleRight.setOnClickListener {
            hideKeyBord()
            finish()
        }
        binding.tvTitle.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                InputUtil.limit(s, " ")
                binding.icClearEdit.visibility =
                    if (s!!.isEmpty()) View.GONE else View.VISIBLE
                // 输入搜索
                getAssociateData(s.toString())
            }
        })
        // Every editor action is consumed. Text that is blank after trimming characters up to ' '
        // only shows a hint, while non-blank text is searched untrimmed.
        binding.tvTitle.setOnEditorActionListener { v, actionId, event ->
            if (binding.tvTitle.text.toString().trim { it <= ' ' }.isEmpty()) {
                toast(R.string.please_insert_search_key)
            } else {
                startSearch(binding.tvTitle.text.toString())
            }
            true
        }
        // A press on the blur area while the card is fully shown animates it away; returning false
        // in both cases leaves the touch unconsumed.
        binding.blurView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val curY = binding.cardView.translationY
                if (curY == 0f) {
                    hideCardView(true)
                    return@setOnTouchListener false
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun getAssociateData(s: String) {
        val request = SimpleRequest("words", s)
            .addPair("c", 1)
            .addPair("ps", Int.MAX_VALUE)
            .addPair("accountType", accountType)
            .build()
        val subscriber: CallBack<List<String>> = object : CallBack<List<String>>() {
            // Errors are ignored, so a failed request leaves the card as it was.
            public override fun _onError(errorMsg: String) {}
            public override fun onNext(data: List<String>) {
                showCardView(data)
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(AppService::class.java)
            .getAssociateName(request)
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    private fun loadData() {
        val subscriber: CallBack<HotSearchLetters> = object : CallBack<HotSearchLetters>() {
            public override fun _onError(errorMsg: String) {}
            public override fun onNext(data: HotSearchLetters) {
                mHotSearchLetters = data
                // Prefers windowParams2's URL and falls back to windowParams'; this matches the
                // branch order in startSearch.
                webUrl = mHotSearchLetters!!.windowParams2?.webUrl ?: mHotSearchLetters!!.windowParams?.webUrl
                setHot()
            }
        }
        addRequest(subscriber)
        HttpUtil.getUtil().getService(AppService::class.java)
            .getHotLetters(SimpleRequest().build())
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    fun startSearch(text: String) {
        // windowParams2 wins when both exist. Each branch edits the shared params object in place,
        // then parcels it into the intent.
        if (mHotSearchLetters != null && mHotSearchLetters!!.windowParams2 != null) {
            SearchHistory.saveHistory(text, "All")
            refreshFragment()

            //拼装参数
            // %, & and # are escaped so they stay part of the search text; the rest goes as typed.
            mHotSearchLetters!!.windowParams2.webUrl = webUrl + "?searchTxt=" + UrlUtil.escapeQueryValue(text)
            if (mHotSearchLetters!!.windowParams2.titleBarParams != null &&
                mHotSearchLetters!!.windowParams2.titleBarParams.midTitleItem != null
            ) {
                mHotSearchLetters!!.windowParams2.titleBarParams.midTitleItem.text = text
            }
            hideCardView(false)
            //跳转activity
            val intent = Intent(mContext, MultiWebActivity::class.java)
            startActivity(
                intent.putExtra(
                    "window_params",
                    mHotSearchLetters!!.windowParams2 as Parcelable
                )
            )
        } else if (mHotSearchLetters != null && mHotSearchLetters!!.windowParams != null) {
            SearchHistory.saveHistory(text, "All")
            refreshFragment()

            //拼装参数
            mHotSearchLetters!!.windowParams.webUrl = webUrl + "#,,," + accountType + ",," + text + ",,"
            if (mHotSearchLetters!!.windowParams.titleBarParams != null &&
                mHotSearchLetters!!.windowParams.titleBarParams.midTitleItem != null
            ) {
                mHotSearchLetters!!.windowParams.titleBarParams.midTitleItem.text = text
            }
            hideCardView(false)
            //跳转activity
            val intent = Intent(mContext, MultiWebActivity::class.java)
            startActivity(
                intent.putExtra(
                    "window_params",
                    mHotSearchLetters!!.windowParams as Parcelable
                )
            )
        }
    }

    private fun refreshFragment() {
        searchFragment!!.refreshHistoryContent()
    }

    private fun setHot() {
        searchFragment!!.setHots(mHotSearchLetters)
    }

    /**
     * An empty list hides the card instead of showing an empty one.
     */
    private fun showCardView(data: List<String>) {
        if (data.isEmpty()) {
            hideCardView(true)
            return
        }
        //根据数据设置最大高度
        val itemHeight = DensityUtils.dp2px(mContext, 36f)
        val cardMaxHeight = DensityUtils.dp2px(mContext, 216f)
        // Height is 36dp per row, capped at 216dp, so at most six rows show at full size and
        // longer lists scroll; e.g. 3 words give 108dp.
        val maxHeight = min(data.size * itemHeight, cardMaxHeight)
        val layoutParams = binding.cardView.layoutParams
        layoutParams.height = maxHeight
        binding.cardView.layoutParams = layoutParams
        binding.cardView.animate()
            .translationY(0f)!!.duration = 250
        associateAdapter!!.setData(data)
        val llm = binding.recyclerView.layoutManager
        // Returns to the top so a shorter new list isn't shown part-way scrolled.
        llm?.scrollToPosition(0)
    }

    /**
     * Callers pass false right before navigating, so the card is gone without waiting for an
     * animation; the elevation term also moves the shadow out of view.
     */
    private fun hideCardView(isAnim: Boolean) {
        if (isAnim) {
            binding.cardView.animate()
                .translationY(-binding.cardView.height - binding.cardView.cardElevation)!!.duration =
                250
        } else {
            binding.cardView.translationY =
                -binding.cardView.height - binding.cardView.cardElevation
        }
    }
}
