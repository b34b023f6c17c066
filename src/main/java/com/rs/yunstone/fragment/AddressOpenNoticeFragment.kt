/*
 * Notice screen whose button asks the host activity to request the address-book permission. It
 * casts its host to AddressBookActivity, so it is meant to be attached only to that activity.
 */
package com.rs.yunstone.fragment

import com.rs.yunstone.controller.AddressBookActivity
import com.rs.yunstone.databinding.FragmentAddressOpenNoticeBinding
import com.rs.yunstone.tpl.ViewBindingFragment

class AddressOpenNoticeFragment : ViewBindingFragment<FragmentAddressOpenNoticeBinding>() {

    override fun init() {
        binding.tvOpenAddressBook.setOnClickListener {
            val lifecycleActivity = lifecycleActivity as AddressBookActivity
            lifecycleActivity.requestPermission()
        }
    }

    companion object {
        @JvmStatic
        fun newFragment(): AddressOpenNoticeFragment {
            return AddressOpenNoticeFragment()
        }
    }
}
