/*
 * Handles an incoming URI intent by opening everything after its scheme through
 * WebViewHelper.newWeb, then closes itself at once.
 */
package com.rs.yunstone.controller

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rs.yunstone.helper.WebViewHelper

class PayWakeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        val url = data.toString().replace(data!!.scheme + "://", "")
        WebViewHelper.newWeb(this, url)
        finish()
    }

}
