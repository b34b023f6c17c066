/*
 * Drop-down popup that shows a three-column grid of filter options and switches between a color
 * list (index 0) and a type list (any other index). setData builds both lists, each starting with
 * an "all" entry. showPopupWindow or changeData then picks one list, loads it into the adapter and
 * resizes the popup. Tapping a grid cell reports that item's code, name and the current index to
 * the registered listener, then dismisses. Show and dismiss slide the content vertically, and an
 * outside touch ending in ACTION_UP can be handed to a delegate.
 */
package com.rs.yunstone.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import com.rs.yunstone.R
import com.rs.yunstone.adapters.StoneFilterAdapter
import com.rs.yunstone.databinding.LayoutStoneFilterBinding
import com.rs.yunstone.model.StoneFilterWrapData
import com.rs.yunstone.util.Logger
import com.rs.yunstone.util.SpaceItemDecoration
import com.rs.yunstone.util.getDp
import razerdp.basepopup.BasePopupWindow

class StoneFilterPopWindow(context: Context) : BasePopupWindow(context) {

    // Renamed getter avoids clashing with BasePopupWindow.getContext()
    @get:JvmName("getContext_2")
    var context: Context
    private lateinit var binding: LayoutStoneFilterBinding
    private lateinit var stoneFilterWrapData: StoneFilterWrapData
    private val colorList:MutableList<StoneFilterWrapData.Item> = mutableListOf()
    private val typeList:MutableList<StoneFilterWrapData.Item> = mutableListOf()

    private lateinit var adapter: StoneFilterAdapter

    private var codeSelectedListener: CodeSelectedListener? = null

    private var delegateOutSideTouch: DelegateOutSideTouch? = null

    /**
     * Stays -1 until a list is shown; afterwards 0 means the color list and any other value means
     * the type list.
     */
    private var selectedIndex = -1

    init {
        this.context = context
        initPop()
    }

    private fun initPop(){
        val layoutInflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutStoneFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rv.layoutManager = GridLayoutManager(context, 3)
        binding.rv.addItemDecoration(SpaceItemDecoration(getDp(11).toInt(),3, false))
        adapter = StoneFilterAdapter()
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = if(selectedIndex == 0) colorList[position] else typeList[position]
            codeSelectedListener?.onCodeSelected(item.code, item.name, selectedIndex)
            dismiss()
        }
    }

    override fun onCreateShowAnimator(): Animator {
        return createAnimator(true)
    }

    override fun onCreateDismissAnimator(): Animator {
        return createAnimator(false)
    }

    override fun onOutSideTouch(event: MotionEvent, touchInBackground: Boolean, isPressed: Boolean): Boolean {
        Logger.debug("响应外部点击 isPressed:$isPressed action:"+ event.action)
        // Only ACTION_UP goes to the delegate, and its result is returned; other actions, or a
        // missing delegate, fall through to the base behavior.
        if(delegateOutSideTouch != null && event.action == MotionEvent.ACTION_UP){
            return delegateOutSideTouch!!.onOutSideTouch(event, touchInBackground, isPressed)
        }
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }

    fun setData(stoneFilterWrapData: StoneFilterWrapData){
        this.stoneFilterWrapData = stoneFilterWrapData
        // Clearing first stops repeated setData calls from piling up duplicate "all" entries and
        // stale items.
        colorList.clear()
        typeList.clear()
        convertDataForUsage()
    }

    private fun convertDataForUsage(){
        // Each list starts with a generic "all" entry that shares one image, so real items begin
        // at grid position 1.
        colorList.add(StoneFilterWrapData.Item("全部", R.drawable.stone_image_all))
        for (colorData in stoneFilterWrapData.colorDatas) {
            colorList.add(colorData)
        }

        typeList.add(StoneFilterWrapData.Item("全部", R.drawable.stone_image_all))
        for (typeData in stoneFilterWrapData.typeDatas) {
            // Type items get their image from their code and are changed in place; color items
            // keep the image they arrived with.
            typeData.imageRes = getItemImageRes(typeData)
            typeList.add(typeData)
        }
    }

    /**
     * Any code not listed, including null, maps to the "other" image.
     */
    private fun getItemImageRes(typeData: StoneFilterWrapData.Item) = when(typeData.code){
            "DALISHI" -> R.drawable.stone_image_dalishi
            "SHASHI" -> R.drawable.stone_image_shashi
            "SHAYAN" -> R.drawable.stone_image_shayan
            "SHESHI" -> R.drawable.stone_image_sheshi
            "DONGSHI" -> R.drawable.stone_image_dongshi
            "YANBAN" -> R.drawable.stone_image_yanban
            "YINXIANGDALISHI" -> R.drawable.stone_image_yx_dalishi
            "YUSHI" -> R.drawable.stone_image_yushi
            "RENZAOSHI" -> R.drawable.stone_image_rzs
            "JINGGONGDALISHI" -> R.drawable.stone_image_jg_dalishi
            "HUAGANGYAN" -> R.drawable.stone_image_huagangyan
            else -> R.drawable.stone_image_other
    }

    fun setOnCodeSelectedListener(l: CodeSelectedListener){
        codeSelectedListener = l
    }

    fun setDelegateOutSideTouch(de: DelegateOutSideTouch){
        delegateOutSideTouch = de
    }

    fun showPopupWindow(anchorView: View, index: Int){
        // The content view already exists because init builds it, so the list can be filled after
        // the popup is shown.
        super.showPopupWindow(anchorView)
        setDataByIndex(index)
    }

    fun changeData(index: Int){
        // Asking for the list that is already open closes the popup instead of reloading it, so
        // the same tab acts as a toggle.
        if(selectedIndex == index){
            dismiss()
            return
        }
        setDataByIndex(index)
    }

    private fun setDataByIndex(index: Int){
        selectedIndex = index
        val list = if(index == 0) colorList else typeList
        adapter.setList(list)
        setPopupLayoutParams()
    }

    private fun setPopupLayoutParams(){
        val listSize = adapter.data.size
        binding.root.layoutParams= binding.root.layoutParams.also {
            // More than 12 items (over four rows of three) fixes the height at 360dp; for example,
            // 13 items gives 360dp, while 12 items use the RecyclerView's own layout height.
            it.height = if(listSize > 12) getDp(360).toInt() else binding.rv.layoutParams.height
        }
    }

    private fun createAnimator(isShow: Boolean):Animator{
        // Show animates translationY from -0.75 × popup height to 0, and dismiss runs the reverse;
        // with a 400px height, show moves from -300 to 0 over 200ms.
        val animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, if (isShow)(-0.75f * this.getHeight()) else 0.0f, if (!isShow)(-0.75f * this.getHeight()) else 0.0f )
        animator.duration = 200L
        animator.interpolator = LinearInterpolator()
        return animator
    }

    interface CodeSelectedListener{
        fun onCodeSelected(code: String?, name: String, selectedIndex: Int)
    }

    interface DelegateOutSideTouch{
        fun onOutSideTouch(event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean): Boolean
    }
}
