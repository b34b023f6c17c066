/*
 * Serves a fixed list of fragments to a ViewPager by position, and can empty the fragment
 * manager's internal added and active tables through reflection.
 */
package com.rs.yunstone.adapters

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

class HomePageFragmentAdapter(
    private var fm: FragmentManager,
    var fragmentList: List<Fragment>
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment = fragmentList[position]

    fun clear(mViewPager: ViewPager) {
        if (mViewPager.adapter != null) {
            // getDeclaredField searches only the exact runtime class of fm, so a field declared on
            // a superclass is not found and ends up in the catch below.
            val threadClass: Class<*> = fm.javaClass
            try {
                // 移除所有的Fragment
                val mAdded = threadClass.getDeclaredField("mAdded")
                mAdded.isAccessible = true
                val mAddedObject: Any? = mAdded[fm]
                (mAddedObject as ArrayList<*>).clear()
                // 清空活动的Fragment表
                val mActive = threadClass.getDeclaredField("mActive")
                mActive.isAccessible = true
                val mActiveObject: Any? = mActive[fm]
                (mActiveObject as SparseArray<*>).clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
