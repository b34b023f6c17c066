/*
 * Base fragment whose lifecycle hooks register it with EventBus and FragmentStack when created and
 * undo both when destroyed, also unsubscribing every Rx subscriber it tracks. lazyLoad runs on the
 * first onResume after each view is created, because onDestroyView clears the flag. Progress
 * dialogs, login, chat, map and keyboard calls go to the host activity, which is cast to
 * IProgressView, ViewBindingActivity or BaseActivity. onBackPressed lets image viewers, action
 * sheets and floating cases close first, and records in superHasConsume whether one of them took
 * the event.
 */
package com.rs.yunstone.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rs.yunstone.R
import com.rs.yunstone.controller.ActionSheet
import com.rs.yunstone.fragment.FloatingCaseFragment
import com.rs.yunstone.helper.FragmentStack
import com.rs.yunstone.model.WindowParams
import com.rs.yunstone.util.SystemBarTintManager
import com.rs.yunstone.webkit.ILocationListener
import linwg.ImageBrowser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import rx.Subscriber

/**
 * fragment基类
 */
open class BaseFragment : Fragment() {
    /**
     * Subscribers added through addRequest; cancelRequest unsubscribes each of them in onDestroy,
     * so requests that are still running stop delivering results to a dead fragment.
     */
    var requestList: MutableList<Subscriber<*>> = ArrayList()
    @JvmField
    protected var specialSubscriber: Subscriber<*>? = null

    /**
     * superHasConsume 父类是否拦截了事件
     */
    @JvmField var superHasConsume = false

    /**
     * Set in onAttach; because it is lateinit, reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: FragmentActivity

    /**
     * parameter 持有该fragment的上级
     */
    var from: BaseFragment? = null

    /**
     * mHaveLoadData 首次load数据
     */
    var mHaveLoadData = false

    val lifecycleActivity: FragmentActivity?
        get() = activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as FragmentActivity
    }

    override fun onResume() {
        super.onResume()
        // Later resumes of the same view skip this. Once onDestroyView resets the flag, a
        // recreated view (for example after returning from the back stack) loads again.
        if (!mHaveLoadData) {
            mHaveLoadData = true
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mHaveLoadData = false
    }

    protected open fun lazyLoad() {}


    open fun preResume() {

    }

    protected fun initTitleBar(titleBar: View?) {
        if (titleBar != null) {
            var statusBarHeight = 0
            // On API 30 and up the top inset covers both the status bar and any display cutout,
            // and it is read whether or not the bar is visible. Older versions ask
            // SystemBarTintManager instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val instance =
                    mContext.getSystemService(FragmentActivity.WINDOW_SERVICE) as WindowManager
                val metrics: WindowMetrics = instance.getCurrentWindowMetrics()
                val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.statusBars() or WindowInsets.Type.displayCutout()
                )
                statusBarHeight = insets.top
            } else {
                statusBarHeight =
                    SystemBarTintManager(mContext as Activity).getConfig().getStatusBarHeight()
            }

            val titleBarHeight = resources.getDimensionPixelSize(R.dimen.title_bar_height)


            val layoutParams: ViewGroup.LayoutParams = titleBar.getLayoutParams()
            // The bar grows to cover the status bar area, for example 144 px of title plus 72 px
            // of status bar gives 216 px, so its content sits below the status bar.
            layoutParams.height = titleBarHeight + statusBarHeight
            titleBar.requestLayout()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance is not recreated on configuration changes, so onCreate and onDestroy
        // do not run then, and the stack and EventBus entries stay in place.
        retainInstance = true
        // EventBus register throws EventBusException for a class with no @Subscribe methods;
        // ignoring it lets fragments without handlers be created normally.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: EventBusException) {
        }
        // Paired with pull in onDestroy; web fragments are also kept in FragmentStack's separate
        // add/remove list.
        FragmentStack.get().push(this)
        if (this is IWebFragment) {
            FragmentStack.get().add(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // specialSubscriber is tracked apart from requestList, so it is cancelled on its own here.
        specialSubscriber?.unsubscribe()
        cancelRequest()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        FragmentStack.get().pull(this)
        if (this is IWebFragment) {
            FragmentStack.get().remove(this)
        }
    }

    open fun showProgressDialog() {
        // The host is either base screen; both show the progress dialog as IProgressView.
        val mContext: IProgressView = mContext as IProgressView
        mContext.showProgressDialog()
    }

    open fun showProgressDialog(hint: String?) {
        val mContext: IProgressView = mContext as IProgressView
        mContext.showProgressDialog(hint!!)
    }

    open fun dismissProgressDialog() {
        val mContext: IProgressView = mContext as IProgressView
        mContext.dismissProgressDialog()
    }

    fun addRequest(request: Subscriber<*>) {
        requestList.add(request)
    }

    private fun cancelRequest() {
        if (requestList.size - 1 >= 0) {
            for (i in 0 until requestList.size) {
                val rq = requestList[i]
                rq.unsubscribe()
            }
        }
    }

    fun toast(content: String?) {
        // Null or empty text shows nothing. Both toast methods post to the UI thread, so they can
        // be called from background threads.
        if (TextUtils.isEmpty(content)) {
            return
        }
        mContext.runOnUiThread { Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show() }
    }

    fun toast(resId: Int) {
        mContext.runOnUiThread { Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show() }
    }

    protected fun openLoginPage() {
        // If the host is neither activity type, the safe cast yields null and the call does
        // nothing.
        if (mContext is ViewBindingActivity<*>) {
            (mContext as? ViewBindingActivity<*>)?.openLoginPage()
        } else (mContext as? BaseActivity)?.openLoginPage()
    }

    fun openChatWindow(chatTo: String?, chatTitle: String?) {
        if (mContext is ViewBindingActivity<*>) {
            (mContext as? ViewBindingActivity<*>)?.openChatWindow(chatTo, chatTitle)
        } else (mContext as? BaseActivity)?.openChatWindow(chatTo, chatTitle)
    }

    /**
     * 显示地图组件
     *
     * @param lng      经度
     * @param lat      纬度
     * @param listener 地图一些操作回调
     */
    fun positionMap(lng: String?, lat: String?, listener: ILocationListener?) {
        // Uses the current activity rather than mContext; a host that is not a BaseActivity gets
        // the ViewBindingActivity overload, with false as its extra third argument.
        val host = lifecycleActivity
        if (host is BaseActivity) host.positionMap(lng, lat, listener)
        else (host as ViewBindingActivity<*>).positionMap(lng, lat, false, listener)
    }

    //--------------------------action----------------------

    fun hideKeyBord() {
        if (mContext is ViewBindingActivity<*>) {
            (mContext as? ViewBindingActivity<*>)?.hideKeyBord()
        } else (mContext as? BaseActivity)?.hideKeyBord()
    }

    /**
     * 点击返回按钮
     */
    open fun onBackPressed() {
        // Reset first so a subclass that calls super and then reads the flag sees only this press.
        // The first overlay that handles the press wins, and the checks after it are skipped.
        superHasConsume = false
        hideKeyBord()

        //处理查看大图
        if (ImageBrowser.onBackPressed(mContext)) {
            superHasConsume = true
            return
        }
        if (ActionSheet.onBackPressed(mContext)) {
            superHasConsume = true
            return
        }
        if (FloatingCaseFragment.onBackPressed(mContext)) {
            superHasConsume = true
            return
        }
    }

    protected fun startWebActivity(params: WindowParams?) {
        // The params travel under MultiWebActivity.PARAMS, the key that MultiWebActivity reads in
        // generateNativeFragment.
        startActivity(
            Intent(mContext, MultiWebActivity::class.java)
                .putExtra(MultiWebActivity.PARAMS, params)
        )
    }
}
