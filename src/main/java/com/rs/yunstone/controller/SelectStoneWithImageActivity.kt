/*
 * Lets the user pick stone types from a searchable, paged two-column image grid and returns the
 * picks as JSON to the activity that started it. init reads the already-added stones and the
 * selection limit from the intent, builds the grid and a flexbox row of chosen chips, wires the
 * listeners, then loads page one. selectedList holds the current picks; the chip row mirrors it,
 * and each page that loads re-applies it so picks stay ticked across searches and pages. Stones
 * whose code is in originalSelectedList show as disabled, and the confirm button serializes
 * selectedList into the result.
 */
package com.rs.yunstone.controller

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rs.yunstone.R
import com.rs.yunstone.adapters.StoneChooseWithImageAdapter
import com.rs.yunstone.adapters.StoneSelectedAdapter
import com.rs.yunstone.app.MultiWebActivity
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivitySelectStoneTypeWithImageBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.SecondClassifyData
import com.rs.yunstone.model.SecondClassifyDataFromH5
import com.rs.yunstone.model.SortModel
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.view.StoneChooseGridLayoutDecoration
import com.rs.yunstone.view.StoneSelectedItemDecoration
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Results go back through setResult under the key selectedStoneType, with RESULT_OK on every
 * confirm.
 */
class SelectStoneWithImageActivity : ViewBindingActivity<ActivitySelectStoneTypeWithImageBinding>() {

    private lateinit var mAdapter: StoneChooseWithImageAdapter
    /**
     * Wraps the handler created in initState; the text watcher reads it through this reference and
     * does nothing once get returns null.
     */
    private lateinit var weakReference: WeakReference<Handler>
    private lateinit var mSelectedAdapter: StoneSelectedAdapter
    /**
     * Page number sent with each request, starting at 1; loadData resets it, loadMore raises it,
     * and a failed load-more lowers it again.
     */
    private var currentPageIndex: Int = 1
    /**
     * Search text sent with every request, including later load-more pages; it stays null until
     * the first search.
     */
    private var keyword: String? = null
    /**
     * Tells the shared request callback whether to append a page or replace the grid.
     */
    private var loadMore: Boolean = false
    /**
     * Read from the intent, defaulting to 1; with 1 a new tap replaces the current pick, above 1 a
     * tap past the limit only shows a toast.
     */
    private var maxCount: Int = 1  // 最大可选数
    /**
     * Opened in MultiWebActivity by the add button; the intent value overwrites this default and
     * may be null.
     */
    private var emptySearchJumpUrl: String? = ""

    // 选中的石材
    private val selectedList = mutableListOf<SortModel>()
    // 已经添加了的石材
    private val originalSelectedList = mutableListOf<SecondClassifyDataFromH5>()

    companion object {

        // Kept in the companion, so it is shared static state; initState assigns it and onDestroy
        // clears it.
        var handler: Handler? = null

        @JvmStatic
        fun start(context: Activity, stoneListJson: String?, maxCount: Int, emptyUrl: String?) {
            val intent = Intent(context, SelectStoneWithImageActivity::class.java)
            intent.putExtra("data", stoneListJson)
            intent.putExtra("maxCount", maxCount)
            intent.putExtra("emptyUrl", emptyUrl)
            context.startActivityForResult(intent, REQUEST_CODE_STONE_TYPE_IMAGE)
        }
    }

    /**
     * The intent must be read before loadData, because transformSortModelList checks
     * originalSelectedList; initState must create both adapters before setListener registers on
     * them.
     */
    override fun init() {
        initAlreadyAddedList()
        initState()
        setListener()
        loadData()
    }

    private fun initAlreadyAddedList() {
        val ss = intent.getStringExtra("data")
        maxCount = intent.getIntExtra("maxCount", 1)
        emptySearchJumpUrl = intent.getStringExtra("emptyUrl")
        // maxCount and emptyUrl are already read above, so they still apply when no data extra is
        // present.
        if (ss == null) {
            return
        }

        try {
            val obj = JSONObject(ss)
            // A missing stoneList key throws JSONException, which is caught below and leaves
            // nothing disabled.
            val string = obj.get("stoneList").toString()
            // stoneList text of five characters or fewer is not parsed, and the list stays empty.
            if (string.length > 5) {
                val fromJson = Gson().fromJson<List<SecondClassifyDataFromH5>>(
                    string,
                    object : TypeToken<List<SecondClassifyDataFromH5>>() {

                    }.type
                )
                originalSelectedList.addAll(fromJson)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun initState() {
        mAdapter = StoneChooseWithImageAdapter()
        mSelectedAdapter = StoneSelectedAdapter()
        // 瀑布流
        binding.swipeTarget.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // 流式布局
        val flexboxLayoutManager = FlexboxLayoutManager(mContext)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        binding.rvSelected.layoutManager = flexboxLayoutManager
        binding.rvSelected.addItemDecoration(StoneSelectedItemDecoration(mContext))
        binding.rvSelected.adapter = mSelectedAdapter

        binding.swipeTarget.addItemDecoration(StoneChooseGridLayoutDecoration())
        binding.swipeTarget.adapter = mAdapter
        // Pull-to-refresh is off; the isRefreshing = false calls in the callback only reset the
        // indicator.
        binding.swipeLayout.isRefreshEnabled = false
        binding.etSearch.setHint(R.string.input_stone_name)

        // Runs on the main looper; message code 1 carries a search string in obj and triggers
        // filterStone, and any other code is ignored.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1 -> {
                        val stonefiler = msg.obj as String
                        this@SelectStoneWithImageActivity.filterStone(stonefiler)
                    }
                    else -> {
                    }
                }
            }
        }
        weakReference = WeakReference(handler)
    }

    private fun setListener() {
        binding.btnTitleLeft.setOnClickListener {
            this@SelectStoneWithImageActivity.onBackPressed()
        }

        binding.etSearch.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(editable: Editable?) {
                val handler = weakReference!!.get()
                if (handler != null) {
                    // Only clearing the box reloads at once; typed text waits for an editor
                    // action. removeMessages(1) drops a reset that is still queued, so repeated
                    // clears leave at most one.
                    if (editable.toString().isEmpty()) {
                        handler.removeMessages(1)
                        handler.sendMessage(
                            handler.obtainMessage(
                                1,
                                ""
                            )
                        )
                    }
                }
            }
        })

        // Any editor action searches with the current text, since actionId and event are not
        // checked; returning true consumes the action.
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            val stonefiler = binding.etSearch.text.toString()
            this@SelectStoneWithImageActivity.filterStone(stonefiler)
            return@OnEditorActionListener true
        })

        binding.tvSure.setOnClickListener {
            val intent = Intent()
            var results = ""
            // With nothing picked the result is an empty string; otherwise it is a JSON array of
            // each pick's SecondClassifyData in the order picked.
            if (selectedList.isNotEmpty()) {
                val classifyData = mutableListOf<SecondClassifyData>()
                for (item in selectedList) {
                    classifyData.add(item.data)
                }
                results = Gson().toJson(classifyData)
            }
            setResult(Activity.RESULT_OK, intent.putExtra("selectedStoneType", results))
            this@SelectStoneWithImageActivity.finish()
        }

        binding.btnAddStoneType.setOnClickListener {
            val windowParams = WindowParams()
            windowParams.webUrl = emptySearchJumpUrl
            startActivity(Intent(mContext, MultiWebActivity::class.java).putExtra("window_params", windowParams))
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }

        // Disabled items ignore taps. When the selection is full and maxCount is 1 (A picked, B
        // tapped), A is unticked by code and cleared so that B gets selected; with maxCount 3 and
        // three picked, a fourth tap shows the limit toast and stops.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            if (item.isDisable) {
                return@setOnItemClickListener
            }
            if (!item.isSelected) {
                val currentSize = selectedList.size
                if (currentSize == maxCount) {
                    if (maxCount == 1) {
                        // 只能有一个，那么取消原先的。
                        val defaultIndex = selectedList[0].data.code
                        // 遍历 找到index为0的item 取消其选中状态
                        for ((index, i) in mAdapter.data.withIndex()) {
                            if (i.data.code == defaultIndex) {
                                i.isSelected = false
                                mAdapter.notifyItemChanged(index)
                            }
                        }
                        selectedList.clear()
                        // 更新下方FlexBox的数据源。
                        mSelectedAdapter.setList(selectedList)
                    } else {
                        val string = getString(R.string.stone_type_limit, maxCount)
                        toast(string)
                        return@setOnItemClickListener
                    }
                }
            }
            // Flips the tapped item's state, then mirrors the change into selectedList and the
            // chip row.
            item.isSelected = !item.selected
            mAdapter.notifyItemChanged(position)

            notifySelectedAdapterData(item)
        }

        // Tapping a chip drops it from selectedList and unticks every grid item with the same
        // code.
        mSelectedAdapter.setOnItemClickListener { adapter, view, position ->
            val removeItem = mSelectedAdapter.data[position] as SortModel
            // 更新RV数据源,并刷新FlexBox已选中Item.
            selectedList.remove(removeItem) // 选中的区域移除去掉该数据
            mSelectedAdapter.setList(selectedList)
            // 更新选择区域,取消与该项code相同的item的选中效果.
            notifyChooseAdapterData(removeItem)
        }
    }

    private fun notifyChooseAdapterData(removeItem: SortModel) {
        // Matches by code, not identity, because a reload creates new SortModel objects for stones
        // already picked.
        for ((index, it) in mAdapter.data.withIndex()) {
            if (it.data.code == removeItem.data.code) {
                it.isSelected = false
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun notifySelectedAdapterData(item: SortModel) {
        // Removal finds the entry by code, since the stored object may come from an earlier load
        // than the tapped one; adding stores the tapped grid item itself.
        if (!item.isSelected) {
            // 要删除该选择
            var removeItem: SortModel? = null
            for (model in selectedList) {
                if (model.data.code == item.data.code) {
                    removeItem = model
                    break
                }
            }
            removeItem?.let { selectedList.remove(it) }
        } else {
            selectedList.add(item)
        }
        // 更新已选中区域
        mSelectedAdapter.setList(selectedList)
    }

    private fun filterStone(key: String) {
        // The keyword persists, so later load-more pages keep the same filter.
        this.keyword = key
        loadData()
    }

    /**
     * Every full reload starts again from page one, shows the progress dialog and replaces the
     * grid contents.
     */
    fun loadData() {
        loadMore = false
        currentPageIndex = 1
        showProgressDialog()

        loadClassifyData()
    }

    /**
     * No progress dialog here; the adapter's load-more footer shows progress.
     */
    private fun loadMore() {
        loadMore = true
        currentPageIndex++
        loadClassifyData()
    }

    private fun loadClassifyData() {
        val subscriber = object : CallBack<List<SecondClassifyData>>() {
            override fun _onError(errorMsg: String) {
                binding.swipeLayout.isRefreshing = false
                dismissProgressDialog()
                if (loadMore) {
                    // Rolls back the page so a retry asks for the same page: a failed page 3
                    // returns to 2, and the next loadMore requests 3 again.
                    currentPageIndex--
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                toast(errorMsg)
                // The empty image appears only when the grid holds nothing after the error.
                binding.ivEmpty.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }

            override fun onNext(classifyData: List<SecondClassifyData>) {
                dismissProgressDialog()
                binding.swipeLayout.isRefreshing = false
                val sortModelList = transformSortModelList(classifyData)

                // A non-empty extra page completes load-more so it can fire again; an empty page
                // ends it, so scrolling stops requesting.
                if (loadMore) {
                    mAdapter.addData(sortModelList)
                    if (sortModelList.isNotEmpty()) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    // A fresh search or first load replaces the whole grid with page one.
                    mAdapter.setList(sortModelList)
                }
                binding.ivEmpty.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
        addRequest(subscriber)
        // Asks for ten items per page, runs the request on the IO scheduler and delivers results
        // on the main thread.
        HttpUtil.getUtil()
            .getService(HomeService::class.java)
            .getBasItems(currentPageIndex, 10, keyword)
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    private fun transformSortModelList(classifyData: List<SecondClassifyData>): MutableList<SortModel> {
        val copyData = mutableListOf<SortModel>()
        for (c in classifyData) {
            // Each server item is wrapped with its spell value, then flagged as disabled or
            // selected by comparing codes.
            val sortModel = SortModel(c.spell, c)
            // 已经添加 不可点击项
            // An item is disabled when the already-added list holds a stone with its code.
            if (originalSelectedList.any { it.itemCode == c.code }) {
                sortModel.disable = true
            }
            if (selectedList.size > 0) {
                // 已选中
                // Selection is rebuilt from selectedList on each load, so items chosen before a
                // search or a new page stay ticked when they show up again.
                if (selectedList.any { it.data.code == c.code }) {
                    sortModel.selected = true
                }
            }
            copyData.add(sortModel)
        }
        return copyData
    }

    /**
     * The keyboard is hidden after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyBord()
    }

    override fun onDestroy() {
        // Drops queued search messages and clears the shared handler, so it no longer refers to
        // this activity.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }
}
