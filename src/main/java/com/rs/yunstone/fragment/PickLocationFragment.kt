/*
 * Lets the user pick a place on a map, starting either at the coordinates passed in or at a single
 * device location fix. Each time the camera stops on a new center, the center is reverse-geocoded
 * to get its city. Nearby POIs within 5000 around that center are then searched and loaded into a
 * paged list, 20 per page. The fields latLng, city and currentPage are shared between the map,
 * geocode, location and POI callbacks, and doSearchPoi needs latLng to be set first. The flags
 * isItemClick and isSearchItem carry intent from one callback to the next.
 */
package com.rs.yunstone.fragment

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener
import com.amap.api.services.poisearch.PoiSearch.SearchBound
import com.rs.yunstone.R
import com.rs.yunstone.adapters.LocationAdapter
import com.rs.yunstone.controller.PickLocationActivity
import com.rs.yunstone.databinding.FragmentPickLocationBinding
import com.rs.yunstone.tpl.ViewBindingFragment

class PickLocationFragment : ViewBindingFragment<FragmentPickLocationBinding>(), LocationSource, AMapLocationListener, OnPoiSearchListener {
    companion object {
        /**
         * Both values are stored as strings. init turns them into a LatLng only when both are
         * non-empty.
         */
        fun newInstance(latitude: String?, longitude: String?): PickLocationFragment {
            val fragment = PickLocationFragment()
            val bundle = Bundle()
            bundle.putString("latitude", latitude)
            bundle.putString("longitude", longitude)
            fragment.arguments = bundle
            return fragment
        }

        private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
        private val FILL_COLOR = Color.argb(10, 0, 0, 180)
    }

    /**
     * This is the center of the POI search. It is set from the arguments, from the first location
     * fix, or from a successful reverse geocode, and doSearchPoi dereferences it with !!.
     */
    private var latLng: LatLng? = null
    lateinit var aMap: AMap
    private var locationMarker: Marker? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Only the first successful fix zooms the map and starts a search; later fixes just move the
     * blue dot.
     */
    private var hasMoveCamera = false
    private var query: PoiSearch.Query? = null // Poi查询条件类
    private var poiSearch: PoiSearch? = null // POI搜索
    private var poiResult: PoiResult? = null // POI返回的结果
    private var city: String? = null
    private var searchName: String? = null

    /**
     * changeLocation resets this to 0 and the preload listener increments it. onPoiSearched uses
     * it to choose between replacing the list and appending to it.
     */
    private var currentPage = 0 // 当前页面，从0开始计数
    private var poiItems // poi数据
            : ArrayList<PoiItem>? = null
    private var geocodeSearch: GeocodeSearch? = null
    /**
     * Set when a list item is tapped, so that the camera move it causes does not re-geocode and
     * rebuild the list. It is cleared after every finished camera move.
     */
    private var isItemClick = false
    /**
     * Set by moveCamera so that the next first page puts the POI whose title matches searchName at
     * the top.
     */
    private var isSearchItem = false
    private var locationAdapter: LocationAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // MapView needs every lifecycle event forwarded. The other calls are in onResume, onPause,
        // onSaveInstanceState and onDestroyView.
        binding.mapView.onCreate(savedInstanceState)
        return v!!
    }

    override fun init() {
        val bundle = requireArguments()
        val latitude = bundle.getString("latitude", null)
        val longitude = bundle.getString("longitude", null)
        // If either value is missing, latLng stays null and the map falls back to device location
        // further down.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            val lat = latitude.toDouble()
            val lng = longitude.toDouble()
            latLng = LatLng(lat, lng)
        }

        aMap = binding.mapView.map
        aMap.mapType = AMap.MAP_TYPE_NORMAL
        aMap.setMapLanguage("zh_cn")
        // Registering this fragment as the location source makes the map call activate and
        // deactivate when my-location is turned on or off.
        aMap.setLocationSource(this)
        aMap.uiSettings.isMyLocationButtonEnabled = true

        latLng?.let {
            locationMarker = aMap.addMarker(MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.gps_point)))
                    .position(it)
            )
            locationMarker?.showInfoWindow()
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
        } ?: run {
            // With no starting coordinates, turning on my-location leads to activate, which runs
            // the one-shot location client.
            aMap.isMyLocationEnabled = true
        }

        setupLocationStyle()
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {

            }

            // 改变地图中心点
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                // A move caused by tapping a list item keeps the current list and skips the
                // geocode.
                if (!isItemClick) {
                    changeLocation(cameraPosition)
                }
                isItemClick = false
            }
        })
        aMap.setOnMapClickListener { latLng: LatLng? -> }

        //滚动到底部，加载更多
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // doSearchPoi turns preload off until the page arrives, so scrolling cannot ask for the
        // same next page twice.
        binding.recyclerView.setOnPreloadListener {
            currentPage++
            doSearchPoi()
        }

        // isItemClick is set before animateCamera so that the onCameraChangeFinish fired by this
        // pan ignores it.
        locationAdapter = LocationAdapter(mContext, null) { item ->
            val point = item.latLonPoint
            isItemClick = true
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(LatLng(point.latitude, point.longitude)))
        }
        binding.recyclerView.adapter = locationAdapter
    }

    override fun onDestroyView() {
        // Detaching the listener keeps a geocode result that arrives late from touching a
        // destroyed binding.
        geocodeSearch?.setOnGeocodeSearchListener(null)
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (poiSearch != null) {
            poiSearch!!.setOnPoiSearchListener(null)
        }
        // Stops and destroys the location client, and also clears mListener.
        deactivate()
        mListener = null
    }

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

    private fun changeLocation(target: CameraPosition) {
        // The geocoder is created once and reused. Its listener is replaced on every call and
        // cleared after each result.
        if (geocodeSearch == null) geocodeSearch = GeocodeSearch(mContext.applicationContext)
        currentPage = 0
        val lng = target.target.longitude
        val lat = target.target.latitude
        geocodeSearch!!.setOnGeocodeSearchListener(object : OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, i: Int) {
                // Only code 1000 counts as success here. Any other code, or an address with no
                // formatted text, clears the list and shows the empty view.
                if (i == 1000) {
                    val regeocodeAddress = regeocodeResult.regeocodeAddress
                    if (regeocodeAddress != null && regeocodeAddress.formatAddress != null) {
                        city = regeocodeAddress.city
                        // latLng and city change only on success, so a failed geocode leaves the
                        // previous center in place.
                        latLng = target.target
                        doSearchPoi()
                    } else {
                        locationFail()
                    }
                } else {
                    locationFail()
                }
                geocodeSearch!!.setOnGeocodeSearchListener(null)
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}
        })
        val latLonPoint = LatLonPoint(lat, lng)
        // Asks for the address around the camera target, with radius 200, in GeocodeSearch.AMAP
        // coordinates.
        val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
        geocodeSearch!!.getFromLocationAsyn(query)
    }

    private fun locationFail() {
        locationAdapter!!.setData(null)
        binding.tvEmpty.visibility = View.VISIBLE
    }

    /**
     * 设置自定义定位蓝点
     */
    private fun setupLocationStyle() {
        val myLocationStyle = MyLocationStyle()
        // 自定义系统定位蓝点
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point))
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR)
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(3f)
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR)

        aMap.setMyLocationStyle(myLocationStyle)
    }

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        mListener = listener
        // The client is created once per activation. Because isOnceLocation is true it delivers a
        // single fix, and deactivate sets it to null so that the next activate builds a new one.
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = AMapLocationClient(mContext)
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位回调监听
            mLocationClient!!.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置定位参数
            mLocationOption!!.isOnceLocation = true
            mLocationClient!!.setLocationOption(mLocationOption)
            // 启动定位
            mLocationClient!!.startLocation()
        }
    }

    /**
     * 停止定位
     */
    override fun deactivate() {
        // With mListener null, onLocationChanged ignores any fix that arrives after deactivation.
        mListener = null
        if (mLocationClient != null) {
            mLocationClient!!.setLocationListener(null)
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        mLocationClient = null
    }

    /**
     * 定位成功后回调函数
     */
    override fun onLocationChanged(amapLocation: AMapLocation) {
        if (mListener != null) {
            if (amapLocation.errorCode == 0) {
                mListener!!.onLocationChanged(amapLocation) // 显示系统小蓝点
                // On the first good fix the map zooms to 18, the center and city are stored, the
                // host is told the city, and page currentPage is searched. The cast requires the
                // host activity to be PickLocationActivity.
                if (!hasMoveCamera) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
                    hasMoveCamera = true
                    latLng = LatLng(amapLocation.latitude, amapLocation.longitude)
                    city = amapLocation.city
                    val activity = lifecycleActivity as PickLocationActivity
                    activity.setCity1(city)
                    doSearchPoi()
                }
            } else {
                // The error code and info are formatted into the string resource, logged and shown
                // as a toast. The fix is not retried.
                val errText = String.format(getString(R.string.locate_fail),
                        amapLocation.errorCode, amapLocation.errorInfo)

                Log.e("AmapErr", errText)
                toast(errText)
            }
        }
    }

    /**
     * 查询周边地址
     */
    private fun doSearchPoi() {
        // Each call builds a new Query with an empty keyword, the type from a string resource and
        // the current city, and stores it in query so that results can be matched against it.
        binding.tvEmpty.visibility = View.GONE
        val key = getString(R.string.poi_search_type)
        query = PoiSearch.Query("", key, city)
        query!!.pageSize = 20 // 设置每页最多返回多少条poiitem
        query!!.pageNum = currentPage // 设置查询的页码

        // Preload is switched back on only when a page returns items.
        binding.recyclerView.setPreloadEnable(false)
        val point = LatLonPoint(latLng!!.latitude, latLng!!.longitude)
        poiSearch = PoiSearch(mContext, query)
        poiSearch!!.setOnPoiSearchListener(this)
        // The search is limited to a 5000 circle around latLng. The third argument is true.
        poiSearch!!.bound = SearchBound(point, 5000, true)
        poiSearch!!.searchPOIAsyn()
    }

    override fun onPoiSearched(pResult: PoiResult, i: Int) {
        binding.recyclerView.setLoading(false)
        binding.recyclerView.reset()

        if (pResult.query != null) {
            // In Kotlin, == calls equals. Results for a query other than the latest stored one
            // skip every branch and leave the list alone.
            if (pResult.query == query) { // 是否是同一条
                poiResult = pResult

                poiItems = poiResult!!.pois
                val searchSuggestionCitys = poiResult!!.searchSuggestionCitys
                // An empty first page clears the list.
                if (currentPage == 0 && poiItems.isNullOrEmpty()) locationAdapter!!.setData(ArrayList())
                if (poiItems != null && poiItems!!.size > 0) {
                    if (currentPage == 0) {
                        // This looks for the first title equal to searchName. If none matches,
                        // index stays 0 and the order is unchanged. For example, titles [A, B, C]
                        // with searchName C give index 2, and the list becomes [C, A, B].
                        if (isSearchItem) {
                            val size = poiItems!!.size - 1
                            var index = 0
                            for (j in 0..size) {
                                if (poiItems!![j].title == searchName) {
                                    index = j
                                    break
                                }
                            }
                            val searchItem = poiItems!!.removeAt(index)
                            poiItems!!.add(0, searchItem)
                        }

                        locationAdapter!!.setData(poiItems)
                        // Selecting index 0 selects the searched item whenever the list was
                        // reordered above.
                        locationAdapter!!.setSelectedIndex(0)
                    } else {
                        // Pages after the first are appended to the existing list.
                        locationAdapter!!.addList(poiItems)
                    }
                    binding.recyclerView.setPreloadEnable(true)
                    isSearchItem = false
                    return
                } else if (searchSuggestionCitys != null && searchSuggestionCitys.size > 0) {
                    binding.recyclerView.setPreloadEnable(false)
                } else {
                    // The result code i is formatted into the toast.
                    val errText = String.format(getString(R.string.find_nothing_around), i)
                    toast(errText)
                    binding.recyclerView.setPreloadEnable(false)
                }
            }
        } else {
            val errText = String.format(getString(R.string.find_nothing_around), i)
            toast(errText)
            binding.recyclerView.setPreloadEnable(false)
        }
        // isSearchItem is cleared on every path, so the reordering applies to one result only.
        isSearchItem = false
    }

    /**
     * Delegates to the adapter's selection and returns null before init has created the adapter.
     */
    val selectedLocation: PoiItem?
        get() {
            return if (locationAdapter != null)
                locationAdapter!!.selectedLocation
            else
                null
        }

    override fun onPoiItemSearched(t: PoiItem, i: Int) {}

    /**
     * Pans to an item chosen outside the list. Because isItemClick is false, the finished move
     * re-geocodes, and isSearchItem makes the first page put this item at the top.
     */
    fun moveCamera(item: PoiItem) {
        isSearchItem = true
        searchName = item.title
        isItemClick = false

        val point = item.latLonPoint
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(LatLng(point.latitude, point.longitude)))
    }
}
