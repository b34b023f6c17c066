package com.rs.yunstone.controller

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.View
import com.amap.api.services.core.PoiItem
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityPickLocationBinding
import com.rs.yunstone.fragment.PickLocationFragment
import com.rs.yunstone.fragment.SearchLocationFragment
import com.rs.yunstone.listener.TextWatchImpl
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Hosts a map-picking fragment and a search fragment in one container and swaps them with
 * show/hide. The text of tvAction works as the mode flag: when it equals the search string the
 * screen is in search mode, otherwise it is in confirm mode.
 */
class PickLocationActivity : ViewBindingActivity<ActivityPickLocationBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Activity, latitude: String, longitude: String) {
            val intent = Intent(context, PickLocationActivity::class.java)
            intent.putExtra("latitude", latitude)
            intent.putExtra("longitude", longitude)
            context.startActivityForResult(intent, REQUEST_CODE_LOCATION)
        }
    }

    /**
     * Read only when the search fragment is first created, so a city set after that never reaches
     * the existing fragment.
     */
    private var city: String? = null
    private var pickLocationFragment: PickLocationFragment? = null
    private var searchLocationFragment: SearchLocationFragment? = null

    fun setCity1(city: String?) {
        this.city = city
    }

    fun getCity() : String?{
        return city
    }

    fun setCity(city: String?) {
        this.city = city
    }

    override fun init() {
        val latitude = intent.getStringExtra("latitude")
        val longitude = intent.getStringExtra("longitude")
        // The picker fragment is created only once both location permissions are granted. On
        // denial pickLocationFragment stays null, so tabSearchFragment returns early and
        // confirming returns no result.
        RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe {
            if (it) {
                pickLocationFragment = PickLocationFragment.newInstance(latitude, longitude)
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, pickLocationFragment!!).commitAllowingStateLoss()
            } else {
                toast(R.string.request_location_permission)
            }
        }
        // Listeners are attached at once and do not wait for the permission answer.
        setListener()
    }

    fun setListener() {
        binding.btnTitleLeft.setOnClickListener {
            // In search mode the back button goes back to the picker instead of leaving.
            // searchLocationFragment is non-null there because tabSearchFragment created it.
            if (binding.tvAction.text.toString() == getString(R.string.search)) {
                binding.tvAction.setText(R.string.sure)
                // Clearing the text fires afterTextChanged, which disables btnTitleRight, so the
                // next line must come after it to turn the button back on.
                binding.etSearch.setText("")
                binding.btnTitleRight.isEnabled = true
                binding.btnTitleRightSecond.visibility = View.VISIBLE
                binding.etSearch.visibility = View.GONE
                supportFragmentManager.beginTransaction().show(pickLocationFragment!!).hide(searchLocationFragment!!).commitAllowingStateLoss()
            } else {
                onBackPressed()
            }
        }
        binding.btnTitleRight.setOnClickListener {
            sendLocation()
        }
        binding.btnTitleRightSecond.setOnClickListener {
            tabSearchFragment()
        }
        binding.etSearch.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                // In search mode the search button is enabled only while the query is non-empty.
                binding.btnTitleRight.isEnabled = s!!.isNotEmpty()
            }
        })
    }

    private fun tabSearchFragment() {
        if (pickLocationFragment == null) return
        binding.etSearch.visibility = View.VISIBLE
        binding.btnTitleRightSecond.visibility = View.GONE
        binding.tvAction.setText(R.string.search)
        binding.btnTitleRight.isEnabled = false
        // Created lazily on the first switch and reused afterwards.
        if (searchLocationFragment == null) {
            searchLocationFragment = SearchLocationFragment.newFragment(city)
        }
        // On the first switch the fragment is added to the container; on later switches it is only
        // shown again.
        if (searchLocationFragment!!.isAdded) {
            supportFragmentManager.beginTransaction().show(searchLocationFragment!!).hide(pickLocationFragment!!).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, searchLocationFragment!!).hide(pickLocationFragment!!).commitAllowingStateLoss()
        }
    }

    private fun sendLocation() {
        // In search mode the right button runs the query. Otherwise it returns the location chosen
        // on the map.
        if (binding.tvAction.text.toString() == getString(R.string.search)) {
            searchLocationFragment?.doSearch(binding.etSearch.text.toString())
            binding.btnTitleRight.isEnabled = true
            hideKeyBord()
        } else {
            // With no selection the screen stays open and sets no result.
            val selectedLocation: PoiItem = pickLocationFragment?.selectedLocation ?: return
            // The chosen PoiItem travels under "LOCATION".
            setResult(RESULT_OK, Intent().putExtra("LOCATION", selectedLocation))
            finish()
        }
    }


    /**
     * Handles a chosen search result: it restores confirm mode, as the back button does, then
     * moves the picker's camera to the item. Both fragments and the item must be non-null.
     */
    fun onPoiItemClick(item: PoiItem?) {
        binding.tvAction.setText(R.string.sure)
        binding.etSearch.setText("")
        binding.btnTitleRight.isEnabled = true
        binding.btnTitleRightSecond.visibility = View.VISIBLE
        binding.etSearch.visibility = View.GONE
        supportFragmentManager.beginTransaction().show(pickLocationFragment!!).hide(searchLocationFragment!!).commitAllowingStateLoss()
        pickLocationFragment!!.moveCamera(item!!)
    }
}
