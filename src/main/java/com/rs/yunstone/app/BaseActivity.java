/*
 * Base activity that the app's screens extend, holding their shared lifecycle setup and a set of
 * helpers, some of them posted to the UI thread. onCreate inflates the subclass layout, sizes the
 * title bar, binds views, registers with EventBus and pushes the activity on ActivityStack;
 * onDestroy undoes these steps, releases the location objects and unsubscribes every Subscriber
 * passed to addRequest. The helpers cover toasts and one reused progress dialog, a location
 * lookup, a province/city/area wheel picker fed from a version-cached file, QR code dialogs, and
 * installing a downloaded APK. The image flow shares the fields width, height, cameraFile,
 * imagePath and imageName: showImgSelectWindow stores them, then the album or camera result in
 * onActivityResult leads through startPhotoZoom and the crop result to onCropResult, which uploads
 * and resets them.
 */
package com.rs.yunstone.app;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rs.yunstone.R;
import com.rs.yunstone.controller.ActionSheet;
import com.rs.yunstone.controller.ChatActivity;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.controller.ShareActivity;
import com.rs.yunstone.fragment.FloatingCaseFragment;
import com.rs.yunstone.helper.ActivityStack;
import com.rs.yunstone.http.ApiException;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.http.UploadUtils;
import com.rs.yunstone.message.bodys.P2PReqBody;
import com.rs.yunstone.model.AreaVersionData;
import com.rs.yunstone.model.BaseResult;
import com.rs.yunstone.model.PictureBrowserBean;
import com.rs.yunstone.model.ProvinceData;
import com.rs.yunstone.model.QRCodeExtra;
import com.rs.yunstone.model.ShareInfo;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ImageUtils;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.util.QRCodeUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.util.StatusbarColorUtils;
import com.rs.yunstone.util.SystemBarTintManager;
import com.rs.yunstone.util.SystemUtil;
import com.rs.yunstone.util.UpgradeUtil;
import com.rs.yunstone.util.UriCompat;
import com.rs.yunstone.view.LSProgressView2;
import com.rs.yunstone.view.WheelPicker;
import com.rs.yunstone.webkit.IAreaChooseCallback;
import com.rs.yunstone.webkit.ILocationListener;
import com.rs.yunstone.webkit.ImageUploader;
import com.rs.yunstone.window.RSAlertDialog;
import com.rs.yunstone.window.RSProgressDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import linwg.ImageBrowser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements the IProgressView calls (toasts and the progress dialog) so code holding only that
 * interface can drive any subclass's UI.
 */
public class BaseActivity extends AppCompatActivity implements IProgressView {
	
	/**
	 * Static, so one flag is shared by every BaseActivity instance and a logout dialog raised by
	 * one screen also blocks other screens from raising a second.
	 */
	static boolean isLogoutDialogShowing;
	/**
	 * Request codes passed to startActivityForResult; onActivityResult switches on them to route
	 * the album, camera and video results.
	 */
	public static final int CAMERA_REQUEST_CODE = 1;
	public static final int IMAGE_REQUEST_CODE = 2;
	public static final int RESULT_REQUEST_CODE = 3;
	public static final int CAMERA_REQUEST_CODE2=4;
	public static final int ALLOW_UNKNOWN_SOURCES = 2;
	public static final int REQUEST_CODE_LOCATION = 505;
	/**
	 * Request code for the unknown-app-sources settings screen; when it returns, onActivityResult
	 * calls installApk again with the remembered apkSavePath.
	 */
	private static final int GET_UNKNOWN_APP_SOURCES = 633;
	/**
	 * File the camera or the cropper writes into; saved in onSaveInstanceState so a result that
	 * arrives after the activity is recreated still finds it.
	 */
	protected File cameraFile;
	protected String imagePath;
	protected String imageName;
	/**
	 * Requested crop size. -1 and -1 upload the picture uncropped, 0 and 0 give a free crop box
	 * with a 200x200 minimum, and other values fix both the minimum size and the aspect ratio;
	 * onCropResult sets both back to 0.
	 */
	protected int width;
	protected int height;
	/**
	 * Subscribers whose work must stop when this activity is destroyed; entries are added but
	 * never removed, so each call adds one for the life of the activity.
	 */
	List<Subscriber> requestList = new ArrayList<>();

	public void addRequest(Subscriber s) {
		requestList.add(s);
	}

	/**
	 * Unsubscribes every registered Subscriber, including ones already finished, so pending
	 * network or file work cannot call back into views that are gone.
	 */
	private void cancelRequest() {
		for (int i = 0; i < requestList.size(); i++) {
			requestList.get(i).unsubscribe();
		}
	}

	/**
	 * Set to this as the first step of onCreate; the dialog and popup builders below use it as
	 * their context.
	 */
	public Context mContext;

	/**
	 * Subclasses return their layout here; this default of 0 is passed straight to setContentView
	 * in onCreate.
	 */
	protected int getLayoutResId() {
		return 0;
	}

	/**
	 * Extra JSON passed through to UploadUtils.upLoadImg with the picked image; onCropResult
	 * clears it after each upload so it is not sent with the next one.
	 */
	protected String argsJson;
	protected String callbackFc;

	/**
	 * Step order matters: the layout must be set before the title bar is looked up and before
	 * ButterKnife binds, since both read views from the inflated layout.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		mContext = this;
		super.onCreate(savedInstanceState);
		// EventBus.register throws EventBusException for a class with no subscriber methods, so
		// the exception is swallowed to let subclasses without event handlers start normally.
		try {
			if (!EventBus.getDefault().isRegistered(this))
				EventBus.getDefault().register(this);
		} catch (EventBusException e) {
		}
		setContentView(getLayoutResId());
		initTitleBar(findViewById(R.id.title_bar));
		ButterKnife.bind(this);
		// Paired with ActivityStack.pull in onDestroy; the stack holds this activity only while it
		// lives.
		ActivityStack.get().push(this);
		PushAgent.getInstance(this).onAppStart();
		// On recreation, the camera and crop state is read back under the same keys that
		// onSaveInstanceState writes, so a pending image result can still be handled.
		if (savedInstanceState != null) {
			cameraFile = (File) savedInstanceState.getSerializable("File");
			imagePath = savedInstanceState.getString("Path");
			imageName = savedInstanceState.getString("Name");
			width = savedInstanceState.getInt("width");
			height = savedInstanceState.getInt("height");
		}
		StatusbarColorUtils.setStatusBarDarkIcon(this, true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the in-progress image state; the keys File, Path, Name, width and height must
		// stay the same as those read in onCreate.
		super.onSaveInstanceState(outState);
		outState.putSerializable("File", cameraFile);
		outState.putString("Path", imagePath);
		outState.putString("Name", imageName);
		outState.putInt("height", height);
		outState.putInt("width", width);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		savedInstanceState.putSerializable("File", cameraFile);
		savedInstanceState.putString("Path", imagePath);
		savedInstanceState.putString("Name", imageName);
		savedInstanceState.putInt("height", height);
		savedInstanceState.putInt("width", width);
	}

	/**
	 * superHasConsume records whether the last back press was taken by an overlay rather than
	 * reaching super.onBackPressed, so a subclass can check it after calling this method.
	 */
	protected boolean superHasConsume = false;
	/**
	 * True during the 200 ms slide-out of the wheel popup; back presses in that window are
	 * swallowed so the popup is not dismissed twice.
	 */
	protected boolean isWindowMissing = false;
	@Override
	public void onBackPressed() {
		hideKeyBord();
		superHasConsume = false;
		if (isWindowMissing){
			superHasConsume = true;
			return ;
		}
		if (wheelPopup != null && wheelPopup.isShowing()) {
			dismissWheelWindow();
			superHasConsume = true;
			return;
		}
		if(ImageBrowser.onBackPressed(this)){
			superHasConsume = true;
			return ;
		}
		if (ActionSheet.onBackPressed(this)) {
			superHasConsume = true;
			return;
		}
		if (FloatingCaseFragment.onBackPressed(this)) {
			superHasConsume = true;
			return;
        }
		super.onBackPressed();
	}

	/**
	 * Slides flContent down by 230 dp over 200 ms, then dismisses the popup after the same 200 ms
	 * delay, so the window disappears only once the slide has finished; this mirrors the slide-up
	 * in showWheelWindow.
	 */
	protected void dismissWheelWindow() {
		isWindowMissing = true;
		int height = DensityUtils.dp2px(mContext, 230);
		ObjectAnimator.ofFloat(wheelPopup.getContentView().findViewById(R.id.flContent), "translationY", height).setDuration(200).start();
		wheelPopup.getContentView().postDelayed(new Runnable() {
			@Override
			public void run() {
				isWindowMissing = false;
				wheelPopup.dismiss();
			}
		}, 200);
	}

	@Override
	protected void onDestroy() {
		// Set before super.onDestroy so that showLogoutDialog, which checks this flag, does
		// nothing while the activity is being torn down.
		isDestroy = true;
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		cancelRequest();

		ActivityStack.get().pull(this);

		// The location client and its option are built lazily in requestLocationSuccess; both are
		// released here so a later lookup would build fresh ones.
		if(locationClient != null){
			locationClient.onDestroy();
			locationClient = null;
			clientOption = null;
		}

		if(geocodeSearch != null){
			// The listener is cleared before the search object is dropped, so a reverse-geocode
			// answer arriving late does not run against a destroyed activity.
			geocodeSearch.setOnGeocodeSearchListener(null);
			geocodeSearch = null;
		}

		dismissProgressDialog();
	}

	@Override
	public void toast(final String content) {
		if (TextUtils.isEmpty(content)) {
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), content, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void toast(final int resId) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void showProgressDialog(int type, String content, int menuItem) {
		showProgressDialog(content);
	}

	@Override
	public void showProgressDialog() {
		showProgressDialog(getString(R.string.loading));
	}

	/**
	 * One dialog is created on first use and reused. The hint given to the builder matters only
	 * that first time, since every call also sets the message before showing.
	 */
	RSProgressDialog pd;

	@Override
	public void showProgressDialog(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (pd == null) {
					pd = new RSProgressDialog.Builder(mContext).hint(msg).build();
					pd.setCanceledOnTouchOutside(false);
				}
				pd.setMessage(msg);
				pd.show();
			}
		});
	}

	public void showProgressDialog(final int res) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (pd == null) {
					pd = new RSProgressDialog.Builder(mContext).hint(res).build();
					pd.setCanceledOnTouchOutside(false);
				}
				pd.setMessage(getString(res));
				pd.show();
			}
		});
	}

	@Override
	public void dismissProgressDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
			}
		});
	}

	private boolean isDestroy;

	public boolean isDestroy() {
		return isDestroy;
	}

	/**
	 * 是否在前台
	 */
	boolean isResume = false;

	/**
	 * isResume is set after super.onResume and cleared in onPause; showLogoutDialog uses it to
	 * raise its dialog only while this screen is in front.
	 */
	public void onResume() {
		super.onResume();
		isResume = true;
        MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		isResume = false;
        MobclickAgent.onPause(this);
	}

	public boolean isResume() {
		return isResume;
	}

	/**
	 * When the layout has a title_bar, its height is made the status bar height plus
	 * R.dimen.title_bar_height so its content sits below the status bar; for example 72 px plus
	 * 144 px gives 216 px. Layouts without a title bar only get the dark-mode status bar call.
	 */
	protected void initTitleBar(View titlebar) {
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarDarkMode(true, this);
		if (titlebar != null) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
				int statusHeight = config.getStatusBarHeight();
				int titleHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
				titlebar.getLayoutParams().height = statusHeight + titleHeight;
				titlebar.requestLayout();
			}
		}
	}

	/**
	 * peekDecorView returns null until the window's decor exists, in which case there is no
	 * keyboard to hide and the call is skipped.
	 */
	public void hideKeyBord() {
		View v = getWindow().peekDecorView();
		if (null != v) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	/**
	 * toggleSoftInput flips the keyboard's state, so calling this while the keyboard is already up
	 * may hide it.
	 */
	public void showKeyBord() {
		View v = getWindow().peekDecorView();
		if (null != v) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void openLoginPage() {
		mContext.startActivity(new Intent(mContext, LoginActivity.class));
	}

	public void openChatWindow(String chatTo, String chatTitle) {
		mContext.startActivity(new Intent(mContext, ChatActivity.class).putExtra("chat_to", chatTo).putExtra("chat_title", chatTitle));
	}

	/**
	 * 打开聊天页
	 *
	 * @param chatTo    chatTo
	 * @param chatTitle chatTitle
	 * @param body      body
	 * @param type      type
	 */
	public void openChatWindow(String chatTo, String chatTitle, P2PReqBody body, String type) {
		// The extra keys chat_to, chat_title, req_body and chat_type must match the ones
		// ChatActivity reads.
		mContext.startActivity(new Intent(mContext, ChatActivity.class).putExtra("chat_to", chatTo).putExtra("chat_title", chatTitle).putExtra("req_body", body).putExtra("chat_type", type));
	}

	/**
	 * 发送自定义消息（格式自由）
	 * @param chatTo chatTo
	 * @param chatTitle chatTitle
	 * @param type type
	 * @param data data
	 */
	public void openChatWindow(String chatTo, String chatTitle, String type, Parcelable data) {
		mContext.startActivity(new Intent(mContext, ChatActivity.class).putExtra("chat_add_type", type).putExtra("chat_add_data", data).putExtra("chat_to", chatTo).putExtra("chat_title", chatTitle));
	}

	/**
	 * 打开分享窗口
	 *
	 * @param shareInfo 封装的分享内容
	 */
	public void openShareWindow(final ShareInfo shareInfo) {
		// Posted to the UI thread so it can be called from background threads;
		// overridePendingTransition(0, 0) opens the share screen with no animation.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(mContext, ShareActivity.class).putExtra("DATA", shareInfo));
				overridePendingTransition(0, 0);
			}
		});
	}

	/**
	 * 打开地图
	 * @param longitude
	 * @param latitude
	 * @param responseListener
	 */
	ILocationListener locationListener;
	/**
	 * Hold the coordinates given to positionMap until the permission answer arrives;
	 * requestLocationSuccess reads them and then clears latitudeTemp.
	 */
	String longitudeTemp;
	String latitudeTemp;
	/**
	 * Asks for both location permissions; RxPermissions emits true only when all are granted. The
	 * success path then either reverse-geocodes the given coordinates or takes a one-shot device
	 * fix, and both paths answer through responseListener.
	 */
	public void positionMap(String longitude,String latitude,ILocationListener responseListener){
		locationListener = responseListener;
		longitudeTemp = longitude;
		latitudeTemp = latitude;
		RxPermissions rxPermissions = new RxPermissions(this);
		rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION)
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean aBoolean) throws Exception {
						if (aBoolean) {
							// All requested permissions are granted
							requestLocationSuccess();
						} else {
							// At least one permission is denied
							requestLocationFailed();
						}
					}
				});
	}

	/**
	 * Set by a fragment before it asks for permissions, so that the answer is known to be its own.
	 */
	protected boolean requestPermissionFromFragment;

	/**
	 * Lets a fragment mark that the permission request in flight is its own.
	 */
	public void setRequestPermissionFromFragment(boolean requestPermissionFromFragment) {
		this.requestPermissionFromFragment = requestPermissionFromFragment;
	}

	/**
	 * Called once a page's downloaded resources are all in place; screens whose icons come from
	 * them draw those again.
	 */
	public void refreshIcons() {
	}

	/**
	 * Passes false as the first argument, then the JSON text, to whatever listener positionMap
	 * stored; with no listener the result is dropped.
	 */
	protected void onLocationJsonGet(String json) {
		if (locationListener != null) {
			locationListener.onLocationJsonGet(false, json);
		}
	}

	protected void onLocationFail() {
		if (locationListener != null) {
			locationListener.onLocationFail();
		}
	}

	private AMapLocationClientOption clientOption;
	/**
	 * Precondition: clientOption must already exist. It asks for a single high-accuracy fix
	 * (Hight_Accuracy mode), the latest one, with active Wi-Fi scanning and a location cache.
	 */
	private void initMap(){
		clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		clientOption.setOnceLocation(true);
		clientOption.setOnceLocationLatest(true);
		clientOption.setWifiActiveScan(true);
		clientOption.setLocationCacheEnable(true);
	}

	public AMapLocationClient locationClient = null;
	public GeocodeSearch geocodeSearch = null;
	/**
	 * When both saved coordinates are non-empty they are reverse-geocoded; otherwise the device
	 * position is fetched once. Either way the JSON carries province, city, longitude, latitude
	 * and address, with the coordinates as strings.
	 */
	public void requestLocationSuccess() {
		final String longitude = longitudeTemp;
		final String latitude = latitudeTemp;
		latitudeTemp = null;
		if(!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)){
			if(geocodeSearch == null){
				geocodeSearch = new GeocodeSearch(getApplicationContext());
			}
			// Double.valueOf throws NumberFormatException if a coordinate string is not a number;
			// nothing here catches it.
			double lng = Double.valueOf(longitude.toString());
			double lat = Double.valueOf(latitude.toString());
			GeocodeSearch.OnGeocodeSearchListener listenerOuter = new GeocodeSearch.OnGeocodeSearchListener() {
				@Override
				public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
				}

				@Override
				public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
					// Only result code 1000 is taken as success; any other code reports failure
					// through onLocationFail.
					if(i == 1000){
						RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
						if(regeocodeResult == null || address == null || address.getFormatAddress() == null){
							onLocationFail();
						}else{
							// The formatted address gets the R.string.near text appended, so the
							// address reads as an approximate position.
							String positionStr = address.getFormatAddress()
									+ getString(R.string.near);
							String provinceName = address.getProvince();
							String cityName = address.getCity();
							JsonObject jsonObject = new JsonObject();
							jsonObject.addProperty("province", provinceName);
							jsonObject.addProperty("city", cityName);
							jsonObject.addProperty("longitude", longitude);
							jsonObject.addProperty("latitude", latitude);
							jsonObject.addProperty("address", positionStr);
							String json = GsonUtil.getGson().toJson(jsonObject);
							onLocationJsonGet(json);
							Logger.e("LocationJson:" + json);
						}
					}else{
						onLocationFail();
					}
					// The listener is detached once an answer has been handled, so the next call
					// starts with only its own listener attached.
					geocodeSearch.setOnGeocodeSearchListener(null);
				}
			};
			geocodeSearch.setOnGeocodeSearchListener(listenerOuter);
			// LatLonPoint takes latitude first, the reverse of the longitude-then-latitude order
			// of positionMap's arguments.
			LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
			RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
					GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
			geocodeSearch.getFromLocationAsyn(query);// 异步逆地理编码请求
		}else{
			// The client is created once and reused by later calls until onDestroy releases it.
			if(locationClient == null){
				locationClient = new AMapLocationClient(getApplicationContext());
			}
			// This local listener shadows the ILocationListener field of the same name;
			// onLocationJsonGet and onLocationFail still report to the field.
			AMapLocationListener locationListener = new AMapLocationListener() {
				@Override
				public void onLocationChanged(AMapLocation aMapLocation) {
					if (aMapLocation != null) {
						// Error code 0 is treated as success; code 12 also shows the
						// location-permission toast before failing, and every other error only
						// fails.
						if (aMapLocation.getErrorCode() == 0) {
							String cityName = aMapLocation.getCity();
							String provinceName = aMapLocation.getProvince();
							String position = aMapLocation.getAddress();
							//将获取的经纬度转化成string传回去
							JsonObject jsonObject = new JsonObject();
							jsonObject.addProperty("province", provinceName);
							jsonObject.addProperty("city", cityName);
							jsonObject.addProperty("address", position);
							// Coordinates are turned into strings so the JSON has the same shape
							// as in the reverse-geocode branch, where they arrive as strings.
							jsonObject.addProperty("longitude", String.valueOf(aMapLocation.getLongitude()));
							jsonObject.addProperty("latitude", String.valueOf(aMapLocation.getLatitude()));
							String json = GsonUtil.getGson().toJson(jsonObject);
							onLocationJsonGet(json);
							Logger.e("LocationJson:" + json);
						} else {
							Logger.e("AmapError", "location Error, ErrCode:"
									+ aMapLocation.getErrorCode() + ", errInfo:"
									+ aMapLocation.getErrorInfo());
							if (aMapLocation.getErrorCode() == 12) {
								toast(getString(R.string.request_location_permission));
							}
							onLocationFail();
						}
					}else{
						onLocationFail();
					}
					//定位完成，移除监听
					locationClient.unRegisterLocationListener(this);
				}
			};
			locationClient.setLocationListener(locationListener);

			// The option is built and configured only once and then reused for every later lookup.
			if (clientOption == null) {
				clientOption = new AMapLocationClientOption();
				initMap();
			}
			locationClient.setLocationOption(clientOption);
			//启动定位
			locationClient.startLocation();
		}
	}

	/**
	 * Shows the permission toast and reports failure, so the caller of positionMap always receives
	 * an answer.
	 */
	public void requestLocationFailed() {
		toast(R.string.request_location_permission);
		onLocationFail();
	}

	/*--------------------省市区选择功能--------------------*/
	protected PopupWindow wheelPopup;

	/**
	 * Pickers for the three levels, created with the popup and reused each time it is shown again.
	 */
	private WheelPicker wpProvince, wpCity, wpArea;
	private LSProgressView2 pbArea;

	/**
	 * Dims the window, builds the popup on first use, shows it and slides its content up, binds
	 * the confirm button again on each call (so it captures this call's callbackFc and
	 * responseListener), then loads the province list in the background.
	 */
	public void showWheelWindow(final String country, final int version, final String urls,
								final String callbackFc,
								final String provinceCode,
								final String cityCode,
								final String areaCode,
								final IAreaChooseCallback responseListener) {
		//将背景窗口色值调暗
		final Window window = getWindow();
		WindowManager.LayoutParams windowLP = window.getAttributes();
		// Background alpha 0.8 while the popup is open; the dismiss listener restores 1.0.
		windowLP.alpha = 0.8f;
		window.setAttributes(windowLP);

		if (wheelPopup == null) {
			View popView = LayoutInflater.from(mContext).inflate(R.layout.popup_wheel, null);
			wpProvince = (WheelPicker) popView.findViewById(R.id.wpProvince);
			// Each picker takes a third of the screen width, so on a 1080 px screen each gets 360
			// px.
			int itemWidth = ScreenUtil.getScreenWidth(mContext) / 3;
			ViewGroup.LayoutParams lp = wpProvince.getLayoutParams();
			lp.width = itemWidth;
			wpProvince.setLayoutParams(lp);

			wpCity = (WheelPicker) popView.findViewById(R.id.wpCity);
			lp = wpCity.getLayoutParams();
			lp.width = itemWidth;
			wpCity.setLayoutParams(lp);

			wpArea = (WheelPicker) popView.findViewById(R.id.wpArea);
			lp = wpArea.getLayoutParams();
			lp.width = itemWidth;
			wpArea.setLayoutParams(lp);

			// Tapping the area outside the content dismisses the popup through the same animated
			// path as the back key.
			popView.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismissWheelWindow();
				}
			});

			// The progress view runs until the province list arrives, when onNext stops and hides
			// it.
			pbArea = (LSProgressView2) popView.findViewById(R.id.pbArea);
			pbArea.setPlaying(true);

			// Choosing a province resets the city picker to its first entry and fills the area
			// picker from the first city; a province with no cities clears the area picker.
			wpProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
				@Override
				public void onItemSelected(WheelPicker picker, Object data, int position) {
					if (data instanceof ProvinceData) {
						List<ProvinceData.CityInfo> cityInfos = ((ProvinceData) data).cityList;
						wpCity.setSelectedItemPosition(0);
						wpCity.setData(cityInfos);
						if (cityInfos != null && cityInfos.size() > 0) {
							wpArea.setSelectedItemPosition(0);
							wpArea.setData(cityInfos.get(0).areaList);
						} else {
							wpArea.clear();
						}
					}
				}
			});
			// Choosing a city resets the area picker to its first entry and refills it from that
			// city.
			wpCity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
				@Override
				public void onItemSelected(WheelPicker picker, Object data, int position) {
					if (data instanceof ProvinceData.CityInfo) {
						wpArea.setSelectedItemPosition(0);
						wpArea.setData(((ProvinceData.CityInfo) data).areaList);
					}
				}
			});

			wheelPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);

			wheelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams windowLP = window.getAttributes();
					windowLP.alpha = 1.0f;
					window.setAttributes(windowLP);
				}
			});

			// The window animation is turned off because the slide is done by ObjectAnimator
			// instead.
			wheelPopup.setAnimationStyle(0);

			//荣耀手机上关闭滚轮的曲面效果
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && SystemUtil.getDeviceBrand().equals("HONOR")) {
				wpProvince.setCurved(false);
				wpCity.setCurved(false);
				wpArea.setCurved(false);
			}
		}

		wheelPopup.showAtLocation((View) findViewById(android.R.id.content),
				Gravity.NO_GRAVITY, 0, 0);

		// Runs after the content is laid out: it places flContent 230 dp down and animates it to 0
		// over 200 ms. The listener removes itself first, so it runs once per show.
		wheelPopup.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				wheelPopup.getContentView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int height = DensityUtils.dp2px(mContext, 230);
				wheelPopup.getContentView().findViewById(R.id.flContent).setTranslationY(height);
				ObjectAnimator.ofFloat(wheelPopup.getContentView().findViewById(R.id.flContent), "translationY", 0).setDuration(200).start();
			}
		});

		//响应确认按钮
		wheelPopup.getContentView().findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The popup is dismissed first and the selection is read afterwards; any level
				// with nothing selected is sent to the callback as empty code and name strings.
				dismissWheelWindow();
				ProvinceData province = (ProvinceData) wpProvince.getSelectedData();
				ProvinceData.CityInfo city = (ProvinceData.CityInfo) wpCity.getSelectedData();
				ProvinceData.CityInfo.AreaInfo area = (ProvinceData.CityInfo.AreaInfo) wpArea.getSelectedData();
				if (responseListener != null) {
					responseListener.onAreaChoose(callbackFc,
							province == null ? "" : province.provinceCode,
							province == null ? "" : province.provinceName,
							city == null ? "" : city.cityCode,
							city == null ? "" : city.cityName,
							area == null ? "" : area.areaCode,
							area == null ? "" : area.areaName);
				}
			}
		});

		// Registered with addRequest so the load is unsubscribed if the activity is destroyed
		// before it finishes.
		CallBack<List<ProvinceData>> provinceListRequest = new CallBack<List<ProvinceData>>() {
			@Override
			public void _onError(String message) {
				toast(message);
			}

			@Override
			public void onNext(List<ProvinceData> list) {
				pbArea.setPlaying(false);
				pbArea.setVisibility(View.GONE);

				wpProvince.setData(list);
				if (list.size() > 0) {
					if (!TextUtils.isEmpty(provinceCode)) {
						for (int i = 0; i < list.size(); i++) {
							if (list.get(i).provinceCode.equals(provinceCode)) {
								wpProvince.setSelectedItemPosition(i);
								break;
							}
						}
					}
					ProvinceData province = (ProvinceData) wpProvince.getSelectedData();

					List<ProvinceData.CityInfo> cities = province.cityList;
					wpCity.setData(cities);
					if (cities != null && !TextUtils.isEmpty(cityCode)) {
						for (int i = 0; i < cities.size(); i++) {
							if (cities.get(i).cityCode.equals(cityCode)) {
								wpCity.setSelectedItemPosition(i);
								break;
							}
						}
					}
					ProvinceData.CityInfo city = (ProvinceData.CityInfo) wpCity.getSelectedData();
					if(city != null) {
						List<ProvinceData.CityInfo.AreaInfo> areas = city.areaList;
						wpArea.setData(areas);
						if (areas != null && !TextUtils.isEmpty(areaCode)) {
							for (int i = 0; i < areas.size(); i++) {
								if (areas.get(i).areaCode.equals(areaCode)) {
									wpArea.setSelectedItemPosition(i);
									break;
								}
							}
						}
					} else {
						wpArea.clear();
					}
				} else {
					// An empty province list leaves nothing to select, so the city picker is
					// cleared.
					wpCity.clear();
				}
			}
		};
		addRequest(provinceListRequest);

		// The first step resolves a local file path on the io scheduler: it downloads and records
		// the file when AreaVersionData says the stored version for this country needs an update,
		// and otherwise reuses the stored path. A failed download leaves the path null.
		Observable.just(urls)
				.map(new Func1<String, String>() {
					@Override
					public String call(String url) {
						String localPath = null;
						if (AreaVersionData.needUpdate(country, version)) {
							try {
								localPath = HttpUtil.getUtil().downloadFile(url, country);
								AreaVersionData.save(country, version, localPath);
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							localPath = AreaVersionData.get(country).getLocalPath();
						}

						return localPath;
					}
				})
				.subscribeOn(Schedulers.io())
				.map(new Func1<String, List<ProvinceData>>() {
					// Reads the file as UTF-8, joining lines without separators (enough for JSON),
					// and parses a BaseResult; a false result flag raises ApiException with its
					// errorCode, which ends the stream with an error instead of delivering data.
					@Override
					public List<ProvinceData> call(String localUrl) {
						String result = null;
						File file = new File(localUrl);
						FileInputStream inputStream = null;
						try {
							inputStream = new FileInputStream(file);
							InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
							BufferedReader bf = new BufferedReader(inputStreamReader);
							StringBuffer sb = new StringBuffer();
							String line;
							while ((line = bf.readLine()) != null) {
								sb.append(line);
							}
							result = sb.toString();
							inputStream.close();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

						if (result != null) {
							Type type = new TypeToken<BaseResult<List<ProvinceData>>>() {}.getType();
							BaseResult<List<ProvinceData>> data = GsonUtil.getGson().fromJson(result, type);
							if (data.result) {
								return data.data;
							}
							throw new ApiException(data.errorCode);
						}

						return null;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(provinceListRequest);
	}

	/**
	 * A background thread writes a 500x500 QR image into the app files directory under a
	 * millisecond-based name, then the UI thread shows it in a dialog. Nothing is shown if image
	 * creation fails.
	 */
	public void showQRCode(final String obtainedStr,final String title){
		Thread thread = new Thread() {
			@Override
			public void run() {
				String fileName = System.currentTimeMillis() + ".jpg";
				final String path = getFilesDir().getAbsolutePath() + File.separator + fileName ;
				//生成二维码
				boolean createSuccess = QRCodeUtil.createQRImage(obtainedStr, 500, 500, null, path);
				if(!createSuccess){
					return;
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ImageView imageView = new ImageView(mContext);
						new RSAlertDialog.Builder(mContext).customView(imageView).title(title).show();
						ImageLoaderUtil.loadSimple(mContext, "file://" + path, imageView);
						imageView.postDelayed(new Runnable() {
							@Override
							public void run() {
								// deleteFile takes a bare name relative to getFilesDir, which is
								// where the image was written; the 2-second delay gives the loader
								// time to read the file first.
								deleteFile(fileName);
							}
						}, 2 * 1000);
					}
				});
			}
		}; thread.start();
	}

	/**
	 * 展示二维码
	 * @param obtainedStr
	 * @param title
	 * @param extraJsonStr 额外的信息{"subTitle":"公司营销专用码"}
	 */
	public void showQRCode(final String obtainedStr,final String title,String extraJsonStr){
		// Parsed on the calling thread before the worker starts; the dialog later reads its
		// subTitle field.
		final QRCodeExtra qrCodeExtra = GsonUtil.getGson().fromJson(extraJsonStr,QRCodeExtra.class);
		Thread thread = new Thread() {
			@Override
			public void run() {
				String fileName = System.currentTimeMillis() + ".jpg";
				final String path = getFilesDir().getAbsolutePath() + File.separator + fileName ;
				//生成二维码
				boolean createSuccess = QRCodeUtil.createQRImage(obtainedStr, 500, 500, null, path);
				if(!createSuccess){
					return;
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						View inflate  = getLayoutInflater().inflate(R.layout.layout_qr_code, null);
						ImageView imageView = (ImageView) inflate.findViewById(R.id.tvQRCode);
						TextView tvSubTitle = (TextView) inflate.findViewById(R.id.tvSubTitle);
						TextView tvSave = (TextView) inflate.findViewById(R.id.tvSave);
						// A null or empty subtitle hides the subtitle view.
						if(qrCodeExtra.subTitle == null || qrCodeExtra.subTitle.equals("")){
							tvSubTitle.setVisibility(View.GONE);
						}
						tvSubTitle.setText(qrCodeExtra.subTitle);
						new RSAlertDialog.Builder(mContext)
								.customView(inflate)
								.title(title)
								.show();
						ImageLoaderUtil.loadSimple(mContext,"file://"+path,imageView);
						// Decoded synchronously while the file still exists, before the delayed
						// delete removes it.
						final Bitmap qrBitmap = BitmapFactory.decodeFile(path);
						imageView.postDelayed(new Runnable() {
							@Override
							public void run() {
								deleteFile(fileName);
							}
						},2*1000);
						tvSave.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Saves the bitmap decoded before the file was deleted.
								String result = ImageUtils.saveBitmap(qrBitmap, false);
								toast(getString(R.string.pic_save_success, result));
							}
						});
					}
				});
			}
		}; thread.start();
	}

	/**
	 * Runs a foreground update check and registers its subscriber so the check stops if this
	 * activity is destroyed.
	 */
	public void checkUpdate() {
		UpgradeUtil upgradeUtil = UpgradeUtil.getInstance();
		upgradeUtil.setBackgroundDownLoad(false);
		Subscriber upgradListener = upgradeUtil.checkUpdate(this);
		addRequest(upgradListener);
	}

	/**
	 * Does nothing if a logout dialog is already up, if this activity is destroyed, or if it is
	 * not in front. The flag is set when the dialog is built and cleared by its dismiss listener.
	 */
	public void showLogoutDialog() {
		if(isLogoutDialogShowing){
			return;
		}
		if(isDestroy){
			return;
		}
		if(isResume){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					isLogoutDialogShowing = true;
					RSAlertDialog logoutDialog = new RSAlertDialog
							.Builder(mContext)
							.title(R.string.logout_hint_title)
							.canceledOnTouchOutside(false)
							.content(R.string.logout_hint_content)
							.positiveText(R.string.sure)
							.onPositive(new RSAlertDialog.OnDialogBtnClickListener() {
								@Override
								public void onClick(RSAlertDialog dialog) {
								}
							})
							.build();
					logoutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface arg0) {
							isLogoutDialogShowing = false;
						}
					});
					logoutDialog.show();
				}
			});
		}
	}

	/**
	 * The positive button passes the downloaded path to installApk, which handles the
	 * install-permission steps.
	 */
	public void showApkDownloadCompletedDialog(final String savePath) {
		new RSAlertDialog.Builder(mContext)
			.title(R.string.download_completed_click_to_update)
			.positiveText(R.string.update_right_now)
			.onPositive(new RSAlertDialog.OnDialogBtnClickListener() {
				@Override
				public void onClick(RSAlertDialog dialog) {
					installApk(savePath);
				}
			}).show();
	}

	/**
	 * Turns each bean into a full URL through PathUtil.getUrl plus its title, then opens the
	 * browser at position index; the download button saves the shown bitmap.
	 */
	public void pictureBrowser(ArrayList<PictureBrowserBean> list, int index) {
		ArrayList<String> imageList = new ArrayList<>();
		ArrayList<String> imageTitle = new ArrayList<>();
		for (PictureBrowserBean bean : list) {
			imageList.add(PathUtil.getUrl(bean.url));
			imageTitle.add(bean.title);
		}
		// ANIMATION_DURATION is a static field, so this 200 ms value also applies to every other
		// browser opened afterwards.
		ImageBrowser.ANIMATION_DURATION = 200;
		new ImageBrowser.Builder(this)
				.urls(imageList)
				.viewDes(imageTitle)
				.mode(-2)
				.setDownloadListener(new ImageBrowser.OnDownloadClickListener() {
					@Override
					public void onDownloadBtnClick(Bitmap bitmap) {
						ImageUtils.saveBitmap(bitmap, false);
						toast(R.string.save_success);
					}
				})
				.showTitle(true)
				.position(index)
				.show();
	}

	private boolean returnResponse = false;
	public void setReturnResponse(boolean returnResponse) {
		this.returnResponse = returnResponse;
	}
	public void setArgsJson(String argsJson) {
		this.argsJson = argsJson;
	}

	/**
	 * 处理图片上传业务逻辑
	 * @param imageUrl 服务端图片上传接口
	 * @param callback  回调js Function
	 * @param width     裁剪的宽
	 * @param height    裁剪的高
	 * @param imgUploadCallback app本地实现接口
	 */
	public void showImgSelectWindow(String imageUrl,final String callback,int width,int height,ImageUploader imgUploadCallback){
		// These values are stored in fields because the picked image comes back later through
		// onActivityResult, and onCropResult reads them then.
		this.imageUrl = imageUrl;
		this.callbackFc = callback;
		this.width = width;
		this.height = height;
		this.imageLoader = imgUploadCallback;
		new ActionSheet.Builder(BaseActivity.this, getSupportFragmentManager())
				.setCancelableOnTouchOutside(true).setCancelButtonTitle(R.string.cancel)
				.setOtherButtonTitles(getString(R.string.photo_album),getString(R.string.take_a_picture))
				.setListener(new ActionSheet.ActionSheetListener() {
					@Override
					public void onOtherButtonClick(ActionSheet actionSheet, int index) {
						// Button 0 opens the album directly; button 1 first needs storage and
						// camera permissions.
						if (index == 0) {
							getPhotoFromAlbum();
						} else if (index == 1) {
							RxPermissions rxPermissions = new RxPermissions(BaseActivity.this);
							rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
									.subscribe(new Consumer<Boolean>() {
										@Override
										public void accept(Boolean aBoolean) throws Exception {
											// Before API 23 permissions are granted at install
											// time, so on those versions the camera is also
											// checked with SystemUtil.isCameraCanUse before it is
											// opened.
											if (aBoolean) {
												// All requested permissions are granted
												if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && !SystemUtil.isCameraCanUse()) {
													toast("没有相机权限，请前往设置中打开权限后使用此功能");
													return;
												}
												getPhotoFromCamera();
											} else {
												// At least one permission is denied
												toast("没有相机权限，请前往设置中打开权限后使用此功能");
											}
										}
									});
						}
					}

					@Override
					public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
					}
				}).show();
	}


	/**
	 * If no app can pick from the image store, a toast is shown instead of crashing.
	 */
	protected void getPhotoFromAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		try {
			startActivityForResult(intent, IMAGE_REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			toast(getString(R.string.could_not_find_the_photo_album));
		}
	}

	/**
	 * Creates ls_img on external storage and a millisecond-named target file, inserts a
	 * media-store row whose DATA is that file's path, and gives the returned content URI to the
	 * camera as EXTRA_OUTPUT; onActivityResult then reads the image through cameraFile.
	 */
	protected void getPhotoFromCamera() {

		String dir = Environment.getExternalStorageDirectory().toString() + "/ls_img";
		File fDir = new File(dir);
		if (!fDir.exists()) {
			fDir.mkdirs();
		}
		String fileName = System.currentTimeMillis() + ".jpg";
		cameraFile = new File(fDir, fileName);

		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		ContentValues contentValues = new ContentValues(1);
		contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
		Uri uri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, CAMERA_REQUEST_CODE);
	}

	/**
	 * Same scheme as the photo capture, but the file goes under the app's external cache directory
	 * with an .mp4 name; its result only logs the file URI.
	 */
	protected void getVideoFromCamera() {

		String dir = getExternalCacheDir() + "/ls_img";
		File fDir = new File(dir);
		if (!fDir.exists()) {
			fDir.mkdirs();
		}
		String fileName = System.currentTimeMillis() + ".mp4";
		cameraFile = new File(fDir, fileName);

		Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
		ContentValues contentValues = new ContentValues(1);
		contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
		Uri uri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, CAMERA_REQUEST_CODE2);
	}

	/**
	 * Prepares a new output file and sets imagePath and imageName from it; the name is the text
	 * after the last slash, so ".../ls_img/123.jpg" gives "123.jpg".
	 */
	public void startPhotoZoom(Uri uri, final int width, final int height) {

		String dir = Environment.getExternalStorageDirectory().toString() + "/ls_img/";
		File fDir = new File(dir);
		if (!fDir.exists()) {
			fDir.mkdirs();
		}
		String fileName = System.currentTimeMillis() + ".jpg";
		cameraFile = new File(fDir, fileName);
		imagePath = cameraFile.getAbsolutePath();
		int index = imagePath.lastIndexOf("/") + 1;
		imageName = imagePath.substring(index);

		Uri.fromFile(cameraFile);
		// With a fixed size, the whole image is decoded to check its dimensions: a picture smaller
		// than either requested side, or one too big to decode, stops with a toast, while an
		// IOException is only logged and cropping goes ahead.
		if (width != 0 && height != 0) {
			//先对图片大小进行判断
			try {
				Bitmap img = MediaStore.Images.Media.getBitmap(App.instance.getContentResolver(), uri);
				if (img.getWidth() < width || img.getHeight() < height) {
					toast(R.string.the_picked_image_is_to_small);
					return;
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e){
				toast(getString(R.string.picture_too_big));
				return;
			}
		}
		// With both sizes 0 the crop box is free with a 200x200 minimum; otherwise the box keeps
		// the requested ratio and minimum, so 400x300 gives a 4:3 box no smaller than 400x300.
		if (width == 0 && height == 0) {
			//裁剪框可随意调整
			CropImage.activity(uri)
					.setGuidelines(CropImageView.Guidelines.ON)
					.setMinCropResultSize(200, 200)
					.start(this);
		} else {
			//裁剪框大小固定
			CropImage.activity(uri)
					.setGuidelines(CropImageView.Guidelines.ON)
					.setMinCropResultSize(width, height)
					.setAspectRatio(width, height)
					.start(this);
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Uri uri;
		// A cancelled result skips the switch, but the crop and install checks below still run for
		// any result code.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {

				case CAMERA_REQUEST_CODE://拍照
					if (cameraFile == null) {
						toast(R.string.file_not_exist);
					} else {
						uri = Uri.fromFile(cameraFile);
						// The -1 and -1 size skips cropping: the real file path of the picture is
						// uploaded directly.
						if (width == -1 && height == -1 && uri != null) {
							imagePath = UploadUtils.getRealFilePath(this, uri);
							onCropResult();
						} else {
							startPhotoZoom(uri, width, height);
						}
					}
					break;
				case IMAGE_REQUEST_CODE://从相册选取图片
					uri = data.getData();

					if (width == -1 && height == -1 && uri != null) {
						imagePath = UploadUtils.getRealFilePath(this, uri);
						onCropResult();
					} else {
						startPhotoZoom(uri, width, height);
					}
					break;
				// RESULT_REQUEST_CODE goes straight to the upload with whatever imagePath is
				// already set.
				case RESULT_REQUEST_CODE:
					onCropResult();
					break;
				// The video result only logs the file URI, then falls through to default.
				case CAMERA_REQUEST_CODE2:
					if (cameraFile == null) {
						toast(R.string.file_not_exist);
					} else {
						uri = Uri.fromFile(cameraFile);
						Logger.d("onActivityResult", "uri:" + uri);
					}
				default:
					break;
			}
		}

		// The cropper returns under its own request code, not one of the codes above; a successful
		// crop sets imagePath through handleCropResult, which then starts the upload.
		if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
			CropImage.ActivityResult result = CropImage.getActivityResult(data);
			handleCropResult(result);
		}

		if (requestCode == GET_UNKNOWN_APP_SOURCES) {
			installApk(apkSavePath);
		}

		// 10086 is the code toInstallPermissionSettingIntent uses. The install is retried only on
		// API 26 and up, once the permission is granted and a saved path exists.
		if (requestCode == 10086 ) {
            //从"允许安装未知来源"设置页返回
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mContext.getPackageManager().canRequestPackageInstalls()){
                    //已得到安装权限请求的处理
                if(!TextUtils.isEmpty(apkSavePath)){
                    installApk(apkSavePath);
                }
            }
    	}
	}

	private ImageUploader imageLoader;
	protected String imageUrl;
	/**
	 * Runs only when an uploader was set by showImgSelectWindow. After starting the upload it
	 * resets the per-upload fields, so a second result without a new picker call uploads nothing.
	 */
	protected void onCropResult() {
		if (imageLoader != null) {
			imageLoader.showProgressDialog();
			UploadUtils.upLoadImg(mContext, imageUrl, argsJson, callbackFc, imagePath, imageName, imageLoader,returnResponse);
			returnResponse = false;
			argsJson = null;
			width      = 0;
			height     = 0;
			imageLoader = null;
		}
	}

	/**
	 * On success the cropped file's path becomes imagePath; on error the message is logged and
	 * shown with the R.string.crop_fail text.
	 */
	public void handleCropResult(CropImageView.CropResult result) {
		if (result.getError() == null) {
			imagePath = result.getUri().getPath();
			onCropResult();
		} else {
			Logger.e("AIC", "Failed to crop image" + result.getError().getMessage());
			toast(getString(R.string.crop_fail) + result.getError().getMessage());
		}
	}

	private String apkSavePath;
	/**
	 * The update check starts only after both storage permissions are granted; a denial does
	 * nothing.
	 */
	public void requestSdCardPermission() {
		RxPermissions rxPermissions = new RxPermissions(this);
		rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean aBoolean) throws Exception {
						if (aBoolean) {
							// All requested permissions are granted
							checkUpdate();
						}
					}
				});
	}

	/**
	 * The path is kept in apkSavePath so the install can be retried when the user comes back from
	 * the settings screen. Before API 26 the install starts at once; on 26 and up the app must be
	 * allowed to install packages, or the user is sent to settings first.
	 */
	public void installApk(String path) {
		apkSavePath = path;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (getPackageManager().canRequestPackageInstalls()) {
				realInstallApk();
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					showAlert(this,"安装权限","需要打开允许来自此来源,否则影响软件自动更新，请去设置中开启此权限",new DialogInterface.OnClickListener() {
						@RequiresApi(api = Build.VERSION_CODES.O)
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								toInstallPermissionSettingIntent();
							}
						}
					});
				} else {
					RxPermissions rxPermissions = new RxPermissions(this);
					rxPermissions.request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
							.subscribe(new Consumer<Boolean>() {
								@Override
								public void accept(Boolean aBoolean) throws Exception {
									if (aBoolean) {
										realInstallApk();
									} else {
										//如果要求版本及以上，则跳转设置界面，让用户确定是否允许
										Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
										startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
									}
								}
							});
				}
			}
		} else {
			realInstallApk();
		}
	}

    /**
     * 跳转到设置-允许安装未知来源-页面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        // Opens the unknown-sources settings page for this app's package; the result returns under
        // code 10086.
        Uri packageURI = Uri.parse("package:com.rs.yunstone");
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
        startActivityForResult(intent, 10086);
    }

	/**
	 * The dialog cannot be cancelled and has a single positive button that runs listener.
	 */
	public static void showAlert(Context context,String title, String message,DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("确定", listener);
		builder.setCancelable(false);
		builder.create().show();
	}

    /**
	 * 安装apk
	 */
	private void realInstallApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The APK URI comes from UriCompat and read permission is granted to the installer;
		// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
		// context rather than from an activity.
		Uri uri = UriCompat.createUri(mContext, new File(apkSavePath));
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		App.instance.startActivity(intent);
	}
}
