/*
 * Exposes JavaScript-callable methods so the page in a web view can open new windows, switch tabs,
 * set badges and build the bottom navigation of its host screen. Where a method takes a JSON
 * argument, it parses it with Gson. Because WebView calls these methods off the main thread, the
 * screen changes are posted through runOnUiThread. Most calls do nothing unless the stored
 * activity is a MultiWebActivity; openMultiWindow needs only a general activity, and positionMap
 * casts it to BaseActivity instead.
 */
package com.rs.yunstone.webkit;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.BaseWebFragment;
import com.rs.yunstone.controller.WebActivity;
import com.rs.yunstone.model.SubscriptsBean;
import com.rs.yunstone.model.ViewItem;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.view.RSWebView;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MultiJsInteration extends JsInteration {

    /**
     * The older container's screen that holds the page; the base bridge's own host and fragment
     * stay unset.
     */
    protected AppCompatActivity activity;

    /**
     * Only the web view reaches the base bridge; the given activity is kept here and serves as the
     * host for all UI calls.
     */
    public MultiJsInteration (WebActivity activity, BaseWebFragment fragment, RSWebView webView) {
        super(null, null, null, webView);
        this.activity = activity;
    }

    /**
     * 创建新的窗口
     * @param paramJson 参数对象
     */
    @JavascriptInterface
    public void openMultiWindow(String paramJson) {
        final WindowParams windowParams = GsonUtil.getGson().fromJson(paramJson, WindowParams.class);
        // Repeat opens of the same URL within 800 ms are ignored. The last call time is stored
        // under the key "openMultiWindow" plus the URL, and Math.abs keeps the check working if
        // the clock moves backward. For example, a second call 300 ms after the first is skipped,
        // while one 900 ms later opens another window.
        Long start = methodCallTime.get("openMultiWindow"+windowParams.webUrl);
        if (start == null || Math.abs(System.currentTimeMillis() - start) >= 800L) {
            methodCallTime.put("openMultiWindow"+windowParams.webUrl, System.currentTimeMillis());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The parsed params reach MultiWebActivity as the "window_params" extra.
                    activity.startActivity(new Intent(activity, MultiWebActivity.class).putExtra("window_params", windowParams));
                }
            });
        }
    }

    /**
     * 按序号设置菜单栏颜色
     * @param index 菜单序号
     */
    @JavascriptInterface
    public void menuBarIndex(final int index) {
        // Only a MultiWebActivity has a menu bar to recolor; any other host ignores the call.
        if (!(activity instanceof MultiWebActivity)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MultiWebActivity) activity).changeMenuBarColorById(index);
            }
        });
    }

    /**
     * 地图定位
     * @param longitude 经度
     */
    @JavascriptInterface
    public void positionMap(String longitude, String Latitude) {
        ((BaseActivity) activity).positionMap(longitude, Latitude, null);
    }

    /**
     * 设置顶部或底部栏目的角标
     * @param paramJson 参数对象
     */
    @JavascriptInterface
    public void setSubscripts(String paramJson) {
        Logger.i("devuser","paramJson:"+paramJson);
        Type type = new TypeToken<SubscriptsBean>() {}.getType();
        final SubscriptsBean subscriptsBean = GsonUtil.getGson().fromJson(paramJson,type);
        Logger.i("devuser","subscriptsBean:"+subscriptsBean.typeBar);
        // typeBar picks the target: "top" sets the top bar's badges and "bottom" the bottom bar's.
        // Any other value, or a host that is not a MultiWebActivity, changes nothing.
        if (subscriptsBean.typeBar.equals("top")&&(activity instanceof MultiWebActivity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MultiWebActivity) activity).setSubscriptsT(subscriptsBean);
                }
            });
        }
        if (subscriptsBean.typeBar.equals("bottom")&&(activity instanceof MultiWebActivity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MultiWebActivity) activity).setSubscriptsN(subscriptsBean);
                }
            });
        }
    }

    /**
     * 设置tab切换
     * @param paramJson 参数对象
     */
    @JavascriptInterface
    public void tabWindow(String paramJson) {
        final WindowParams multiWindowParams = GsonUtil.getGson().fromJson(paramJson, WindowParams.class);
        // The call ends on a null parse result, which Gson gives for null or empty input, or when
        // the host is not a MultiWebActivity.
        if (multiWindowParams == null || !(activity instanceof MultiWebActivity)) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MultiWebActivity) activity).tabFragment(multiWindowParams);
            }
        });
    }

    /**
     * 设置tab切换
     * @param tag 参数对象
     */
    @JavascriptInterface
    public void tabLocalWindow(final String tag) {
        if (!(activity instanceof MultiWebActivity)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MultiWebActivity) activity).tabLocalFragment(tag);
            }
        });
    }

    /**
     * 初始化底部navigation
     * @param navigationJson
     */
    @JavascriptInterface
    public void initNavigationBar(String navigationJson, final int selectedIndex) {
        Logger.i("devuser","navigationJson:"+navigationJson);
        // The TypeToken keeps the ArrayList<ViewItem> element type, so Gson builds ViewItem
        // objects rather than generic maps.
        Type type = new TypeToken<ArrayList<ViewItem>>() {}.getType();
        final ArrayList<ViewItem> items = GsonUtil.getGson().fromJson(navigationJson,type);
        if (!(activity instanceof MultiWebActivity)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MultiWebActivity) activity).initNavigationBar(items, selectedIndex);
            }
        });
    }

}
