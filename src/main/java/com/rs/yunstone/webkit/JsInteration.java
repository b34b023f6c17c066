/*
 * Exposes methods to a page in an RSWebView, grouped by area: window stack, native screens,
 * location, dialogs, and pictures and videos. Most methods parse any JSON argument with the shared
 * Gson on the calling thread, then post the work to the activity's UI thread through
 * runOnUiThread. The others call the activity, the fragment or FragmentStack directly and return
 * at once. The four constructor references are used for the object's whole life. The privates map
 * is the one piece of state shared between calls: putPrivate writes it and onEventConsume drains
 * it.
 */
package com.rs.yunstone.webkit;

import android.os.Parcelable;
import android.webkit.JavascriptInterface;

import com.google.gson.reflect.TypeToken;
import com.rs.yunstone.app.LSDocument;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.app.SwipeCallback;
import com.rs.yunstone.app.WindowParamsWebFragment;
import com.rs.yunstone.controller.PickLocationActivity;
import com.rs.yunstone.controller.SelectStoneActivity;
import com.rs.yunstone.controller.SelectStoneWithImageActivity;
import com.rs.yunstone.helper.FragmentStack;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.model.CommodityLink;
import com.rs.yunstone.model.GoodsListLink;
import com.rs.yunstone.model.PictureBrowserBean;
import com.rs.yunstone.model.RangeDateDialogParams;
import com.rs.yunstone.model.ShareInfo;
import com.rs.yunstone.model.ViewItem;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.view.RSWebView;

import org.talvonia.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The bridge a web page reaches as window.control. Bridge methods arrive on a WebView background
 * thread, so everything that touches the screens is posted through runOnUiThread. Answers go back
 * through the callback name the page passes, run by the hosting fragment.
 */
public class JsInteration {

    /**
     * Appended to the user agent; a page may call a method whose LSDocument api is at most this.
     */
    public static final int JS_API_VERSION = 6;

    /**
     * The hosting activity. Every posted call runs through its runOnUiThread, the image picker
     * uses its fragment manager, and it receives the native screen requests.
     */
    protected PreloadWebViewActivity<?> activity;
    /**
     * The web fragment that owns this page. Window queries, the title bar, dialogs and event
     * results go to it, and markCallSource and clearCacheFragmentWithout hand it to FragmentStack
     * as the current window.
     */
    protected WindowParamsWebFragment fragment;
    /**
     * Receives the pull-to-refresh and load-more switches and their completion signals.
     */
    protected SwipeCallback swipeCallback;
    protected RSWebView webView;
    /**
     * Last call time per method key, for subclasses that drop repeated calls.
     */
    protected Map<String, Long> methodCallTime = new HashMap<>();
    /**
     * Values the page hands over with putPrivate, by key.
     */
    private final Map<String, String> privates = new HashMap<>();

    /**
     * Stores the references as given. None is checked for null, so a null fragment or
     * swipeCallback fails only when a page calls a method that uses it.
     */
    public JsInteration(PreloadWebViewActivity<?> activity, WindowParamsWebFragment fragment, SwipeCallback swipeCallback, RSWebView webView) {
        this.activity = activity;
        this.fragment = fragment;
        this.swipeCallback = swipeCallback;
        this.webView = webView;
    }

    /**
     * Reads a stored value without removing it. Returns null when the key was never put or
     * onEventConsume has already taken it.
     */
    public String getPrivate(String key) {
        return privates.get(key);
    }

    /**
     * Stores what ls.&lt;event&gt;() returned (RSWebView.consume).
     */
    @JavascriptInterface
    public void putPrivate(String key, String value) {
        // A later put under the same key replaces the earlier value.
        privates.put(key, value);
    }

    /**
     * Ends RSWebView.consume: the event counts as consumed when the page stored a value other than
     * "0" for it. The value is taken out, so the next consume starts empty.
     */
    @JavascriptInterface
    public void onEventConsume(final String event) {
        // A value stored under one event name is never seen by another, because the lookup uses
        // only the exact event string given.
        String value = privates.remove(event);
        // Worked cases: nothing stored gives false, "0" gives false, and "1" or "false" gives
        // true. Apart from a missing value, only the exact string "0" counts as not consumed.
        final boolean consumed = value != null && !value.equals("0");
        // The result is worked out here on the bridge thread, and only the fragment callback is
        // posted, with the final event and consumed values captured by the lambda.
        activity.runOnUiThread(() -> fragment.onEventConsumed(event, consumed));
    }

    // ---------------------------------- window stack ----------------------------------

    @LSDocument(value = "加载页面", flag = "1.1")
    @JavascriptInterface
    public void startFragment(String paramJson) {
        // Parsing happens before posting, so malformed JSON makes Gson throw JsonSyntaxException
        // on the bridge thread, and nothing is posted.
        final WindowParams windowParams = GsonUtil.getGson().fromJson(paramJson, WindowParams.class);
        activity.runOnUiThread(() -> activity.startFragment(windowParams));
    }

    @LSDocument(value = "创建新的窗口", flag = "1.2")
    @JavascriptInterface
    public void openMultiWindow(String paramJson) {
        final WindowParams windowParams = GsonUtil.getGson().fromJson(paramJson, WindowParams.class);
        // The params go to a new MultiWebActivity started from this activity, not to this
        // activity's own startFragment as in the method above.
        activity.runOnUiThread(() -> MultiWebActivity.start(activity, windowParams));
    }

    @LSDocument(value = "关闭当前页面", flag = "1.3")
    @JavascriptInterface
    public void finish() {
        activity.runOnUiThread(() -> fragment.finish());
    }

    @LSDocument(value = "刷新当前页面", flag = "1.4")
    @JavascriptInterface
    public void reload() {
        activity.runOnUiThread(() -> fragment.reload());
    }

    @LSDocument(value = "切换到原生页", flag = "1.5")
    @JavascriptInterface
    public void showNativeFragment() {
        activity.runOnUiThread(() -> activity.showNativeFragment());
    }

    @LSDocument(value = "按窗口参数重建标题栏", flag = "1.6")
    @JavascriptInterface
    public void initTitleBar(String paramJson) {
        final WindowParams windowParams = GsonUtil.getGson().fromJson(paramJson, WindowParams.class);
        // The JSON is parsed into a full WindowParams, the same type startFragment uses, and
        // handed to the existing fragment rather than to a new one.
        activity.runOnUiThread(() -> fragment.initTitleBar(windowParams));
    }

    /**
     * @param index 0 背景, 1 左侧, 2 标题, 3 右侧第一个, 4 右侧第二个
     */
    @LSDocument(value = "重设标题栏的一项", flag = "1.7")
    @JavascriptInterface
    public void resetTitleItem(String viewItemJson, final int index) {
        final ViewItem viewItem = GsonUtil.getGson().fromJson(viewItemJson, ViewItem.class);
        // index is passed through unchecked; the fragment decides what a value outside 0 to 4
        // does.
        activity.runOnUiThread(() -> fragment.resetTitleItem(viewItem, index));
    }

    @LSDocument(value = "标题栏是否存在(1存在,0不存在)", flag = "1.8")
    @JavascriptInterface
    public int isTitleBarExist() {
        // Answers on the bridge thread, because runOnUiThread returns nothing and a posted call
        // could not hand a value back to the page.
        return fragment.isTitleBarExist();
    }

    @LSDocument(value = "下拉刷新开关", flag = "1.9")
    @JavascriptInterface
    public void setRefreshEnabled(final boolean enabled) {
        activity.runOnUiThread(() -> swipeCallback.setRefreshEnabled(enabled));
    }

    @LSDocument(value = "上拉加载开关", flag = "1.10")
    @JavascriptInterface
    public void setLoadMoreEnabled(final boolean enabled) {
        // Posted to the UI thread, like the other three swipeCallback calls around it.
        activity.runOnUiThread(() -> swipeCallback.setLoadMoreEnabled(enabled));
    }

    @LSDocument(value = "结束下拉刷新", flag = "1.11")
    @JavascriptInterface
    public void onRefreshCompleted() {
        activity.runOnUiThread(() -> swipeCallback.onRefreshCompleted());
    }

    @LSDocument(value = "结束上拉加载", flag = "1.12")
    @JavascriptInterface
    public void onLoadMoreCompleted() {
        activity.runOnUiThread(() -> swipeCallback.onLoadMoreCompleted());
    }

    /**
     * 微信用户信息回来后由当前页面的handleWeChatUserInfo接收
     */
    @LSDocument(value = "标记事件发起页", flag = "1.13")
    @JavascriptInterface
    public void markEventSource() {
        // Not posted: the fragment is marked on the bridge thread at the moment of the call.
        fragment.markEventSource();
    }

    @LSDocument(value = "标记发起callSource", flag = "1.14")
    @JavascriptInterface
    public void markCallSource() {
        // Hands this bridge's own fragment to FragmentStack as the call source.
        FragmentStack.get().markCallSource(fragment);
    }

    @LSDocument(value = "当前窗口id", flag = "1.15")
    @JavascriptInterface
    public int getWindowId() {
        return fragment.getWindowId();
    }

    @LSDocument(value = "所有窗口id(以;分隔)", flag = "1.16")
    @JavascriptInterface
    public String getAllWindowId() {
        // Answered on the bridge thread from FragmentStack, so the string shows the stack as it is
        // at the moment of the call, before any posted window change has run.
        return FragmentStack.get().getAllWindowId();
    }

    @LSDocument(value = "上一个窗口id(没有则为-1)", flag = "1.17")
    @JavascriptInterface
    public int getLastWindowId() {
        return FragmentStack.get().getLastWindowId();
    }

    @LSDocument(value = "回到指定id的窗口", flag = "1.18")
    @JavascriptInterface
    public void resumeWindowById(final int id) {
        // Posted, so the switch happens after this method has already returned to the page.
        activity.runOnUiThread(() -> FragmentStack.get().resumeWindowById(id));
    }

    @LSDocument(value = "在上一个窗口执行js", flag = "1.19")
    @JavascriptInterface
    public void callLastWindowInvokeJsMethod(final String js) {
        // The js string goes through unchanged, and this window gets no word on whether it ran.
        activity.runOnUiThread(() -> FragmentStack.get().callLastWindowInvokeJsMethod(js));
    }

    @LSDocument(value = "在指定id的窗口执行js", flag = "1.20")
    @JavascriptInterface
    public void callWindowInvokeJsMethodById(final int id, final String js) {
        // id and js pass through unchanged; FragmentStack decides what happens for an id that has
        // no window.
        activity.runOnUiThread(() -> FragmentStack.get().callWindowInvokeJsMethodById(id, js));
    }

    @LSDocument(value = "彻底删除所有的WebFragment", flag = "1.21")
    @JavascriptInterface
    public void clearCacheFragment() {
        activity.runOnUiThread(() -> FragmentStack.get().clearCacheFragment());
    }

    @LSDocument(value = "删除除当前页面外所有的WebFragment", flag = "1.22")
    @JavascriptInterface
    public void clearCacheFragmentWithout() {
        // The current fragment is passed so that FragmentStack can keep it while it clears the
        // others.
        activity.runOnUiThread(() -> FragmentStack.get().clearCacheFragmentWithout(fragment));
    }

    // ---------------------------------- native screens ----------------------------------

    @LSDocument(value = "打开登录页", flag = "2.1")
    @JavascriptInterface
    public void openLoginPage() {
        activity.runOnUiThread(() -> activity.openLoginPage());
    }

    @LSDocument(value = "退出登录并回到首页", flag = "2.2")
    @JavascriptInterface
    public void logoutFromHtml() {
        activity.runOnUiThread(UserHelper::logoutFromHtml);
    }

    @LSDocument(value = "登录失效,退出登录并回到登录页", flag = "2.3")
    @JavascriptInterface
    public void logoutFromNotification() {
        activity.runOnUiThread(UserHelper::logoutFromNotification);
    }

    @LSDocument(value = "更新当前用户信息", flag = "2.4")
    @JavascriptInterface
    public void updateUser(final String userJson) {
        // The raw JSON goes to UserHelper unparsed, so parsing and any parse failure happen on the
        // UI thread, unlike the methods that parse first.
        activity.runOnUiThread(() -> UserHelper.get().updateUser(userJson));
    }

    @LSDocument(value = "打开对话窗口", flag = "2.13")
    @JavascriptInterface
    public void openChatWindow(final String chatTo, final String title) {
        activity.runOnUiThread(() -> activity.openChatWindow(chatTo, title));
    }

    /**
     * @param addType fromGoods(addData为商品链接) 或 fromCart(addData为商品列表链接)
     */
    @LSDocument(value = "打开对话窗口 (可添加额外数据)", flag = "2.14", api = 5)
    @JavascriptInterface
    public void openChatWindow(final String chatTo, final String title, final String addType, String addDataJson) {
        // addData stays null for any addType other than the two handled ones, and that null is
        // still passed on together with addType.
        Parcelable addData = null;
        if ("fromGoods".equals(addType)) {
            addData = GsonUtil.getGson().fromJson(addDataJson, CommodityLink.class);
        } else if ("fromCart".equals(addType)) {
            addData = GsonUtil.getGson().fromJson(addDataJson, GoodsListLink.class);
        }
        // Copied into a final local because addData is reassigned above, and a lambda can capture
        // only effectively final variables.
        final Parcelable data = addData;
        activity.runOnUiThread(() -> activity.openChatWindow(chatTo, title, addType, data));
    }

    /**
     * 选中的联系人由页面的onAddressBookUserGet接收
     */
    @LSDocument(value = "打开通讯录", flag = "2.15")
    @JavascriptInterface
    public void openAddressBook() {
        activity.runOnUiThread(() -> activity.openAddressBook());
    }

    @LSDocument(value = "检查更新", flag = "2.16")
    @JavascriptInterface
    public void checkUpdate() {
        activity.runOnUiThread(() -> activity.checkUpdate());
    }

    @LSDocument(value = "打开分享窗口", flag = "2.17")
    @JavascriptInterface
    public void openShareWindow(String shareInfoJson) {
        // Called directly on the bridge thread, not posted; the parsing and the activity call both
        // happen there.
        activity.openShareWindow(GsonUtil.getGson().fromJson(shareInfoJson, ShareInfo.class));
    }

    @LSDocument(value = "分享当前旧美篇的分享窗口", flag = "2.17.1")
    @JavascriptInterface
    public void openPhotoShareWindow(String shareInfoJson) {
        activity.openPhotoShareWindow(GsonUtil.getGson().fromJson(shareInfoJson, ShareInfo.class));
    }

    /**
     * 选择结果以json传给callback
     */
    @LSDocument(value = "选择石材", flag = "2.18")
    @JavascriptInterface
    public void selectStone(final String stoneListJson, final boolean isSingleChoose, final String callback) {
        activity.runOnUiThread(() -> {
            // Stored before the picker starts, through the same setLocationRequestJs setter that
            // selectStoneWithImage and pickLocation use.
            activity.setLocationRequestJs(callback);
            SelectStoneActivity.start(activity, stoneListJson, isSingleChoose);
        });
    }

    /**
     * 选择结果以json传给callback,没有选择结果时打开返回的链接
     */
    @LSDocument(value = "选择带图片的石材", flag = "2.19")
    @JavascriptInterface
    public void selectStoneWithImage(final String stoneListJson, final int maxCount, final String emptyUrl, final String callback) {
        activity.runOnUiThread(() -> {
            activity.setLocationRequestJs(callback);
            SelectStoneWithImageActivity.start(activity, stoneListJson, maxCount, emptyUrl);
        });
    }

    // ---------------------------------- location ----------------------------------

    /**
     * 位置json由onLocationQuery接收,isVue时由LsControl.getLocationBackstage接收;失败时调用onLocationQueryFail
     */
    @LSDocument(value = "处理定位", flag = "3.1")
    @JavascriptInterface
    public void positionMap(final String longitude, final String latitude, final boolean isVue) {
        // The coordinates stay strings here; any parsing happens in the activity.
        activity.runOnUiThread(() -> activity.positionMap(longitude, latitude, isVue, fragment));
    }

    @LSDocument(value = "启动第三方app导航", flag = "3.2")
    @JavascriptInterface
    public void openMap(final String latitude, final String longitude) {
        // Takes latitude first, unlike positionMap, which takes longitude first; both pass the
        // values on in the order received.
        activity.runOnUiThread(() -> activity.openMap(latitude, longitude));
    }

    /**
     * 选中的位置(JsLocation)以json传给callback
     */
    @LSDocument(value = "地图选点", flag = "3.3")
    @JavascriptInterface
    public void pickLocation(final String latitude, final String longitude, final String callback) {
        activity.runOnUiThread(() -> {
            activity.setLocationRequestJs(callback);
            PickLocationActivity.start(activity, latitude, longitude);
        });
    }

    /**
     * 选中后调用js(provinceCode,provinceName,cityCode,cityName,areaCode,areaName)
     */
    @LSDocument(value = "省市区滚轮选择窗口", flag = "3.4")
    @JavascriptInterface
    public void showWheelWindow(final String country, final int version, final String url, final String js,
                                final String provinceCode, final String cityCode, final String areaCode) {
        // Unlike pickLocation, the js callback here goes straight to showWheelWindow instead of
        // being stored with setLocationRequestJs.
        activity.runOnUiThread(() -> activity.showWheelWindow(country, version, url, js, provinceCode, cityCode, areaCode, fragment));
    }

    // ---------------------------------- dialogs ----------------------------------

    @LSDocument(value = "显示提示", flag = "4.1")
    @JavascriptInterface
    public void toast(String content) {
        // Called directly on the bridge thread, not posted.
        activity.toast(content);
    }

    /**
     * 确定后调用callback(startDate,endDate)
     */
    @LSDocument(value = "日期范围选择", flag = "4.5")
    @JavascriptInterface
    public void showDateRangePicker(String paramJson) {
        final RangeDateDialogParams params = GsonUtil.getGson().fromJson(paramJson, RangeDateDialogParams.class);
        // Params whose containsError reports a problem are dropped silently: nothing is posted and
        // the page gets no callback.
        if (params.containsError()) return;
        activity.runOnUiThread(() -> fragment.showDateRangePicker(params));
    }

    @LSDocument(value = "显示图片浏览器", flag = "4.7")
    @JavascriptInterface
    public void pictureBrowser(String listJson, final int index) {
        // The TypeToken keeps the element type, so Gson builds PictureBrowserBean objects for the
        // entries rather than maps.
        final ArrayList<PictureBrowserBean> list = GsonUtil.getGson().fromJson(listJson,
                new TypeToken<ArrayList<PictureBrowserBean>>() {}.getType());
        activity.runOnUiThread(() -> activity.pictureBrowser(list, index));
    }

    @LSDocument(value = "生成并显示二维码", flag = "4.8")
    @JavascriptInterface
    public void showQRCode(final String qrCode, final String title) {
        activity.runOnUiThread(() -> activity.showQRCode(qrCode, title));
    }

    @LSDocument(value = "生成并显示二维码(带副标题和保存)", flag = "4.9", api = 6)
    @JavascriptInterface
    public void showQRCode(final String qrCode, final String title, final String extraJson) {
        activity.runOnUiThread(() -> activity.showQRCode(qrCode, title, extraJson));
    }

    /**
     * @param urls 要下载的urls,以,,分隔
     */
    @LSDocument(value = "初始化下载列表的进度弹窗", flag = "4.10")
    @JavascriptInterface
    public void initDownloadProgressDialog(final String urls) {
        // urls is handed over as one string, separators included.
        activity.runOnUiThread(() -> activity.initDownloadProgressDialog(urls));
    }

    @LSDocument(value = "显示加载进度", flag = "4.12")
    @JavascriptInterface
    public void showProgressDialog(int style, String hint, int withShadow) {
        // Not posted, unlike dismissProgressDialog below, so the fragment receives this call on
        // the bridge thread.
        fragment.showProgressDialog(style, hint, withShadow);
    }

    @LSDocument(value = "隐藏加载进度", flag = "4.13")
    @JavascriptInterface
    public void dismissProgressDialog() {
        activity.runOnUiThread(() -> fragment.dismissProgressDialog());
    }

    // ---------------------------------- pictures and videos ----------------------------------

    /**
     * 上传结果由callbackFc(resultCode,imgUrl)接收;width和height为-1时不裁剪
     */
    @LSDocument(value = "打开相机或者相册获取头像", flag = "8.1")
    @JavascriptInterface
    public void showImgSelectWindow(final String uploadUrl, final String callbackFc, final int width, final int height) {
        // width and height pass through as given, including the -1 values that turn cropping off.
        activity.runOnUiThread(() -> activity.showImgSelectWindow(uploadUrl, callbackFc, width, height, fragment));
    }

    /**
     * 下一次showImgSelectWindow的上传结果以服务器原始返回交给callbackFc
     */
    @LSDocument(value = "上传图片后返回原始结果", flag = "8.1.1")
    @JavascriptInterface
    public void setReturnResponse(final boolean returnResponse) {
        // Posted through the same UI queue as showImgSelectWindow, so a flag set before that call
        // is already in place when it runs.
        activity.runOnUiThread(() -> activity.setReturnResponse(returnResponse));
    }

    @LSDocument(value = "下一次上传图片的附加参数", flag = "8.1.2")
    @JavascriptInterface
    public void setArgsJson(final String argsJson) {
        activity.runOnUiThread(() -> activity.setArgsJson(argsJson));
    }

    /**
     * 在图片选择器选中的图片上传到uploadUrl,结果由jsCallback接收
     */
    @LSDocument(value = "设置多图上传地址和回调", flag = "8.1.3")
    @JavascriptInterface
    public void setUploadUrlAndCallback(final String uploadUrl, final String jsCallback) {
        activity.runOnUiThread(() -> activity.setUploadUrlAndCallback(uploadUrl, jsCallback));
    }

    @LSDocument(value = "设置多图上传地址、回调和附加参数", flag = "8.1.4")
    @JavascriptInterface
    public void setUploadUrlAndCallback(final String uploadUrl, final String jsCallback, String paramsJson) {
        // Any JSON object becomes a map. With Object as the value type, Gson turns JSON numbers
        // into Double, so 3 becomes 3.0.
        final Map<String, Object> params = GsonUtil.getGson().fromJson(paramsJson,
                new TypeToken<Map<String, Object>>() {}.getType());
        activity.runOnUiThread(() -> activity.setUploadUrlAndCallback(uploadUrl, jsCallback, params));
    }

    /**
     * 未设置上传时,选中图片的路径(以;分隔)由onImagesPicked接收
     */
    @LSDocument(value = "打开图片/视频选择器", flag = "8.1.5")
    @JavascriptInterface
    public void openImagePicker(final int maxPictureNumber, final boolean openCamera) {
        // Built fresh on each call; imagePicker is the tag under which the fragment manager holds
        // the dialog.
        activity.runOnUiThread(() -> new ImagePicker.Builder()
                .maxPictureNumber(maxPictureNumber)
                .openCamera(openCamera)
                .build().show(activity.getSupportFragmentManager(), "imagePicker"));
    }

    @LSDocument(value = "横向视频录制", flag = "8.2")
    @JavascriptInterface
    public void captureVideo() {
        activity.runOnUiThread(() -> activity.captureVideo());
    }

    /**
     * 下一次在选择器选中的视频上传到uploadUrl,进度和结果由callbackFunc接收
     */
    @LSDocument(value = "设置选择视频的上传参数", flag = "8.2.1")
    @JavascriptInterface
    public void setPickVideoArgus(final String uploadUrl, final String callbackFunc, final String argsJson) {
        // argsJson is passed on unparsed, unlike the three-argument setUploadUrlAndCallback, which
        // parses its JSON here first.
        activity.runOnUiThread(() -> activity.setPickVideoArgus(uploadUrl, callbackFunc, argsJson));
    }

    @LSDocument(value = "设置选择或录制视频的合并上传参数", flag = "8.2.2")
    @JavascriptInterface
    public void setPickVideoArgsWithMergeType(final String args, final String type, final String callbackFunc, final boolean useV4VideoMergeMethod) {
        activity.runOnUiThread(() -> activity.setPickVideoArgsWithMergeType(args, type, callbackFunc, useV4VideoMergeMethod));
    }
}
