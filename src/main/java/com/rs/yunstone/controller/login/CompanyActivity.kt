/*
 * Shows a notice that an account, or the shop it manages, has been stopped, and offers two ways
 * on: verify the phone again, or log out to the login screen. init reads the intent extras to
 * choose which notice block is visible, wires the two buttons, requests the stopped-platform info
 * and stores a true "isStatus" flag in preferences. The response fills both notice blocks and is
 * kept in myDisabledInfo1, which the reuse button needs. An ExitEvent delivered on the main thread
 * closes the screen, while the back key is ignored.
 */
package com.rs.yunstone.controller.login

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.rs.yunstone.app.App
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.LoginActivity
import com.rs.yunstone.controller.login.imagecode.ImageVerifyActivity
import com.rs.yunstone.databinding.ActivityCompanyBinding
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.Events
import com.rs.yunstone.model.MyDisabledInfo
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.util.Util
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CompanyActivity : ViewBindingActivity<ActivityCompanyBinding>() {
    private var myDisabledInfo1: MyDisabledInfo? = null
    private var disabled = false
    /** "shop" or "user": which notice is shown */
    private var type: String? = null

    /**
     * A non-empty "type" decides the visible block: "shop" shows llOffice, "user" shows llUser,
     * and any other value leaves both as the layout defines them. With no type, the "disabled"
     * extra picks the block instead: true shows llOffice, false shows llUser.
     */
    override fun init() {
        loginKey = intent.getStringExtra("loginKey")
        type = intent.getStringExtra("type")
        disabled = intent.getBooleanExtra("disabled", false)
        if (!TextUtils.isEmpty(type)) {
            if ((type == "shop")) {
                binding.llOffice.visibility = View.VISIBLE
                binding.llUser.visibility = View.GONE
            } else if ((type == "user")) {
                binding.llOffice.visibility = View.GONE
                binding.llUser.visibility = View.VISIBLE
            }
        } else {
            if (disabled) {
                binding.llOffice.visibility = View.VISIBLE
                binding.llUser.visibility = View.GONE
            } else {
                binding.llOffice.visibility = View.GONE
                binding.llUser.visibility = View.VISIBLE
            }
        }
        setListener()
        getDisabledPlatform()
        SPUtils.put(App.mContext, "isStatus", true)
    }

    /**
     * Shows a progress dialog, then requests the stopped-platform info with a request built from
     * no pairs. The work runs on the IO scheduler and results arrive on the main thread, where
     * each callback dismisses the dialog.
     */
    private fun getDisabledPlatform() {
        showProgressDialog()
        val s: Subscriber<MyDisabledInfo?> = object : CallBack<MyDisabledInfo?>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(myDisabledInfo: MyDisabledInfo?) {
                dismissProgressDialog()
                myDisabledInfo1 = myDisabledInfo
                val phone = Util.number(myDisabledInfo?.phone)
                val content = "1." + "您的账号" + phone + "已停用"
                val content2 = "3." + "您的账号" + phone + "在一以下平台可以继续使用："
                binding.tvContentUser1.text = content
                binding.tvContentUser3.text = content2
                // The user block's platform line is hidden when platForms is null or empty.
                // Otherwise it shows the list joined by Util.listToString.
                if (myDisabledInfo?.platForms == null || myDisabledInfo.platForms.isEmpty()) {
                    binding.tvContentUser4.visibility = View.GONE
                } else {
                    binding.tvContentUser4.visibility = View.VISIBLE
                    val platForms = Util.listToString(myDisabledInfo.platForms)
                    binding.tvContentUser4.text = platForms
                }
                val s = "1. 您管理的店铺【" + myDisabledInfo?.officeName + "】已停用"
                binding.tvContent.text = s
                if (myDisabledInfo?.platForms != null && !myDisabledInfo.platForms.isEmpty()) {
                    binding.tvContent3.visibility = View.VISIBLE
                    val platForms = Util.listToString2(myDisabledInfo.platForms)
                    // When the joined list is non-empty, a line break separates the heading from
                    // it. An empty string leaves just the heading.
                    val s2: String? = if (!TextUtils.isEmpty(platForms)) {
                        (
                                """3. 您的企业在以下平台中仍在继续使用："""
                                        + """
""" + platForms
                                )
                    } else {
                        (
                                """3. 您的企业在以下平台中仍在继续使用："""
                                        + platForms
                                )
                    }
                    // Offset 20 is the heading's length: "3. " is 3 characters and the Chinese
                    // text after it is 17. The red color therefore starts right after the heading
                    // and runs to the current end, covering the line break and the platform names.
                    val spannableString = SpannableStringBuilder(s2)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FFF85457")),
                        20,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This is appended after setSpan with SPAN_EXCLUSIVE_EXCLUSIVE, so the closing
                    // sentence stays uncolored. Its leading line break is added only when a
                    // platform list precedes it.
                    if (!TextUtils.isEmpty(platForms)) {
                        spannableString.append("\n当您在示例所有在用产品，注销/停用企业均成功后，示例用户中心会将您的企业彻底移除并注销。")
                    } else {
                        spannableString.append("当您在示例所有在用产品，注销/停用企业均成功后，示例用户中心会将您的企业彻底移除并注销。")
                    }
                    binding.tvContent3.text = spannableString
                } else {
                    binding.tvContent3.visibility = View.GONE
                }
            }
        }
        addRequest(s)
        HttpUtil.getUtil().getService(UserService::class.java)
            .GetDisabledPlatform(SimpleRequest().build())
            .flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(s)
    }

    /**
     * Read from the intent in init and forwarded unchanged to ImageVerifyActivity.
     */
    private var loginKey: String? = null

    /**
     * Any ExitEvent received here, including a null one, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(exitEvent: Events.ExitEvent?) {
        finish()
    }

    fun setListener() {
        // Opens ImageVerifyActivity with the stopped phone number, isType true, and the disabled
        // flag and loginKey read in init.
        binding.tvReuse.setOnClickListener {
            val intent = Intent(
                mContext
                , ImageVerifyActivity::class.java
            )
            // myDisabledInfo1 is set only by a successful response. Before that, or after an
            // error, it is null and the tap does nothing.
            val info = myDisabledInfo1 ?: return@setOnClickListener
            startActivity(
                intent.putExtra("mobile", info.phone)
                    .putExtra("isType", true)
                    .putExtra("disabled", disabled)
                    .putExtra("loginKey", loginKey)
            )
        }
        binding.tvLogin.setOnClickListener {
            // Resets the "isStatus" flag set in init, sets "state" to "0", empties "type" and logs
            // out. It then opens the login screen and finishes, so this notice does not stay
            // underneath.
            SPUtils.put(App.mContext,"isStatus",false)
            SPUtils.put(App.mContext, "state", "0")
            SPUtils.put(App.mContext,"type","")
            UserHelper.logoutFromHtml()
            startActivity(
                Intent(
                    mContext
                    , LoginActivity::class.java
                )
            )
            finish()
        }
    }

    /**
     * Left empty so the back key does not close the notice.
     */
    override fun onBackPressed() {

    }

}
