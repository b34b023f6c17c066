/*
 * Splash screen that gates startup on a privacy dialog and then routes to the guide, company or
 * home screen. On first use, PDialog asks for agreement. Confirming initializes push and customer
 * service, saves the choice with SPUtils and tells the map SDK the user agreed. Cancelling reports
 * refusal to the map SDK and closes the screen. nextPage picks the next activity from stored login
 * state, hands the launch intent to QiYUKfHelper and finishes.
 */
package com.rs.yunstone.controller

import android.content.Intent
import android.os.Bundle
import com.amap.api.maps.MapsInitializer
import com.rs.yunstone.R
import com.rs.yunstone.app.App
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.login.CompanyActivity
import com.rs.yunstone.databinding.ActivityWelcomeBinding
import com.rs.yunstone.helper.PushHelper
import com.rs.yunstone.model.QiYUKfHelper
import com.rs.yunstone.util.AppUtils
import com.rs.yunstone.util.SPUtils
import com.rs.yunstone.window.PDialog
import com.umeng.message.PushAgent

class WelcomeActivity : ViewBindingActivity<ActivityWelcomeBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The welcome drawable is set as the window background right after super.onCreate, so it
        // sits behind the content.
        window.setBackgroundDrawableResource(R.drawable.shape_bg_welcome)
    }

    override fun init() {
        // Users who already saw the dialog skip it and go straight to routing. In this activity,
        // PushHelper.init and QiYUKfHelper.config are called only in the confirm branch.
        if (AppUtils.hasShowPrivacyDialog(mContext)) {
            MapsInitializer.updatePrivacyShow(mContext, true, true)
            MapsInitializer.updatePrivacyAgree(mContext, true)
            PushAgent.getInstance(this).onAppStart()
            nextPage()
        } else {
            // The map SDK is told the privacy text was shown before the user answers. The agree
            // flag then follows whichever button is pressed.
            MapsInitializer.updatePrivacyShow(mContext, true, true)
            val dialog = PDialog(mContext)
            dialog.setOnCancelClickListener {
                MapsInitializer.updatePrivacyAgree(mContext, false)
                finish()
            }
            dialog.setOnConfirmClickListener {
                PushHelper.init(this)
                PushAgent.getInstance(this).onAppStart()
                QiYUKfHelper.config(App.instance)
                SPUtils.put(mContext, "hasShowPrivacyDialog", true)
                MapsInitializer.updatePrivacyAgree(mContext, true)
                nextPage()
            }
            dialog.show()
        }
    }

    private fun nextPage() {
        // The guide takes priority whenever the app has not been used or the version is new,
        // whatever login state is stored.
        if (!AppUtils.hasAppUsed(mContext) || AppUtils.isNewVersion(mContext)) {
            startActivity(Intent(mContext, GuideActivity::class.java))
        } else {
            val verifyKey = SPUtils.get(mContext, "VerifyKey", "") as String
            // state defaults to "0", so with no stored value the user goes home unless isStatus is
            // true.
            val state = SPUtils.get(mContext, "state", "0") as String
            val type = SPUtils.get(mContext, "type", "") as String
            val state_y = SPUtils.get(this, "isStatus", false) as Boolean
            // "1" opens CompanyActivity. "0" opens CompanyActivity with disabled false when
            // isStatus is true, otherwise home with the incoming intent data. Any other state
            // starts nothing.
            if ("1" == state) {
                startActivity(Intent(this, CompanyActivity::class.java).putExtra("loginKey", verifyKey).putExtra("type", type))
            } else {
                if ("0" == state) {
                    if (state_y) {
                        startActivity(Intent(this, CompanyActivity::class.java).putExtra("loginKey", verifyKey).putExtra("type", type).putExtra("disabled", false))
                    } else {
                        // Passing on the launch intent's data lets a link that opened the app
                        // reach the home screen.
                        startActivity(Intent(this, NewHomeActivity::class.java).setData(intent.data)
                                .putExtra("fromWelcomeAc", true))
                    }
                }
            }

        }
        // This runs on every route, including the guide and the case where nothing starts, before
        // finish removes the splash.
        QiYUKfHelper.openKfChatFromNotification(this, intent)
        finish()
    }
}
