/*
 * Hosts a web page fragment in an activity whose title bar, shadow and fragment options come from
 * WindowParams passed in the launching intent. It also answers the page's requests for native
 * features. init runs a fixed chain: it reads the params, reuses or builds the fragment, sets up
 * the bars and layout, then places the fragment in the container. Native results go back to the
 * page as JavaScript calls run through the fragment, with each string argument quoted by jsString.
 * Picking an image runs from an action sheet through the permission request, the camera or album,
 * cropping and then upload, and these steps share the width, height, imageUrl, callbackFc and
 * imagePath fields.
 */
package com.rs.yunstone.controller;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.app.BaseFragment;
import com.rs.yunstone.helper.TitleBar;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.http.UploadUtils;
import com.rs.yunstone.model.PictureBrowserBean;
import com.rs.yunstone.model.ViewItem;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.webkit.ImageUploader;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import linwg.ImageBrowser;

import rx.Subscriber;

@SuppressWarnings("ALL")
public class WebActivity extends BaseActivity implements ImageUploader {
    /**
     * Intent extra key that initParams reads. init dereferences params right away, so an intent
     * without this extra fails during creation.
     */
    public static final String PARAMS = "window_params";

    /**
     * 照相获取图片
     */
    public static final int REQUEST_CODE_READ_STORAGE = 60;
    /**
     * 相机请求码
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * 相册请求码
     */
    private static final int IMAGE_REQUEST_CODE = 2;
    /**
     * 调用照相机返回图片文件
     */
    private File camaraImageFile;
    /**
     * 裁剪后回调
     */
    private static final int RESULT_REQUEST_CODE = 3;
    /**
     * Path of the file to upload. startPhotoZoom sets it for the system crop, and handleCropResult
     * replaces it with the cropper's output path.
     */
    private String imagePath;

    protected WindowParams params;

    protected BaseFragment currentFragment;

    /**
     * Keyed by fragment URL and local to this activity instance, so a fragment is only reused
     * within the same activity.
     */
    private HashMap<String, BaseWebFragment> cacheFragment = new HashMap<>();

    boolean isLoad = false;

    protected TitleBar titleBar;

    protected int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    protected BaseWebFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void initParams() {
        params = getIntent().getParcelableExtra(PARAMS);
    }

    /**
     * Order matters here. Params must be loaded before the fragment and title bar read them, and
     * the fragment must exist before setContentFragment places it.
     */
    protected void init() {
        initParams();
        createFragmentByParams();
        initTitleBar();
        initMenuBar();
        initNavigationBar();
        initContentLayout();
        onLayoutInitCompleted();
        setContentFragment();
        currentFragment = webFragment;
    }

    /**
     * Hook for subclasses. It runs after the bars and shadow are set up but before the fragment is
     * attached.
     */
    protected void onLayoutInitCompleted() {
    }

    /**
     * Reuses a cached fragment with the same URL when there is one. Otherwise it builds a new
     * fragment in which loading more and refreshing are on only when the param is exactly 1 (0 or
     * 2 both mean off), then caches it.
     */
    protected void createFragmentByParams() {
        if (readCacheFragment(params.webUrl) != null) {
            webFragment = readCacheFragment(params.webUrl);
        } else {
            webFragment = new BaseWebFragment.Builder().url(params.webUrl)
                    .canLoadMore(params.canLoadMore == 1)
                    .canRefresh(params.canRefresh == 1).build();
            putCacheFragment(webFragment);
        }
    }

    private void initContentLayout() {
        View shadow = findViewById(R.id.title_bar_shadow);
        if (shadow != null) {
            // The shadow is shown only when supportShadow equals 1, and any other value hides it.
            if (params.supportShadow != 1) {
                shadow.setVisibility(View.GONE);
            } else {
                shadow.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void initNavigationBar() {

    }

    protected void initMenuBar() {

    }

    protected BaseWebFragment readCacheFragment(String tag) {
        return cacheFragment.get(tag);
    }

    protected void putCacheFragment(BaseWebFragment webFragment) {
        // Keyed by the fragment's own URL, so a later fragment with the same URL replaces the
        // earlier entry.
        cacheFragment.put(webFragment.getUrl(), webFragment);
    }

    protected void initTitleBar() {
        // When the layout has no title_bar view, titleBar stays null. getBackBtn, onReceivedTitle
        // and refreshIcons check for that case.
        View titleView = findViewById(R.id.title_bar);
        if (titleView != null) {
            titleBar = new TitleBar((RelativeLayout) titleView, this, params.titleBarParams);
            titleBar.requestLayout();
            titleBar.init();
        }
    }

    protected void setContentFragment() {
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, at the cost that it may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, webFragment).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    public void onWebPageStarted() {

    }

    public void onWebPageFinished() {
        webFragment.dismissProgressDialog();
    }

    public void onWebReceivedError() {
        // Reloads the URL the activity was opened with, not the page that failed if the user had
        // navigated away.
        if (params != null) {
            webFragment.setUrl(params.webUrl);
            webFragment.reload();
        }
    }

    /**
     * Called with the page's answer to an event. Only "OnBack" is handled: if the page did not
     * consume it, the default back behaviour runs. Calling super skips this class's override, so
     * the back button is not clicked again.
     */
    public void onEventConsumed(String eventKey, boolean isConsumed) {
        switch (eventKey) {
            case "OnBack":
                if (!isConsumed) {
                    super.onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * First lets an open image browser close itself. Next it clicks the title bar's back button,
     * and performClick returns false when that button has no click listener. Only when neither
     * step handles the press does the default back action run.
     */
    @Override
    public void onBackPressed() {
        if (ImageBrowser.onBackPressed(this)) {
            return;
        }
        View backBtn = getBackBtn();
        if (backBtn == null || !getBackBtn().performClick()) {
            super.onBackPressed();
        }
    }

    protected void showNavigationBar() {
    }

    protected View getBackBtn() {
        return titleBar == null ? null : titleBar.getBackBtn();
    }

    /**
     * The caller supplies a full expression, for example "foo('a');", and this prefixes it with
     * the javascript: scheme.
     */
    public void performJsMethod(String method) {
        webFragment.performJs("javascript:" + method);
    }

    public void resetTitleItem(ViewItem viewItem, int command) {
        // Commands 0 to 4 pick the background, left item, title text, first right item or second
        // right item. Other values change nothing.
        switch (command) {
            case 0:
                titleBar.setTitleBackground(viewItem);
                break;
            case 1:
                titleBar.setTitleLeftItem(viewItem);
                break;
            case 2:
                titleBar.setTitleText(viewItem);
                break;
            case 3:
                titleBar.setTitleRightFirstItem(viewItem);
                break;
            case 4:
                titleBar.setTitleRightSecondItem(viewItem);
                break;
            default:
                break;
        }
    }

    public void initTitleBar(WebActivity webActivity, WindowParams params) {

    }

    private String imageUrl;
    private String callbackFc;
    private String imageName;

    @Override
    public void onImgUploadResult(final String callbackFc, final String resultCode, final String... imgUrl) {
        // Posting to the WebView runs the callback on its thread whatever thread the upload result
        // arrives on. Only imgUrl[0] is sent, so at least one URL must be passed. For example,
        // callbackFc "done" and resultCode "0" become done('0','<url>').
        webFragment.webView.post(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                webFragment.performJs("javascript:" + callbackFc + "(" + jsString(resultCode) + "," + jsString(imgUrl[0]) + ")");
            }
        });
    }

    private int width;
    private int height;

    /**
     * Stores the upload target, callback name and minimum size for the later steps of the flow.
     * "相册" (index 0) maps to action 3 (album), "拍照" (index 1) maps to action 2 (camera), and
     * cancelling does nothing.
     */
    public void showImgSelectWindow(String imageUrl, String callbackFc, int width, int height) {
        this.imageUrl = imageUrl;
        this.callbackFc = callbackFc;
        this.width = width;
        this.height = height;

        new ActionSheet.Builder(this, getSupportFragmentManager())
                .setCancelableOnTouchOutside(true).setCancelButtonTitle("取消")
                .setOtherButtonTitles("相册", "拍照").setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                if (index == 0) {
                    dismissPopWindowByAction(3);
                } else if (index == 1) {
                    dismissPopWindowByAction(2);
                }
            }
        }).show();
    }

    public void pictureBrowser(ArrayList<PictureBrowserBean> list, int cur) {
        ArrayList<String> urlList = new ArrayList<>();
        ArrayList<String> desList = new ArrayList<>();

        // Builds two parallel lists, so the description at index i belongs to the URL at index i.
        // cur selects which one opens first.
        for (PictureBrowserBean p : list) {
            urlList.add(PathUtil.getUrl(p.url));
            desList.add(p.title);
        }

        // This field is static, so the 200 ms duration also applies to every later image browser
        // in the app.
        ImageBrowser.ANIMATION_DURATION = 200;
        ImageBrowser.Builder builder = new ImageBrowser.Builder(this)
                .urls(urlList).viewDes(desList).showTitle(true).position(cur);
        builder.show();
    }

    @Override
    protected void onLocationJsonGet(final String json) {
        super.onLocationJsonGet(json);
        if (webFragment != null) {
            // Switches to the UI thread before touching the WebView. The page must define
            // onLocationQuery to receive the JSON.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webFragment.performJs("javascript:onLocationQuery(" + jsString(json) + ");");
                }
            });
        }

    }

    @Override
    protected void onLocationFail() {
        super.onLocationFail();
        if (webFragment != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webFragment.performJs("javascript:onLocationQueryFail();");
                }
            });
        }
    }

    protected void dismissPopWindowByAction(int index) {
        // The camera path first asks for storage and camera permissions with code 60, and the
        // photo is taken only in requestSuccess once they are granted. The album path starts
        // immediately.
        if (index == 2) {
            //弹出相机界面，选择拍照
            MPermissions.requestPermissions(this,
                    REQUEST_CODE_READ_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

        } else if (index == 3) {
            getPhotoFromAlbum();
        }
    }

    protected void getPhotoFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    @PermissionGrant(REQUEST_CODE_READ_STORAGE)
    @CallSuper
    public void requestSuccess() {
        getPhotoFromCamera();
    }

    @PermissionDenied(REQUEST_CODE_READ_STORAGE)
    @CallSuper
    public void requestFailed() {
    }

    protected void getPhotoFromCamera() {
        String path = Environment.getExternalStorageDirectory().toString() + "/ls_img";
        File path1 = new File(path);
        if (!path1.exists()) {
            path1.mkdirs();
        }
        // Names the file by the current time in milliseconds. Keeping it in camaraImageFile lets
        // onActivityResult find the photo afterwards.
        String imageName = System.currentTimeMillis() + ".png";
        camaraImageFile = new File(path1, imageName);

        Uri mOutPutFileUri = Uri.fromFile(camaraImageFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    public void startPhotoZoom(Uri uri, int width, int height) {
        String path = Environment.getExternalStorageDirectory().toString() + "/ls_img/";
        File path1 = new File(path);
        if (!path1.exists()) {
            path1.mkdirs();
        }
        // Creates a fresh output file for the crop. imageName is taken as the last path segment,
        // so ".../ls_img/123.png" gives "123.png".
        String imageName = System.currentTimeMillis() + ".png";
        camaraImageFile = new File(path1, imageName);
        imagePath = camaraImageFile.getAbsolutePath();
        int last = imagePath.lastIndexOf("/");
        this.imageName = imagePath.substring(last + 1);
        Uri mOutPutFileUri = Uri.fromFile(camaraImageFile);
        // The size check runs only when both limits are nonzero. If the picked bitmap is smaller
        // in either dimension, for example 300x500 against 400x300, a toast is shown and the flow
        // stops. A read error skips the check and continues to cropping.
        if (width != 0 && height != 0) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(App.instance.getContentResolver(), uri);
                if (bitmap.getWidth() < width || bitmap.getHeight() < height) {
                    toast(R.string.the_picked_image_is_to_small);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // With no size limits, the system crop is used with a 1:1 aspect ratio and writes to the
        // prepared file, and its result returns as RESULT_REQUEST_CODE. Otherwise the cropper
        // library enforces the minimum size and aspect ratio, so 400x300 means 4:3 at 400x300 or
        // more, and its result returns under the library's own request code.
        if (width == 0 && height == 0) {
            //调用系统的裁剪
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", width);
            intent.putExtra("outputY", height);
            intent.putExtra("noFaceDetection", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, RESULT_REQUEST_CODE);
        } else {
            CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON)
                    .setMinCropResultSize(width, height)
                    .setAspectRatio(width, height)
                    .start(this);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result stops every flow here, including the crop, and the page gets no
        // callback.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                Uri uri = data.getData();
                startPhotoZoom(uri, width, height);
                break;
            case CAMERA_REQUEST_CODE:
                // Guards against camaraImageFile being null, which is its state until
                // getPhotoFromCamera or startPhotoZoom assigns it.
                if (camaraImageFile == null) {
                    toast(R.string.file_not_exist);
                    return;
                }
                Uri uri2 = Uri.fromFile(camaraImageFile);
                startPhotoZoom(uri2, width, height);
                break;
            case RESULT_REQUEST_CODE:
                // The upload starts only when mContext implements ImageUploader, and the result
                // comes back through onImgUploadResult. The size limits are cleared after the
                // hand-off.
                if (mContext instanceof ImageUploader) {
                    showProgressDialog();
                    UploadUtils.upLoadImg(mContext, imageUrl, null, callbackFc, imagePath, imageName, (ImageUploader) mContext, false);
                    width = 0;
                    height = 0;
                }
                break;
            default:
                break;
        }
        // Checked after the switch because the cropper reports results under the library's request
        // code. Only a successful result is handled.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            handleCropResult(result);
        }

    }

    public void handleCropResult(CropImageView.CropResult result) {
        // On success, the cropper's output path replaces imagePath. imageName is still the value
        // set in startPhotoZoom. On error, the message is logged and shown in a toast.
        if (result.getError() == null) {
            if (mContext instanceof ImageUploader) {
                imagePath = result.getUri().getPath();
                showProgressDialog();
                UploadUtils.upLoadImg(mContext, imageUrl, null, callbackFc,
                        imagePath, imageName, (ImageUploader) mContext, false);
                width = 0;
                height = 0;
            }

        } else {
            Logger.e("AIC", "Failed to crop image" + result.getError().getMessage());
            toast(getString(R.string.crop_fail) + result.getError().getMessage());
        }
    }

    /**
     * Subscribers registered through addRequests. Each one is unsubscribed when the activity is
     * destroyed.
     */
    public List<Subscriber> requestList = new ArrayList<>();

    public void addRequests(Subscriber subscriber) {
        requestList.add(subscriber);
    }

    private void cancelRequest() {
        for (Subscriber subscriber : requestList) {
            subscriber.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending requests from delivering results to this destroyed activity.
        cancelRequest();
    }

    @Override
    @PermissionGrant(102)
    public void requestLocationSuccess() {
        super.requestLocationSuccess();
    }

    @Override
    @PermissionDenied(102)
    public void requestLocationFailed() {
        super.requestLocationFailed();
    }

    private String areaChooseJs;

    public void showWheelWindow(String countryId, int level, String citySelect, String callbackName,
                                String provinceCode, String cityCode, String lawCode) {
        // The callback name is stored so that onAreaChoose knows which page function to call. The
        // lambda drops its first argument and forwards the six codes and names.
        areaChooseJs = callbackName;
        super.showWheelWindow(countryId, level, citySelect, callbackName, provinceCode, cityCode, lawCode,
                (fc, p, pn, c, cn, a, an) -> onAreaChoose(p, pn, c, cn, a, an));
    }

    public void onAreaChoose(String provinceCode, String provinceName, String cityCode, String cityName, String areaCode, String areaName) {
        // Produces a call such as cb('11','Beijing',...), with each value quoted by jsString.
        performJsMethod(areaChooseJs + "(" + jsString(provinceCode) + "," + jsString(provinceName) + ","
                + jsString(cityCode) + "," + jsString(cityName) + "," + jsString(areaCode) + "," + jsString(areaName) + ");");
    }

    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2).append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    public void onReceivedTitle(String title) {
        // The page's title is shown only when no fixed middle title is configured and the title
        // bar exists.
        if (params != null && params.titleBarParams != null) {
            if (params.titleBarParams.midTitleItem == null && titleBar != null) {
                titleBar.setTitle(title);
            }
        }
    }

    @Override
    public void refreshIcons() {
        if (titleBar != null) {
            // Re-running init redraws the title bar items from its params.
            titleBar.init();
        }
    }

    public void reload() {
        // Does nothing if the fragment has not been created yet.
        if (webFragment != null) {
            webFragment.reload();
        }
    }
}
