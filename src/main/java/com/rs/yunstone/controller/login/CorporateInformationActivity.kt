/*
 * Shows and edits the company profile of the signed-in user's office. init reads the current user
 * and decides what is editable: only the "ADMIN" user type may edit, while an empty or any other
 * type gets a read-only view and an exit-company button. It then fetches the office profile and
 * fills the form. Admins pick a new logo, region and address, which are kept in fields that
 * updateOfficeMsg sends, falling back to the loaded data for anything not picked. user must be set
 * by init before any other method runs, because every later use dereferences it with !!.
 */
package com.rs.yunstone.controller.login

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.bumptech.glide.request.RequestOptions
import com.rs.yunstone.R
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.controller.PickLocationActivity
import com.rs.yunstone.databinding.ActivityCorporateInformationBinding
import com.rs.yunstone.helper.UserHelper
import com.rs.yunstone.http.CallBack
import com.rs.yunstone.http.HttpUtil
import com.rs.yunstone.http.SimpleRequest
import com.rs.yunstone.http.TransformerOther
import com.rs.yunstone.http.UploadUtils
import com.rs.yunstone.http.services.UserService
import com.rs.yunstone.model.PlatformInfo
import com.rs.yunstone.model.User
import com.rs.yunstone.util.ImageLoaderUtil
import com.rs.yunstone.view.MyTextWatcher
import com.rs.yunstone.webkit.ImageUploader
import com.rs.yunstone.window.SureExitDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import linwg.ImageBrowser
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CorporateInformationActivity : ViewBindingActivity<ActivityCorporateInformationBinding>(), ImageUploader {
    /**
     * Current user, read once in init. It must be non-null afterwards, since every permission
     * check and request uses user!!.
     */
    private var user: User? = null

    /**
     * Codes from the region wheel picker. They start empty and are passed back to showWheelWindow
     * so the wheel can open on the previous pick.
     */
    private var mProvinceCode = ""
    private var mCityCode = ""
    private var mAreaCode = ""

    /**
     * Names from the region wheel picker. While empty, updateOfficeMsg sends the matching
     * orgProvince/orgCity/orgArea from the loaded data instead.
     */
    private var mProvinceName = ""
    private var mCityName = ""
    private var mAreaName = ""

    /**
     * 网点数据
     */
    private var data: PlatformInfo? = null

    /**
     * Place returned by PickLocationActivity. It is only set when that activity finishes with
     * RESULT_OK.
     */
    private var location: PoiItem? = null
    private var latLonPoint: LatLonPoint? = null

    /**
     * 地址选择
     */
    private val pickLocationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled pick leaves the previous address text and coordinates untouched.
        if (it.resultCode == RESULT_OK) {
            it.data!!.apply {
                location = getParcelableExtra("LOCATION")
                // Shows the picked place as title and snippet joined by "&&". This text is what
                // updateOfficeMsg submits as the address.
                binding.tvCompanyAddress.text = "${location!!.title}&&${location!!.snippet}"

                latLonPoint = location!!.latLonPoint
            }
        }
    }

    override fun init() {
        user = UserHelper.get().user

        initUI()
        setListener()
    }

    private fun initUI() {
        // An empty user type gets the same read-only layout as a non-admin type: inputs disabled,
        // picker arrows hidden, save hidden, exit-company shown.
        if (TextUtils.isEmpty(user!!.userType)) {
            binding.etCompanyName.isEnabled = false
            binding.etContactName.isEnabled = false
            binding.etContactNumber.isEnabled = false

            binding.ivAddress.visibility = View.INVISIBLE
            binding.ivRight.visibility = View.INVISIBLE
            binding.tvMessage.visibility = View.GONE

            binding.llSave.visibility = View.GONE
            binding.llExiCompany.visibility = View.VISIBLE
        } else {
            // Only the exact string "ADMIN" unlocks editing and the save button.
            if (user!!.userType == "ADMIN") {
                binding.etCompanyName.isEnabled = true
                binding.etContactName.isEnabled = true
                binding.etContactNumber.isEnabled = true

                binding.ivAddress.visibility = View.VISIBLE
                binding.ivRight.visibility = View.VISIBLE
                binding.tvMessage.visibility = View.VISIBLE

                binding.llSave.visibility = View.VISIBLE
                binding.llExiCompany.visibility = View.GONE
            } else {
                binding.etCompanyName.isEnabled = false
                binding.etContactName.isEnabled = false
                binding.etContactNumber.isEnabled = false

                binding.ivAddress.visibility = View.INVISIBLE
                binding.ivRight.visibility = View.INVISIBLE
                binding.tvMessage.visibility = View.GONE

                binding.llSave.visibility = View.GONE
                binding.llExiCompany.visibility = View.VISIBLE
            }
        }

        //获取网点资料
        getMyOfficeMsgList()
    }


    /**
     * Wires all click handlers. Each edit action repeats the admin check on its own, so a handler
     * stays inert for non-admins even if its view is visible.
     */
    fun setListener() {
        //企业名称
        binding.etCompanyName.addTextChangedListener(MyTextWatcher(binding.etCompanyName, 60))
        //联系人姓名
        binding.etContactName.addTextChangedListener(MyTextWatcher(binding.etContactName, 60))
        //联系电话
        binding.etContactNumber.addTextChangedListener(MyTextWatcher(binding.etContactNumber, 30))

        // Leaving the company needs a confirmation in SureExitDialog; only its confirm callback
        // calls exitOrg.
        binding.llExiCompany.setOnClickListener {
            val mConsignmentWindow = SureExitDialog(
                mContext,
                "确定退出当前企业？"
            ).apply {
                setOnConsignmentConfirmClickListener {
                    exitOrg()
                }
            }
            mConsignmentWindow.show()
        }

        binding.llWriteCompany.setOnClickListener {
            unregister()
        }

        binding.btnTitleLeft.setOnClickListener {
            hideKeyBord()
            finish()
        }

        binding.ivImage.setOnClickListener {
            // Non-admin users, including an empty user type, only preview the logo
            if (TextUtils.isEmpty(user!!.userType) || user!!.userType != "ADMIN") {
                if (data != null) {
                    ImageBrowser.Builder(mContext)
                        .url(data!!.orgLogo)
                        .targetParent(binding.llParent)
                        .imageViewId(R.id.ivImage)
                        .target(binding.ivImage)
                        .show()
                }
                return@setOnClickListener
            }

            // Admins start the image select and crop flow. Its result comes back through
            // onCropResult and then onImgUploadResult.
            val picPath = "Files/Files/UploadImg"
            val imgName: String? = null
            val imageWidth = 160
            val imageHeight = 100
            showImgSelectWindow(picPath, imgName, imageWidth, imageHeight, this)
        }

        binding.llChooseArea.setOnClickListener {
            // The region picker is for admins only.
            if (TextUtils.isEmpty(user!!.userType) || user!!.userType != "ADMIN") {
                return@setOnClickListener
            }
            //选择区域
            val countryID = "156"
            val areaListenerType = 0
            val areaInterfaceAddress = "/apis/baseData/getAreaList" //根据国家查询所在地区列表接口
            val areaInterfaceParam = ""
            // The callback saves both codes and names, so the next opening of the wheel starts
            // from this pick and the save request uses these names.
            showWheelWindow(countryID, areaListenerType, areaInterfaceAddress, areaInterfaceParam, mProvinceCode, mCityCode, mAreaCode) { _, provinceCode, provinceName, cityCode, cityName, areaCode, areaName ->

                mProvinceCode = provinceCode
                mCityCode = cityCode
                mAreaCode = areaCode

                mProvinceName = provinceName
                mCityName = cityName
                mAreaName = areaName

                // When no third-level area was chosen, only province and city are shown; for
                // example province "A", city "B" and an empty area code display "AB".
                binding.tvArea.text = if (TextUtils.isEmpty(areaCode)) {
                    "$provinceName$cityName"
                } else {
                    "$provinceName$cityName$areaName"
                }
            }
        }

        binding.ivAddress.setOnClickListener {
            if (TextUtils.isEmpty(user!!.userType) || user!!.userType != "ADMIN") {
                return@setOnClickListener
            }

            pickLocation()
        }

        binding.llSave.setOnClickListener {
            if (TextUtils.isEmpty(user!!.userType) || user!!.userType != "ADMIN") {
                return@setOnClickListener
            }
            updateOfficeMsg()
        }
    }

    fun unregister() {
    }

    /**
     * Uploads the cropped image and passes this activity as the ImageUploader.
     */
    override fun onCropResult() {
        UploadUtils.upLoadImgFile(this, imageUrl, "", this, imagePath)
    }

    /**
     * Keeps only the first URL, and only if it is non-empty. An empty result leaves submitImageUrl
     * unchanged, so the save still falls back to the old logo.
     */
    override fun onImgUploadResult(callbackFc: String?, resultCode: String?, vararg imgUrl: String?) {
        if (imgUrl.isNotEmpty()) {
            val imgUrl1 = imgUrl[0]
            if (!TextUtils.isEmpty(imgUrl1)) {
                submitImageUrl = imgUrl1.toString()

                // The image is loaded on the UI thread, so the view is updated safely even when
                // the callback arrives on another thread.
                runOnUiThread {
                    ImageLoaderUtil.load(mContext, submitImageUrl, R.drawable.ic_default_user_head, binding.ivImage)
                }
            }
        }
    }

    private fun pickLocation() {
        // RxPermissions emits true only when both location permissions are granted. Otherwise the
        // picker is not opened and a toast explains why.
        RxPermissions(this)
            .request(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                if (granted) {
                    pickLocationLauncher.launch(Intent(mContext, PickLocationActivity::class.java))
                } else {
                    toast(getString(R.string.need_location_permission))
                }
            }
    }

    /**
     * Asks the server to remove the user from the office given by user.officeCode.
     */
    private fun exitOrg() {
        val subscriber = object : CallBack<String>() {
            // On failure WithdrawnActivity is still opened, with status 0 and the error message,
            // and this screen closes.
            override fun _onError(errorMsg: String) {
                toast(errorMsg)
                startActivity(
                    Intent(mContext, WithdrawnActivity::class.java)
                        .putExtra("status", 0)
                        .putExtra("msg", errorMsg)
                )
                finish()
            }

            // On success WithdrawnActivity gets status 1 and no message.
            override fun onNext(user: String?) {
                toast("退出成功")
                startActivity(
                    Intent(mContext, WithdrawnActivity::class.java)
                        .putExtra("status", 1)
                )
                finish()
            }
        }.apply { addRequest(this) }

        HttpUtil.getUtil().getService(UserService::class.java)
            .ExitCompan(
                SimpleRequest()
                    .addPair("officeCode", user!!.officeCode)
                    .build()
            )
            .flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * URL of a newly uploaded logo. While empty, the save request sends the loaded orgLogo
     * instead.
     */
    private var submitImageUrl = ""

    /**
     * 获取网点资料
     */
    private fun getMyOfficeMsgList() {
        // The progress dialog is closed in both callbacks, so a failed request does not leave it
        // showing.
        showProgressDialog()
        val subscriber = object : CallBack<PlatformInfo>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            override fun onNext(officeMsgData: PlatformInfo?) {
                dismissProgressDialog()
                if (officeMsgData != null) {
                    // Stores the response as the fallback source for the logo preview and for any
                    // field the user does not change.
                    data = officeMsgData

                    binding.etCompanyName.setText(officeMsgData.orgName)
                    // Puts the cursor after the loaded name; it assumes orgName is non-null.
                    binding.etCompanyName.setSelection(officeMsgData.orgName.length)

                    binding.etContactName.setText(officeMsgData.contactName)

                    binding.tvCompanyAddress.text = officeMsgData.orgAddr
                    // The region is shown only when all three parts are present. When province
                    // equals city the city is dropped, so province "X", city "X", area "Y" shows
                    // "XY". Any missing part clears the text.
                    if (!TextUtils.isEmpty(officeMsgData.orgProvince) &&
                        !TextUtils.isEmpty(officeMsgData.orgCity) &&
                        !TextUtils.isEmpty(officeMsgData.orgArea)) {
                        if (officeMsgData.orgProvince == officeMsgData.orgCity) {
                            binding.tvArea.text = String.format("%s%s", officeMsgData.orgProvince, officeMsgData.orgArea)
                        } else {
                            binding.tvArea.text = String.format("%s%s%s", officeMsgData.orgProvince, officeMsgData.orgCity, officeMsgData.orgArea)
                        }
                    } else {
                        binding.tvArea.text = String.format("%s%s%s", "", "", "")
                    }

                    GlideApp.with(mContext).load(officeMsgData.orgLogo)
                        .apply(RequestOptions.placeholderOf(if (!TextUtils.isEmpty(user!!.userType)) {
                            if (user!!.userType == "ADMIN") {
                                R.drawable.btn_upload_nor
                            } else {
                                R.drawable.icon_org_logo_default
                            }
                        } else {
                            R.drawable.icon_org_logo_default
                        }))
                        .into(binding.ivImage)

                    // An 11-character phone number is masked for non-admins and for an empty user
                    // type: "12345678901" becomes "123****8901" (characters 0 to 2, four stars,
                    // then 7 to 10). Admins see the full number, and numbers of any other length
                    // are shown as they are.
                    if (officeMsgData.contactPhone.length == 11) {
                        val preNum = officeMsgData.contactPhone.substring(0, 3)
                        val endNum = officeMsgData.contactPhone.substring(7, officeMsgData.contactPhone.length)
                        val str = "$preNum****$endNum"
                        if (!TextUtils.isEmpty(user!!.userType)) {
                            if (user!!.userType != "ADMIN") {
                                binding.etContactNumber.setText(str)
                            } else {
                                binding.etContactNumber.setText(officeMsgData.contactPhone)
                            }
                        } else {
                            binding.etContactNumber.setText(str)
                        }
                    } else {
                        binding.etContactNumber.setText(officeMsgData.contactPhone)
                    }
                }
            }
        }
        // The subscriber is registered before subscribing, so the request can be tied to the
        // activity's list of requests.
        addRequest(subscriber)

        val httpService = HttpUtil.getUtil().getService(UserService::class.java)
        httpService.GetPlatform(
            SimpleRequest()
                .addPair("officeCode", user!!.officeCode)
                .build()
        )
            .flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * 修改网点资料
     */
    private fun updateOfficeMsg() {
        // Each required field is checked in order, and the first empty one stops the save with its
        // own toast. Spaces are stripped from the phone before its check.
        if (TextUtils.isEmpty(binding.etCompanyName.text.toString())) {
            toast("请输入企业名称")
            return
        }
        if (TextUtils.isEmpty(binding.etContactName.text.toString())) {
            toast("请输入联系人姓名")
            return
        }
        if (TextUtils.isEmpty(binding.etContactNumber.text.toString().replace(" ", ""))) {
            toast("请输入联系人电话")
            return
        }
        if (TextUtils.isEmpty(binding.tvArea.text.toString())) {
            toast("请输入所在地区")
            return
        }
        if (TextUtils.isEmpty(binding.tvCompanyAddress.text.toString())) {
            toast("请输入企业地址")
            return
        }

        val subscriber = object : CallBack<String>() {
            override fun _onError(errorMsg: String) {
                dismissProgressDialog()
                toast(errorMsg)
            }

            // On success the new company name is returned to the caller as "newContent" with
            // RESULT_OK, and the screen closes.
            override fun onNext(msg: String?) {
                dismissProgressDialog()
                toast("修改成功")
                hideKeyBord()
                val intent = Intent()
                intent.putExtra("newContent", binding.etCompanyName.text.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        val httpService = HttpUtil.getUtil().getService(UserService::class.java)
        httpService.EditPlatform(
            SimpleRequest()
                .addPair("name", binding.etCompanyName.text.toString())
                .addPair("logo", if (TextUtils.isEmpty(submitImageUrl)) data?.orgLogo else submitImageUrl)
                .addPair("contact", binding.etContactName.text.toString())
                .addPair("tel", binding.etContactNumber.text.toString().replace(" ", ""))
                .addPair("Address", binding.tvCompanyAddress.text.toString())
                .addPair("areaName1", if (TextUtils.isEmpty(mProvinceName)) data?.orgProvince else mProvinceName)
                .addPair("areaName2", if (TextUtils.isEmpty(mCityName)) data?.orgCity else mCityName)
                .addPair("areaName3", if (TextUtils.isEmpty(mAreaName)) data?.orgArea else mAreaName)
                .build()
        )
            .flatMap(TransformerOther())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }
}
