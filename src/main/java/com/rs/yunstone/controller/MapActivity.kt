/*
 * Shows a destination, passed as a Parcelable Location under "LOCATION", as a red marker, tracks
 * the device's own position, and hands routing to an external map app. The activity serves as the
 * map's LocationSource. The map calls activate to start a location client and deactivate to stop
 * it. Each fix arrives in onLocationChanged, which forwards it to the map's listener and stores
 * currentPosition. The first good fix also centres the camera on the destination. Because the
 * navigate button needs currentPosition, it works only after a fix. MapView lifecycle calls are
 * forwarded from each matching activity callback.
 */
package com.rs.yunstone.controller

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.rs.yunstone.R
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityMapBinding
import com.rs.yunstone.model.Location
import com.rs.yunstone.util.UrlUtil

class MapActivity : ViewBindingActivity<ActivityMapBinding>(), LocationSource, AMapLocationListener {

    /**
     * Assigned in onCreate after the destination check; onLocationChanged relies on that having
     * happened.
     */
    private lateinit var aMap: AMap
    private var location: Location? = null
    /**
     * Set after the first good fix, so later fixes move the device dot but never pull the camera
     * back.
     */
    private var hasMoveCamera = false

    /**
     * Listener handed in by the map through activate; while it is null, incoming fixes are
     * ignored.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Created lazily in activate and torn down in deactivate and onDestroy; it is null whenever
     * nothing is locating.
     */
    private var mLocationClient: AMapLocationClient? = null

    /**当前定位到的位置*/
    private var currentPosition: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate( savedInstanceState)
        // MapView must get onCreate with the saved state before its map is read.
        binding.mapView.onCreate(savedInstanceState)
        location = intent.getParcelableExtra("LOCATION")
        // Without a destination there is nothing to show or navigate to, so the screen closes
        // before touching the map. The return keeps the later !! reads from running.
        if (location == null) {
            Log.d("xxtt", "mapActivity location = null")
            toast("传入经纬度不能为空")
            finish()
            return
        }
        binding.tvLocation.text = location!!.address

        //初始化地图控制器对象
        aMap = binding.mapView.map
        //设置地图类型
        aMap.mapType = 1
        //显示为中文
        aMap.setMapLanguage("zh_cn")
        //设置SDK 自带定位消息监听
        aMap.setLocationSource(this)
        //显示默认的定位按钮
        aMap.uiSettings.isMyLocationButtonEnabled = true
        aMap.uiSettings.isZoomControlsEnabled = false
        //显示定位层并且可以触发定位
        aMap.isMyLocationEnabled = true

        setupLocationStyle()


        //添加一个图标
        val markerOptions = MarkerOptions()
        // The marker shows the passed destination, not the device position.
        markerOptions.position(LatLng(location!!.latitude, location!!.longitude))
        val bd = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
        markerOptions.icon(bd)
        markerOptions.draggable(false)//设置Marker不可拖动
        aMap.addMarker(markerOptions)

        setListener()


    }

    /**
     * Clears the listener so a late fix is dropped. It detaches this activity from the client
     * before stopping it, then nulls the client.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mListener = null
        if (mLocationClient != null) {
            mLocationClient!!.setLocationListener(null)
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        mLocationClient = null


    }

    /**
     * MapView keeps its own lifecycle, so resume, pause and state saving are forwarded to it.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Left empty; setup happens in onCreate, where savedInstanceState is available for the
     * MapView.
     */
    override fun init() {

    }

    //初始化定位蓝点样式类myLocationStyle
    private fun setupLocationStyle() {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))//设置定位蓝点的图标。
        myLocationStyle.strokeColor(STROKE_COLOR)//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeWidth(3f)//设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.radiusFillColor(FILL_COLOR)//设置定位蓝点精度圆圈的填充颜色的方法。

        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle)
    }

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // If a client already exists, only the listener is swapped. A new client gets this
        // activity as its listener and high-accuracy mode before it starts.
        mListener = listener
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(mContext)
            val mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mLocationClient!!.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mLocationClient!!.setLocationOption(mLocationOption)
            mLocationClient!!.startLocation()//启动定位
        }
    }

    /**
     * Nulling the client here means the next activate builds a fresh one.
     */
    override fun deactivate() {
        mListener = null
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        mLocationClient = null
    }

    /**
     * A fix with errorCode 0 is passed on to draw the device dot and is saved for navigation. Any
     * other code is logged and shown with its code and error text. Fixes that arrive while
     * mListener is null are dropped silently.
     */
    override fun onLocationChanged(amapLocation: AMapLocation) {
        if (mListener != null) {
            if (amapLocation.errorCode == 0) {
                mListener!!.onLocationChanged(amapLocation)// 显示系统小蓝点
                currentPosition = LatLng(amapLocation.latitude, amapLocation.longitude)
                if (!hasMoveCamera) {
                    // Moves to the destination, not the device position, and then zooms to level
                    // 18.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(location!!.latitude, location!!.longitude)))
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
                    hasMoveCamera = true
                }
            } else {
                val errText =
                    String.format(getString(R.string.locate_fail), amapLocation.errorCode, amapLocation.errorInfo)
                Log.e("AmapErr", errText)
                toast(errText)
            }
        }
    }

    fun setListener(){
        binding.btnTitleLeft.setOnClickListener{
            finish()
        }

        binding.tvNavi.setOnClickListener{
            // Copied into a local so the null check holds for the whole click, even if a new fix
            // updates the field.
            var position = currentPosition
            if (position == null) {
                toast(R.string.locating)
                return@setOnClickListener
            }
            try {
                // Route from the current fix to the destination; the address is escaped because it
                // becomes a query value.
                val url =
                    "androidamap://route?sourceApplication=链石&slat=${position!!.latitude}&slon=${position.longitude}&sname=当前位置&dlat=${location!!.latitude}&dlon=${location!!.longitude}&dname=${UrlUtil.escapeQueryValue(location!!.address)}&dev=0&m=0&t=1&showType=1"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Pinned to one package, so startActivity throws when that app is missing, which
                // falls through to the second attempt.
                intent.setPackage("com.autonavi.minimap")//高德
                startActivity(intent);
            }catch (e:Exception){
                try {
                    // Fallback intent URI parsed with Intent.getIntent that names a second map
                    // app. If this also fails, a toast asks the user to install a map app.
                    val url =
                        "intent://map/direction?origin=latlng:${position!!.latitude},${position!!.longitude}|name:我的位置&destination=latlng:${location!!.latitude},${location!!.longitude}|name=${UrlUtil.escapeQueryValue(location!!.address)}&mode=driving&src=链石#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                    val intent2 = Intent.getIntent(url)
                    startActivity(intent2);
                }catch (e:Exception){
                    toast(getString(R.string.please_install_map_app))

                }
            }
        }

    }
    companion object {

        /**
         * Border and fill colours for the accuracy circle set in setupLocationStyle.
         */
        private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
        private val FILL_COLOR = Color.argb(10, 0, 0, 180)

    }
}
