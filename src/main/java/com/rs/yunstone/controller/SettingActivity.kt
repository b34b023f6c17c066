/*
 * Settings screen where the user toggles personalized recommendations (stored through SPUtils),
 * opens the profile, address, about and feedback screens, rates the app in a store, clears the
 * cache, changes the password and logs out. Callers start it through launch, whose extras control
 * the layout: the logged-in items and the logout row show only when loggedIn is true. Changing the
 * password first checks for a bound phone, then asks the server whether a password already exists
 * before opening the change screen.
 */
package com.rs.yunstone.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivitySettingBinding
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.helper.WebViewHelper
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.util.CacheUtil
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.window.RSAlertDialog

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SettingActivity : ViewBindingActivity<ActivitySettingBinding>() {

    /**
     * Mirrors the stored preference and is true when nothing has been saved yet.
     */
    private var personalizedRecommendation = true

    /**
     * Passed unchanged to the personal-data screen under the key "hasShop".
     */
    private var hasShop = false

    companion object {
        private const val HAS_SHOP = "has_shop"
        private const val LOGGED_IN = "loggedIn"

        /**
         * loggedIn defaults to true here, while init falls back to false when the extra is
         * missing.
         */
        fun launch(context: Context, hasShop: Boolean? = null, loggedIn: Boolean = true) {
            context.startActivity(Intent(context, SettingActivity::class.java)
                .putExtra(HAS_SHOP, hasShop)
                .putExtra(LOGGED_IN, loggedIn))
        }
    }
    override fun init() {
        hasShop = intent.getBooleanExtra(HAS_SHOP, false)
        personalizedRecommendation = SPUtils.get(mContext, "personalizedRecommendation", true) as Boolean
        binding.ivSwitch.setImageResource(if (personalizedRecommendation) R.drawable.icon_switch
        else R.drawable.icon_switch_nor)

        val loggedIn = intent.getBooleanExtra(LOGGED_IN, false)
        binding.llItemForLoggedIn.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.llLogout.visibility = if (loggedIn) View.VISIBLE else View.GONE

        setListener()
    }


    fun setListener() {
        binding.btnTitleLeft.setOnClickListener { finish() }
        binding.ivSwitch.setOnClickListener {
            // Flips the value, saves it, then redraws the icon, so the stored value, the field and
            // the switch image stay in step.
            personalizedRecommendation = !personalizedRecommendation
            SPUtils.put(mContext, "personalizedRecommendation", personalizedRecommendation)
            binding.ivSwitch.setImageResource(if (personalizedRecommendation) R.drawable.icon_switch
            else R.drawable.icon_switch_nor)
        }

        binding.llPersonalData.setOnClickListener {
            startActivity(Intent(mContext, PersonalSettingActivity::class.java)
                    .putExtra("hasShop", hasShop))
        }
        binding.llChooseCountry.setOnClickListener { startActivity(Intent(mContext, AddressManagerActivity::class.java)) }
        binding.llModifyPassword.setOnClickListener {
            // check binding of mobile phone
            if (TextUtils.isEmpty(UserHelper.get().user.phone)) {
                // Without a bound phone the user is sent to the phone verification page instead of
                // the password screen.
                WebViewHelper.newWeb(mContext, "/Content/AppRes/html/phoneVerifica.html")
                return@setOnClickListener
            }
            val subscriber = object : CallBack<String>() {
                override fun _onError(errorMsg: String) {
                    toast(errorMsg)
                }

                // hasSetPass is false exactly when the server returns the string "true"; null or
                // any other value makes it true.
                override fun onNext(user: String?) {
                    // true -> 未设置密码
                    startActivity(Intent(mContext, ModifyPasswordActivity::class.java)
                            .putExtra("hasSetPass", "true" != user))
                }
            }
            // The subscriber is registered with addRequest before the call is subscribed.
            addRequest(subscriber)
            HttpUtil.getUtil().getService(UserService::class.java)
                    .hasSetPassword(SimpleRequest().build())
                    .flatMap(Transformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber)
        }
        binding.llAboutUs.setOnClickListener { startActivity(Intent(mContext, AboutUsActivity::class.java)) }
        binding.llStar.setOnClickListener {
            //给我们打分
            val marketUri = "market://details?id=$packageName"
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(marketUri)
                startActivity(intent)
            } catch (e: Exception) {
                toast(R.string.store_not_found)
            }
        }
        binding.llFeedback.setOnClickListener { startActivity(Intent(mContext, FeedbackActivity::class.java)) }
        binding.llClearCache.setOnClickListener {
            // The cache is cleared only after the user confirms, with mContext cast to Activity
            // for CacheUtil.
            RSAlertDialog.Builder(mContext).title(R.string.hint).content("是否清空缓存数据？")
                    .positiveText(R.string.yes).onPositive { dialog ->
                        CacheUtil.clear(mContext as Activity?)
                    }.negativeText(R.string.no).show()

        }
        binding.llLogout.setOnClickListener {
            // Logout also requires confirmation and is carried out by UserHelper.logoutFromHtml.
            RSAlertDialog.Builder(mContext).title(R.string.hint).
            content("确定要退出登录？").positiveText(R.string.yes).
            onPositive { dialog -> UserHelper.logoutFromHtml() }.negativeText(R.string.no).show()
        }
    }
}
