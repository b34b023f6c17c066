/*
 * Edits an existing delivery address, or creates a new one when no AddressInfo arrives in the
 * intent extra "data". initUI copies the record into the form and into the six region fields. The
 * area picker then overwrites those fields. save validates the form, sends everything as one
 * save-or-update request, and on success posts an address-change event and closes the screen.
 */
package com.rs.yunstone.controller

import android.text.Editable
import android.text.TextUtils
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityAddressInfoBinding
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.model.AddressInfo
import com.rs.yunstone.model.Events
import com.rs.yunstone.util.InputUtil
import kotlin.text.Regex
import org.greenrobot.eventbus.EventBus
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddressInfoActivity : ViewBindingActivity<ActivityAddressInfoBinding>() {

    /**
     * Null means a new address. When it is set, save also sends its id and rec.
     */
    private var addressInfo: AddressInfo? = null
    /**
     * The region codes and names stay empty for a new address. An empty province code blocks
     * saving, and an empty area code means only two region levels.
     */
    private var mProvinceCode: String = ""
    private var mCityCode: String = ""
    private var mAreaCode: String = ""
    private var mProvinceName: String = ""
    private var mCityName: String = ""
    private var mAreaName: String = ""

    override fun init() {
        initUI()
        setListener()
    }

    private fun initUI() {
        addressInfo = intent.getParcelableExtra("data")
        binding!!.tvTitle.text = if (addressInfo != null) "编辑地址" else "新增地址"
        if (addressInfo != null) {
            binding!!.etReceiver.setText(addressInfo!!.contactName)
            binding!!.etReceiver.setSelection(binding!!.etReceiver.length())
            binding!!.etPhoneNumber.setText(addressInfo!!.mobilePhone)
            binding!!.etTag.setText(addressInfo!!.addressTag)
            // For example, province A, city B and an empty area name give "A,B". The area is
            // appended only when present.
            val area = (addressInfo!!.provinceName + ","
                    + addressInfo!!.cityName
                    + if (TextUtils.isEmpty(addressInfo!!.areaName)) "" else "," + addressInfo!!.areaName)
            binding!!.tvArea.text =area
            binding!!.etAddressDetail.setText(addressInfo!!.addressDetail)
            binding!!.cbDefault.isChecked = "default" == addressInfo!!.status
            mProvinceCode = addressInfo!!.provinceCode
            mCityCode = addressInfo!!.cityCode
            mAreaCode = addressInfo!!.areaCode
            mProvinceName = addressInfo!!.provinceName
            mCityName = addressInfo!!.cityName
            mAreaName = addressInfo!!.areaName
        }
    }

    fun setListener() {
        binding!!.etReceiver.addTextChangedListener(object :TextWatchImpl(){
            override fun afterTextChanged(s: Editable?) {
                // After every edit, each of the three text fields passes its content through
                // InputUtil.limit with a single-space argument.
                InputUtil.limit(s, " ")
            }
        })

        binding!!.etAddressDetail.addTextChangedListener(object :TextWatchImpl(){
            override fun afterTextChanged(s: Editable?) {
                InputUtil.limit(s, " ")
            }
        })

        binding!!.etTag.addTextChangedListener(object :TextWatchImpl(){
            override fun afterTextChanged(s: Editable?) {
                InputUtil.limit(s, " ")
            }
        })

        binding!!.btnTitleLeft.setOnClickListener{
            hideKeyBord()
            finish()
        }
        binding!!.tvArea.setOnClickListener {
            hideKeyBord()
            // The picker is seeded with the current three codes. Its callback replaces all six
            // region fields together.
            showWheelWindow(
                "156",
                0,
                "/apis/baseData/getAreaList",
                "",
                mProvinceCode,
                mCityCode,
                mAreaCode
            ) { v, provinceCode, provinceName, cityCode, cityName, areaCode, areaName ->
                mProvinceCode = provinceCode
                mCityCode = cityCode
                mAreaCode = areaCode
                mProvinceName = provinceName
                mCityName = cityName
                mAreaName = areaName
                // Uses the same format as initUI, but here the third part is dropped when the
                // picked area code is empty.
                binding!!.tvArea.text =  if (TextUtils.isEmpty(mAreaCode))
                    mProvinceName + "," + mCityName
                else
                    mProvinceName + "," + mCityName + "," + mAreaName
            }
        }
        binding!!.tvSave.setOnClickListener {
            hideKeyBord()
            save()
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: receiver, phone present,
     * phone length 11, phone pattern, region chosen, then detail present and longer than one
     * character. The tag may be empty.
     */
    private fun save() {
        val receiver = binding!!.etReceiver.text.toString()
        if (receiver.isEmpty()) {
            toast("请输入收货人姓名")
            return
        }
        val phone = binding!!.etPhoneNumber.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        if (phone.length != 11) {
            toast("请输入11位手机号")
            return
        }
        // For example, 13812345678 passes as 1, 3, 8 followed by eight digits, while any number
        // starting with 12 fails every branch.
        val regex = "^((1[3,5,8][0-9])|(14[5,7])|(17[0,6,7,8])|(19[7]))\\d{8}\$"
        if (!Regex(regex).matches(phone)) {
            toast("请输入正确格式的手机号")
            return
        }
        if (TextUtils.isEmpty(mProvinceCode)) {
            toast("请选择所在地区")
            return
        }
        val tag = binding!!.etTag.text.toString()
        val detail = binding!!.etAddressDetail.text.toString()
        if (detail.isEmpty()) {
            toast("请输入详细地址")
            return
        }
        if (detail.length == 1) {
            toast("详细地址太过简短")
            return
        }
        showProgressDialog()
        val subscriber: Subscriber<String> = object : CallBack<String>() {
            public override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(list: String?) {
                EventBus.getDefault().post(Events.AddressChangeEvent())
                dismissProgressDialog()
                toast("保存成功")
                finish()
            }
        }
        // The subscriber is registered through addRequest before the call starts. Both of its
        // callbacks dismiss the progress dialog shown above.
        addRequest(subscriber)
        val request = SimpleRequest()
        if (addressInfo != null) {
            request.addPair("id", addressInfo!!.id)
                .addPair("rec", addressInfo!!.rec)
        }
        // type is "default" when the box is ticked, the same status value that initUI reads back
        // into the checkbox.
        request
            .addPair("ac1", mProvinceCode)
            .addPair("ac2", mCityCode)
            .addPair("ac3", mAreaCode)
            .addPair("an1", mProvinceName)
            .addPair("an2", mCityName)
            .addPair("an3", mAreaName)
            .addPair("name", receiver)
            .addPair("phone", phone)
            .addPair("addressTag", tag)
            .addPair("addressDetail", detail)
            .addPair("type", if (binding!!.cbDefault.isChecked) "default" else "normal")
        // The call runs on the io scheduler, and results arrive on the main thread, where the
        // subscriber shows toasts and finishes the activity.
        HttpUtil.getUtil().getService(UserService::class.java!!)
            .saveOrUpdateAddress(request.build())
            .flatMap(Transformer<String>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }
}
