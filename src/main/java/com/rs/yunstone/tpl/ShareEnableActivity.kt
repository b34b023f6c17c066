/*
 * Base activity that adds sharing and an address-book picker to a view-binding screen. The QQ and
 * QZone share methods build a Bundle from a ShareInfo, create the Tencent instance on first use,
 * and pass this activity as the IUiListener. WeChat sharing is handed to ShareUtil with this
 * activity as context holder. A progress dialog is shown before a QQ share and dismissed when a
 * result arrives in onActivityResult or when the activity resumes. Subclasses receive a picked
 * contact by overriding onAddressBookUserGet.
 */
package com.rs.yunstone.tpl

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.AddressBookActivity
import com.rs.yunstone.model.ShareInfo
import com.rs.yunstone.model.UserFromAddressBook
import com.rs.yunstone.util.ShareUtil
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

abstract class ShareEnableActivity<VB : ViewBinding> : ViewBindingActivity<VB>(), IUiListener {
    private var mTencent: Tencent? = null

    companion object {
        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
    }

    var locationRequestJs: String? = null

    /**
     * Registered as a property initializer, since the result API needs registration before the
     * activity starts; on RESULT_OK the intent must carry a UserFromAddressBook under "data", or
     * the !! calls throw.
     */
    private val openAddressBook =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val userFromAddressBook = it.data!!.getParcelableExtra<UserFromAddressBook>("data")!!
                onAddressBookUserGet(userFromAddressBook)
            }
        }

    fun openAddressBook() {
        openAddressBook.launch(
            Intent(
                mContext,
                AddressBookActivity::class.java
            )
        )
    }

    protected open fun onAddressBookUserGet(user: UserFromAddressBook?) {

    }

    fun shareToQQFriend(shareInfo: ShareInfo) {
        showProgressDialog(R.string.open_qq)
        // Created once and reused by both share methods; onActivityResult only forwards results
        // after this exists.
        if (mTencent == null) {
            mTencent = Tencent.createInstance(QQ_APP_ID, applicationContext)
        }
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", shareInfo.title)
        params.putString("summary", shareInfo.summary)
        // Prefers the external URL; an empty or null externalContentUrl falls back to contentUrl.
        params.putString(
            "targetUrl",
            if (TextUtils.isEmpty(shareInfo.externalContentUrl)) shareInfo.contentUrl else shareInfo.externalContentUrl
        )
        params.putString("imageUrl", shareInfo.coverUrl)
        // A cover URL wins; only when it is empty is the first of imageUrls used, and an empty
        // list leaves the cover value in place.
        if (TextUtils.isEmpty(shareInfo.coverUrl) && shareInfo.imageUrls.size > 0) {
            params.putString("imageUrl", shareInfo.imageUrls[0])
        }
        mTencent!!.shareToQQ(this, params, this)
    }

    fun shareToQZone(shareInfo: ShareInfo) {
        showProgressDialog(R.string.open_qq)
        if (mTencent == null) {
            mTencent = Tencent.createInstance(QQ_APP_ID, applicationContext)
        }

        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", shareInfo.title)
        params.putString("summary", shareInfo.summary)
        params.putString(
            "targetUrl",
            if (TextUtils.isEmpty(shareInfo.externalContentUrl)) shareInfo.contentUrl else shareInfo.externalContentUrl
        )
        // QZone takes a list of image URLs under imageUrl instead of one string; a null imageUrls
        // gives an empty list.
        val imageUrls = ArrayList<String>()
        if (shareInfo.imageUrls != null) {
            imageUrls.addAll(
                shareInfo.imageUrls
            )
        }
        params.putStringArrayList("imageUrl", imageUrls)

        mTencent!!.shareToQzone(this, params, this)
    }


    protected fun shareToWx(shareInfo: ShareInfo?, sendTo: Int) {
        ShareUtil.shareToWx(mContext, shareInfo, this, sendTo)
    }

    protected fun sharePhotoToWx(bitmap: Bitmap?, sendTo: Int) {
        ShareUtil.shareToWx(mContext, bitmap, this, sendTo)
    }

    /**
     * Dismisses the dialog shown by the QQ shares and, once a Tencent instance exists, lets the
     * SDK route the result to this activity's IUiListener callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dismissProgressDialog()
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
    }

    /**
     * The share callbacks do nothing here; subclasses can override them to react to cancel,
     * success or error.
     */
    override fun onCancel() {
    }

    override fun onComplete(o: Any) {
    }

    override fun onError(uiError: UiError) {
    }

    /**
     * Also closes the progress dialog when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        dismissProgressDialog()
    }

    /**
     * No-op hook that subclasses override to receive an upload URL and a JS callback string.
     */
    open fun setUploadUrlAndCallback(uploadUrl: String?, jsCallback: String?) {
    }
}
