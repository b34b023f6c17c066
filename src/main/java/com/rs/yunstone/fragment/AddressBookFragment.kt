package com.rs.yunstone.fragment

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import androidx.recyclerview.widget.LinearLayoutManager
import com.rs.yunstone.adapters.ContactAdapter
import com.rs.yunstone.databinding.FragmentAddressBookBinding
import com.rs.yunstone.model.UserFromAddressBook
import com.rs.yunstone.tpl.ViewBindingFragment
import com.rs.yunstone.viewholders.ContactViewHolder
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The phone's contacts, ordered by the first letter of their pinyin. Tapping a contact returns it
 * to the page that opened the address book (RESULT_OK, "data"); its status button invites it by
 * SMS.
 */
class AddressBookFragment : ViewBindingFragment<FragmentAddressBookBinding>() {

    private var contacts: List<ContactInfo> = emptyList()
    private var keyword = ""
    private var adapter: ContactAdapter? = null

    override fun init() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = object : ContactAdapter(mContext, null) {
            override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val user = getItem(position).user
                holder.itemView.setOnClickListener {
                    lifecycleActivity?.run {
                        setResult(Activity.RESULT_OK, Intent().putExtra("data", user))
                        finish()
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        val resolver = mContext.contentResolver
        Observable.fromCallable { readContacts(resolver) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                contacts = list
                showContacts()
            }, { it.printStackTrace() })
    }

    /**
     * Filters by name, full pinyin or pinyin initials. It may come before the list is shown; the
     * keyword is then applied once the contacts are read.
     */
    fun onSearch(keyword: String) {
        this.keyword = keyword
        showContacts()
    }

    private fun showContacts() {
        adapter?.setData(contacts.filter { keyword.isEmpty() || it.user.match(keyword) })
    }

    private fun readContacts(resolver: ContentResolver): List<ContactInfo> {
        val list = ArrayList<ContactInfo>()
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val phone = cursor.getString(2)?.replace(" ", "")
                if (phone.isNullOrEmpty()) continue
                val name = cursor.getString(1)
                val contactUri =
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0))
                val head = ContactsContract.Contacts.openContactPhotoInputStream(resolver, contactUri)
                    ?.use { BitmapFactory.decodeStream(it) }
                // A contact saved without a name is listed under its number.
                list.add(ContactInfo(if (name.isNullOrEmpty()) phone else name, phone, head))
            }
        }
        list.sortBy { it.user }
        return list
    }

    class ContactInfo(val contactName: String, val contactPhone: String, val contactHead: Bitmap?) {
        /**
         * The same contact in the form the opening page receives; it also carries the pinyin used
         * for ordering and search.
         */
        val user = UserFromAddressBook().apply {
            addressBookName = contactName
            phoneNumber = contactPhone
            init()
        }
    }

    companion object {
        @JvmStatic
        fun newFragment(): AddressBookFragment {
            return AddressBookFragment()
        }
    }
}
