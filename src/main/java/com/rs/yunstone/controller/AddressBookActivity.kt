/*
 * Shows the address book, choosing at start between the contact list fragment and an opening
 * notice, depending on a saved flag. The flag is set to true only after requestPermission gets its
 * permissions, and openBook then swaps in the list. The title bar can switch into a search field,
 * whose text is passed to the list fragment as it changes.
 */
package com.rs.yunstone.controller

import android.Manifest
import android.text.Editable
import android.view.View
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityAddressBookBinding
import com.rs.yunstone.fragment.AddressBookFragment
import com.rs.yunstone.fragment.AddressOpenNoticeFragment
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.util.SPUtils
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 通讯录
 */

class AddressBookActivity : ViewBindingActivity<ActivityAddressBookBinding>() {

    /**
     * This is created in init before setListener, so the search watcher can pass queries to it
     * even while the notice fragment is on screen.
     */
    private lateinit var addressBookFragment: AddressBookFragment

    override fun init() {
        addressBookFragment = AddressBookFragment.newFragment()
        //是否已授予通讯录权限
        //已授予  显示通讯录
        //未授予    显示  开通通讯录窗口
        val showAddressBookRequest = SPUtils.get(mContext, "address_book_hint", false) as Boolean
        // The flag defaults to false when it was never stored, so the first launch shows the
        // notice and keeps the right title button hidden.
        if (showAddressBookRequest) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, addressBookFragment)
                .commitAllowingStateLoss()
            binding!!.btnTitleRight.visibility = View.VISIBLE
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, AddressOpenNoticeFragment.newFragment())
                .commitAllowingStateLoss()
        }
        setListener()
    }

    private fun setListener() {
        // Tapping the label enters search mode. tvCancel below reverses exactly these four
        // visibility changes.
        binding!!.tvLabel.setOnClickListener {
            binding!!.inputLayout.visibility = View.VISIBLE
            binding!!.tvLabel.visibility = View.GONE
            binding!!.btnTitle.visibility = View.GONE
            binding!!.tvCancel.visibility = View.VISIBLE
        }
        binding!!.tvCancel.setOnClickListener {
            binding!!.inputLayout.visibility = View.GONE
            binding!!.tvCancel.visibility = View.GONE
            binding!!.tvLabel.visibility = View.VISIBLE
            binding!!.btnTitle.visibility = View.VISIBLE
        }
        binding!!.btnTitleLeft.setOnClickListener{
            hideKeyBord()
            finish()
        }
        binding!!.ivClear.setOnClickListener{
            binding!!.etTitle.setText("")
        }

        binding!!.etTitle.addTextChangedListener(object :TextWatchImpl(){
            override fun afterTextChanged(s:Editable?) {
                // The clear icon shows only while there is text. Every change re-runs the search,
                // including the empty string set by ivClear.
                binding!!.ivClear.visibility = if (s!!.isNotEmpty()) View.VISIBLE else View.GONE
                addressBookFragment.onSearch(s.toString())
            }
        })
    }

    /**
     * This does the same replacement as the granted branch of init, so the list appears after a
     * runtime grant without restarting the screen.
     */
    private fun openBook() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, addressBookFragment)
            .commitAllowingStateLoss()
        binding!!.btnTitleRight.visibility = View.VISIBLE
    }


    /**
     * The Boolean is true only when every requested permission was granted. In that case the flag
     * is saved first, so later launches go straight to the list.
     */
    fun requestPermission() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_SMS,
            Manifest.permission.READ_PHONE_STATE
        )
            .subscribe{ aBoolean ->
                if (aBoolean) {
                    //申请成功
                    SPUtils.put(mContext, "address_book_hint", true)
                    openBook()
                } else {
                    val message = getString(R.string.please_open_address_book_permission)
                    toast(message)
                }
            }
    }
}
