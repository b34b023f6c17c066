/*
 * Shows stone categories, loaded from the server and grouped by letter, in a list with a letter
 * index bar, a search box and a strip of chosen items, and returns the chosen items to the caller.
 * init reads the intent, builds the adapters and the main-thread handler, wires the listeners and
 * then starts the request. When the response arrives, transformSortModelList marks every item
 * whose code the caller passed in and adds it to selectedList. Every later tap updates
 * selectedList, the chip strip and the main list together, by toggling isSelected and matching
 * codes. Confirming writes the chosen items as a JSON array into the "selectedStoneType" result
 * extra.
 */
package com.rs.yunstone.controller

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rs.yunstone.R
import com.rs.yunstone.adapters.StoneChooseAdapter
import com.rs.yunstone.adapters.StoneSelectedAdapter
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivitySelectStoneTypeBinding
import com.rs.yunstone.databinding.LayoutSelectStoneFooterBinding
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.PathUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.HomeService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.ClassifyLetterData
import com.rs.yunstone.model.SecondClassifyData
import com.rs.yunstone.model.SortModel
import com.rs.yunstone.view.LetterView
import com.rs.yunstone.view.StoneSelectedItemDecoration
import com.rs.yunstone.view.TitleItemDecoration
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class SelectStoneActivity : ViewBindingActivity<ActivitySelectStoneTypeBinding>() {
    /**
     * When true, at most 1 item may be chosen; otherwise the limit is 5.
     */
    private var isSingleChoose = false
    /**
     * A null or empty value is sent as an empty type_code in loadClassifyData.
     */
    private var selectedItemNo: String? = null
    var manager: LinearLayoutManager? = null
    private lateinit var mAdapter: StoneChooseAdapter
    private lateinit var mSelectedAdapter: StoneSelectedAdapter
    var weakReference: WeakReference<Handler>? = null
    /**
     * Items in the order they were chosen, mirrored by mSelectedAdapter after every change; the
     * entries are the same SortModel objects held in mAdapter's data.
     */
    private val selectedList: MutableList<SortModel> = ArrayList()
    /**
     * Categories passed in by the caller; they are read only when the response arrives, to
     * pre-mark matching codes.
     */
    private val originalSelectedList: MutableList<SecondClassifyData> = ArrayList()

    /**
     * initAlreadyAddedList must fill originalSelectedList before loadData's response runs
     * transformSortModelList, and initState must create the adapters and the handler before
     * setListener uses them.
     */
    override fun init() {
        isSingleChoose = intent.getBooleanExtra("isSingleChoose", false)
        initAlreadyAddedList()
        initState()
        setListener()
        loadData()
    }

    private fun initAlreadyAddedList() {
        // Without a "data" extra nothing is preselected.
        val dataString = intent.getStringExtra("data") ?: return
        try {
            val jsonObject = JSONObject(dataString)
            // A missing "stoneList" key throws JSONException, which is caught below, leaving the
            // list empty.
            val stoneList = jsonObject["stoneList"].toString()
            // Values of 5 characters or fewer, such as "[]" or "null", are skipped without
            // parsing.
            if (stoneList.length > 5) {
                val selectedEntityListType = object : TypeToken<List<SecondClassifyData>>() {}.type
                val list: List<SecondClassifyData> = Gson().fromJson(stoneList, selectedEntityListType)
                originalSelectedList.addAll(list)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun initState() {
        mAdapter = StoneChooseAdapter()
        mSelectedAdapter = StoneSelectedAdapter()
        manager = LinearLayoutManager(mContext)
        binding.swipeTarget.layoutManager = manager
        val flexboxLayoutManager = FlexboxLayoutManager(mContext)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        binding.rvSelected.layoutManager = flexboxLayoutManager
        binding.rvSelected.addItemDecoration(StoneSelectedItemDecoration(mContext))
        // An itemCount of 1 means only the footer is left after filtering, so the empty image is
        // shown.
        mAdapter.setOnFilterChangeListener {
            binding.ivEmpty.visibility = if (mAdapter.itemCount == 1) View.VISIBLE else View.GONE
        }
        // The footer button opens the same add-stone page as tvAction.
        mAdapter.addFooterView(
            LayoutSelectStoneFooterBinding.inflate(layoutInflater).apply {
                tvAction.setOnClickListener { WebViewHelper.newWeb(mContext, PathUtil.getHtmlUrl("/content/vue/main-stone-species/add-stone.html?add=1")) }
            }.root
        )
        binding.rvSelected.adapter = mSelectedAdapter
        binding.swipeTarget.addItemDecoration(TitleItemDecoration(mContext))
        binding.swipeTarget.adapter = mAdapter
        binding.swipeLayout.isRefreshEnabled = false
        binding.etSearch.setHint(R.string.input_stone_name)
        // Runs filterStone on the main thread for message 1, whose obj is the keyword.
        val mainHandler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1 -> {
                        val keyword = msg.obj as String
                        filterStone(keyword)
                    }
                }
            }
        }
        // Stored in the companion so it can be reached statically; onDestroy clears it only while
        // it still points at this handler.
        handler = mainHandler
        weakReference = WeakReference(mainHandler)
    }

    private fun setListener() {
        binding.btnTitleLeft.setOnClickListener {
            onBackPressed()
        }
        binding.tvAction.setOnClickListener {
            WebViewHelper.newWeb(mContext, PathUtil.getHtmlUrl("/content/vue/main-stone-species/add-stone.html?add=1"))
        }
        binding.tvSure.setOnClickListener {
            // With nothing chosen the result is an empty string, not "[]".
            var jsonList = ""
            if (selectedList.isNotEmpty()) {
                val modelList: MutableList<SecondClassifyData> = ArrayList()
                for (model in selectedList) {
                    modelList.add(model.data)
                }
                jsonList = Gson().toJson(modelList)
            }
            setResult(RESULT_OK, Intent().putExtra("selectedStoneType", jsonList))
            finish()
        }
        binding.etSearch.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable) {
                // Removing any pending message 1 before sending leaves at most one queued keyword,
                // the latest text.
                val handler = weakReference!!.get()
                if (handler != null) {
                    handler.removeMessages(1)
                    handler.sendMessage(handler.obtainMessage(1, s.toString()))
                }
            }
        })
        // The keyboard action filters at once with the current text; returning true consumes the
        // event.
        binding.etSearch.setOnEditorActionListener { textView, i, keyEvent ->
            filterStone(binding.etSearch.text.toString())
            true
        }
        binding.letterView.setOnLetterClickListener(object : LetterView.OnLetterEventListener {
            override fun onLetterClick(letter: String) {
                // Looks up the section by the character code of the first letter, for example "B"
                // gives 66; -1 means no such section, so nothing scrolls.
                val position = mAdapter.getPositionForSection(letter[0].code)
                if (position != -1 && position < mAdapter.data.size) {
                    manager!!.scrollToPositionWithOffset(position, 0)
                }
            }

            override fun onLetterTouch(letter: String) {
                binding.tvLetter.text = letter
                binding.tvLetter.visibility = View.VISIBLE
            }

            override fun onEventCancel() {
                binding.tvLetter.visibility = View.GONE
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            val limit = if (isSingleChoose) 1 else 5
            // The limit only blocks adding a new item; deselecting is always allowed.
            if (!item.isSelected && selectedList.size == limit) {
                if (isSingleChoose) {
                    toast(R.string.stone_type_limit_1)
                } else {
                    toast(getString(R.string.stone_type_limit, 5))
                }
                return@setOnItemClickListener
            }
            // The flag is flipped before notifySelectedAdapterData, which adds or removes the item
            // depending on its new value.
            item.isSelected = !item.isSelected
            mAdapter.notifyItemChanged(position)
            notifySelectedAdapterData(item)
        }
        mSelectedAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mSelectedAdapter.data[position]
            selectedList.remove(item)
            mSelectedAdapter.setList(selectedList)
            notifyChooseAdapterData(item)
        }
    }

    /**
     * 当选择列表中的某个moxing被移除之后，通知列表是否包含它
     */
    private fun notifyChooseAdapterData(removeItem: SortModel) {
        // Matches by code rather than by object, and resets and redraws every matching row in the
        // main list.
        var i = 0
        while (i < mAdapter.data.size) {
            val item = mAdapter.data[i]
            if (item.data.code == removeItem.data.code) {
                item.isSelected = false
                mAdapter.notifyItemChanged(i)
            }
            i++
        }
    }

    /**
     * 刷新被选择的列表
     */
    private fun notifySelectedAdapterData(item: SortModel) {
        if (item.isSelected) {
            selectedList.add(item)
        } else {
            // Removal relies on SortModel equality to find the entry.
            selectedList.remove(item)
        }
        // Passes the same selectedList each time, so the chip strip shows the current selection in
        // order.
        mSelectedAdapter.setList(selectedList)
    }

    private fun filterStone(keyword: String) {
        mAdapter.filter.filter(keyword)
    }

    fun loadData() {
        // The dialog is dismissed in both the success and the error callback.
        showProgressDialog()
        loadClassifyData()
    }

    private fun loadClassifyData() {
        //按字母分组加载石种分类
        val subscriber: CallBack<List<ClassifyLetterData>> = object : CallBack<List<ClassifyLetterData>>() {
            override fun _onError(errorMsg: String) {
                binding.swipeLayout.isRefreshing = false
                dismissProgressDialog()
                toast(errorMsg)
                // Shows the empty image when only the footer row remains after an error.
                binding.ivEmpty.visibility = if (mAdapter.itemCount == 1) View.VISIBLE else View.GONE
            }

            override fun onNext(classifyData: List<ClassifyLetterData>) {
                dismissProgressDialog()
                binding.swipeLayout.isRefreshing = false
                binding.letterView.setLetters(getLetters(classifyData))
                val sortModels = transformSortModelList(classifyData)
                // The source list backs the filter, and setList shows the unfiltered items.
                mAdapter.setSourceList(sortModels)
                mAdapter.setList(sortModels)
                binding.ivEmpty.visibility = if (mAdapter.itemCount == 1) View.VISIBLE else View.GONE
            }
        }
        addRequest(subscriber)
        val categoryCode = if (TextUtils.isEmpty(selectedItemNo)) "" else selectedItemNo
        HttpUtil.getUtil().getService(HomeService::class.java)
            .getMallCategory(SimpleRequest("type_code", categoryCode).build())
            .flatMap(Transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Flattens the groups into one SortModel per second-level item, tagged with its group letter;
     * for example, A:[x,y] and B:[z] give 3 models in that order. Preselected items are also added
     * to selectedList as a side effect.
     */
    private fun transformSortModelList(classifyData: List<ClassifyLetterData>): List<SortModel> {
        val result: MutableList<SortModel> = ArrayList()
        // 查询已被选择的code列表
        val selectedCodeList: MutableList<String> = ArrayList()
        for (secondClassifyData in originalSelectedList) {
            // Preselected entries with a null code are skipped.
            selectedCodeList.add(secondClassifyData.code ?: continue)
        }
        for (firstClassifyData in classifyData) {
            for (secondClassifyData in firstClassifyData.dataList) {
                val model = SortModel(firstClassifyData.letter, secondClassifyData)
                // A linear search over the preselected codes; a hit marks the model and adds it to
                // the chip strip.
                if (selectedCodeList.indexOf(secondClassifyData.code) != -1) {
                    model.isSelected = true
                    notifySelectedAdapterData(model)
                }
                result.add(model)
            }
        }
        return result
    }

    /**
     * 获得字母栏字母
     */
    private fun getLetters(classifyData: List<ClassifyLetterData>): Array<String?> {
        // One letter per group, in the order the server returned them.
        val letters = arrayOfNulls<String>(classifyData.size)
        run {
            var i = 0
            val size = classifyData.size
            while (i < size) {
                letters[i] = classifyData[i].letter
                i++
            }
        }
        return letters
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The keyboard is hidden after the default back handling.
        hideKeyBord()
    }

    override fun onDestroy() {
        val mainHandler = weakReference?.get()
        // Clears the static field only while it still points at this instance's handler, so
        // another instance's handler is left alone.
        if (mainHandler != null && handler === mainHandler) {
            handler = null
        }
        // Drops queued filter messages so none run after the views are destroyed.
        mainHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        var handler: Handler? = null

        @JvmStatic
        fun start(context: Activity, stoneListJson: String?, isSingleChoose: Boolean) {
            val i = Intent(context, SelectStoneActivity::class.java)
            i.putExtra("data", stoneListJson)
            i.putExtra("isSingleChoose", isSingleChoose)
            context.startActivityForResult(i, REQUEST_CODE_STONE_TYPE)
        }
    }
}
