/*
 * Builds and updates a web page's title bar from parameter objects: one left button, a middle
 * title or search area, two right buttons, and a background image or color. init() routes each
 * ViewItem into setTitleBackground, setTitleText or initTitleItem, and transform() swaps in new
 * parameters before calling it again. The slot setters inflate a layout chosen by composeType into
 * the matching container and wire clicks to the WebActivity, mostly as JavaScript calls. Each slot
 * change ends with requestTitleTextArea, which adjusts the middle area's left padding. Scroll
 * callbacks fade the background, and saveState keeps alpha and color per tag so that transform can
 * restore them for a URL.
 */
package com.rs.yunstone.helper;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.core.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.adapters.AutoCompleteAdapter;
import com.rs.yunstone.controller.BaseWebFragment;
import com.rs.yunstone.controller.WebActivity;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.SubscriptsBean;
import com.rs.yunstone.model.TitleBarParams;
import com.rs.yunstone.model.ViewItem;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.util.SystemBarTintManager;
import com.rs.yunstone.view.RSWebView;
import com.rs.yunstone.view.WebSelectorImageView;
import com.rs.yunstone.view.WebSelectorTextView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:三个标题
 */
public class TitleBar {
    /**
     * Set by hide() and show(). transform reads it to decide whether the bar must slide back in.
     */
    private boolean hide;

    /**
     * Root view of the bar. Every child lookup by id in this class goes through it.
     */
    RelativeLayout titleView;

    WebActivity controller;

    private TitleBarParams titleBarParams;

    /**
     * Read and written only here: transform sets it from params.supportAlphaChange == 1, and it is
     * cleared whenever there are no title parameters. The scroll listener does not check it.
     */
    boolean supportAlphaChange = false;

    /**
     * Filled by saveState under the caller's tag and read by transform under params.webUrl, so a
     * state is restored only if it was saved with the page URL as the tag.
     */
    Map<String, State> states = new HashMap<>();

    /**
     * Only stores its arguments; no view is touched until init() or a setter runs.
     */
    public TitleBar(RelativeLayout titleView, WebActivity controller, TitleBarParams titleBarParams) {
        this.titleView = titleView;
        this.controller = controller;
        this.titleBarParams = titleBarParams;
    }

    public boolean isHide() {
        return hide;
    }

    /**
     * Slides the bar up by its own current height over 200 ms. Before layout the height is 0, so
     * the bar stays in place even though the flag is set.
     */
    public void hide() {
        hide = true;
        ObjectAnimator.ofFloat(titleView, "translationY", -titleView.getHeight()).setDuration(200).start();
    }

    public void show() {
        hide = false;
        ObjectAnimator.ofFloat(titleView, "translationY", 0F).setDuration(200).start();
    }

    /**
     * On KitKat and later the bar becomes 50dp plus the status bar height, so its content sits
     * below the status bar. For example, at 3x density with a 72px status bar it is 150 + 72 =
     * 222px. requestLayout is needed to apply the changed params.
     */
    public void requestLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager systemBarTintManager = new SystemBarTintManager(controller);
            SystemBarTintManager.SystemBarConfig systemBarConfig = systemBarTintManager.getConfig();
            int statusBarHeight = systemBarConfig.getStatusBarHeight();

            int height = (int) DensityUtils.dp2px(controller, 50);
            titleView.getLayoutParams().height = height + statusBarHeight;
            titleView.requestLayout();
        }
    }

    public void setSupportAlphaChange(boolean supportAlphaChange) {
        this.supportAlphaChange = supportAlphaChange;
    }

    /**
     * 初始化标题左右按钮的内容
     */
    private void initTitleItem(final ViewItem titleItem, final ViewGroup titleViewBtm) {
        // The container is cleared first so that repeated calls replace its content. A null item
        // leaves it INVISIBLE, which keeps its space in the layout. composeType must be non-null
        // for every non-null item.
        titleViewBtm.removeAllViews();
        if (titleItem != null) {
            titleViewBtm.setVisibility(View.VISIBLE);
            View titleItemView = null;
            // Type "5" drops any padding. Without a jsCallback it hides the keyboard and finishes
            // the activity; with one, the click is forwarded to the page instead.
            if (titleItem.composeType.equals("5")) {//返回按钮
                titleViewBtm.setPadding(0, 0, 0, 0);
                titleItemView = controller.getLayoutInflater().inflate(R.layout.title_item_type_5, null);
                titleViewBtm.addView(titleItemView);
                if (TextUtils.isEmpty(titleItem.jsCallback)) {
                    titleViewBtm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controller.hideKeyBord();
                            controller.finish();
                        }
                    });
                } else {
                    titleViewBtm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controller.performJsMethod(titleItem.jsCallback);
                        }
                    });
                }
            } else if (titleItem.composeType.equals("6")) {//重新加载按钮
                titleItemView = controller.getLayoutInflater().inflate(R.layout.title_item_type_6, null);
                titleViewBtm.addView(titleItemView);
                titleViewBtm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.reload();
                    }
                });
            } else {//其他类型按钮
                // All other types get 4dp padding and are shown only when a jsCallback exists.
                // Types "1" to "4" choose a layout; any other value leaves the slot INVISIBLE.
                int padding = (int) DensityUtils.dp2px(controller, 4);
                titleViewBtm.setPadding(padding, padding, padding, padding);
                if (!TextUtils.isEmpty(titleItem.jsCallback)) {//有事件的
                    titleViewBtm.setVisibility(View.VISIBLE);
                    titleViewBtm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            controller.performJsMethod(titleItem.jsCallback);
                        }
                    });

                    if (titleItem.composeType.equals("1")) {
                        titleItemView = controller.getLayoutInflater().inflate(R.layout.title_item_type_1, null);
                    } else if (titleItem.composeType.equals("2")) {
                        titleItemView = controller.getLayoutInflater().inflate(R.layout.title_item_type_2, null);
                    } else if (titleItem.composeType.equals("3")) {
                        titleItemView = controller.getLayoutInflater().inflate(R.layout.title_item_type_3, null);
                    } else if (titleItem.composeType.equals("4")) {
                        titleItemView = controller.getLayoutInflater().inflate(R.layout.title_item_type_4, null);
                    }
                    if (titleItemView != null) {
                        WebSelectorImageView iv_title_item = (WebSelectorImageView) titleItemView.
                                findViewById(R.id.iv_title_item);
                        WebSelectorTextView tv_title_item = (WebSelectorTextView) titleItemView.
                                findViewById(R.id.tv_title_item);
                        TextView tv_mini_msg = (TextView) titleItemView.findViewById(R.id.tv_mini_msg);
                        // The item's text is stored as a tag so that setSubscriptsT can later find
                        // this view by matching the text.
                        titleItemView.setTag(R.id.message_tag, titleItem.text);
                        if (tv_mini_msg != null) {
                            if (!TextUtils.isEmpty(titleItem.miniItemText)) {
                                tv_mini_msg.setVisibility(View.VISIBLE);
                                tv_mini_msg.setText(titleItem.miniItemText);
                                // Black is kept when the color string is null or cannot be parsed.
                                int color = Color.BLACK;
                                try {
                                    color = Color.parseColor(titleItem.miniItemTextColor);
                                } catch (Exception e) {
                                }
                                tv_mini_msg.setTextColor(color);
                            } else {
                                tv_mini_msg.setVisibility(View.GONE);
                            }
                        }

                        // Each type layout may lack some of these views, so each one is
                        // null-checked.
                        if (iv_title_item != null) {
                            iv_title_item.setSelector(titleItem.imageNormalUrl,
                                    titleItem.imageCheckedUrl);
                        }
                        if (tv_title_item != null) {
                            tv_title_item.setTextColorSelector(titleItem.defaultTextColor, titleItem.checkedTextColor);
                            tv_title_item.setText(titleItem.text);
                        }
                        titleViewBtm.addView(titleItemView);
                        titleViewBtm.setVisibility(View.VISIBLE);
                    } else {
                        titleViewBtm.setVisibility(View.INVISIBLE);
                    }
                } else {
                    titleViewBtm.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            titleViewBtm.setVisibility(View.INVISIBLE);
        }
        // This slot's visibility may have just changed, so the middle padding is recomputed.
        requestTitleTextArea();
    }

    /**
     * Walks two levels below title_bar_total and updates every view whose tag equals subBean.text.
     * The icon and text-color selectors change only when both values of their pair are given. The
     * badge shows minText only when both minText and bgColor are set, and bgColor is applied as
     * its text color. Each direct child of title_bar_total must be a RelativeLayout.
     */
    public void setSubscriptsT(SubscriptsBean subBean) {
        Logger.i("jdoe", "setSubscriptsT");
        Logger.i("jdoe", "index:" + titleView.getChildCount());
        RelativeLayout viewGroup = (RelativeLayout) titleView.findViewById(R.id.title_bar_total);

        Logger.i("jdoe", "viewGroup:" + viewGroup.getChildCount());
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            RelativeLayout viewChildGroup = (RelativeLayout) viewGroup.getChildAt(i);//左中右三个父级容器
            for (int k = 0; k < viewChildGroup.getChildCount(); k++) {
                View view = viewChildGroup.getChildAt(k);
                // Only item views of types 1 to 4 carry this tag. Because the match is by equals,
                // the same text in several slots updates all of them, and a matched view must
                // contain all three child views.
                if (view.getTag(R.id.message_tag) != null && view.getTag(R.id.message_tag).equals(subBean.text)) {
                    WebSelectorImageView iv_title_item = (WebSelectorImageView) view.
                            findViewById(R.id.iv_title_item);
                    WebSelectorTextView tv_title_item = (WebSelectorTextView) view.
                            findViewById(R.id.tv_title_item);
                    TextView tv_mini_msg = (TextView) view.findViewById(R.id.tv_mini_msg);
                    if (!TextUtils.isEmpty(subBean.imageCheckedUrl) && !TextUtils.isEmpty(subBean.imageNormalUrl)) {
                        iv_title_item.setSelector(subBean.imageNormalUrl,
                                subBean.imageCheckedUrl);
                    }
                    if (!TextUtils.isEmpty(subBean.CheckedTextColor) && !TextUtils.isEmpty(subBean
                            .defaultTextColor)) {
                        tv_title_item.setTextColorSelector(subBean.defaultTextColor, subBean.CheckedTextColor);
                    }
                    if (TextUtils.isEmpty(subBean.minText) || TextUtils.isEmpty(subBean.bgColor)) {
                        tv_mini_msg.setVisibility(View.INVISIBLE);
                    } else {
                        tv_mini_msg.setVisibility(View.VISIBLE);
                        tv_mini_msg.setText(subBean.minText);
                        // An unparsable bgColor leaves the badge visible with its previous text
                        // color.
                        try {
                            int color = Color.parseColor(subBean.bgColor);
                            tv_mini_msg.setTextColor(color);
                        } catch (IllegalArgumentException e) {
                        }
                    }

                }
            }
        }
    }

    /**
     * 右侧第二个按钮可见时，为中央的标题留出左边距
     */
    private void requestTitleTextArea() {
        View rightSecondViewContainer = titleView.findViewById(R.id.btn_title_right_second);
        // When the middle area is not VISIBLE its padding is left untouched. Because every slot
        // setter ends here, the final padding does not depend on the order in which the slots are
        // set.
        boolean rightSecondViewVisible = rightSecondViewContainer.getVisibility() == View.VISIBLE;

        int btnPadding = (int) DensityUtils.dp2px(controller, 50);
        View btnTitleViewContainer = titleView.findViewById(R.id.btn_title);
        if (btnTitleViewContainer.getVisibility() == View.VISIBLE) {
            if (rightSecondViewVisible) {
                btnTitleViewContainer.setPadding(btnPadding, 0, 0, 0);
            } else {
                btnTitleViewContainer.setPadding(0, 0, 0, 0);
            }
        }
    }

    public boolean isSupportAlphaChange() {
        return supportAlphaChange;
    }

    public View getBackBtn() {
        return titleView.findViewById(R.id.iv_title_left);
    }

    /**
     * A non-empty image URL takes priority over bgColor. The color path animates toward the parsed
     * color, and a parse failure is only logged, leaving the background as it was. A null item or
     * a missing background view does nothing.
     */
    public void setTitleBackground(ViewItem viewItem) {
        if (viewItem != null) {
            ImageView title_bar_bg = (ImageView) titleView.findViewById(R.id.title_bar_bg);
            if (title_bar_bg != null) {
                String backgroundImage = viewItem.imageNormalUrl;
                if (!TextUtils.isEmpty(backgroundImage)) {//设置背景图片
                    ImageLoaderUtil.loadSimple(controller, backgroundImage, title_bar_bg);
                } else {//设置背景色
                    try {
                        int desColor = Color.parseColor(viewItem.bgColor);
                        TitleBarBackgroundAnimator animator = TitleBarBackgroundAnimator.getInstance(title_bar_bg);
                        animator.startColorAnimation(desColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 初始化标题中间按钮的内容
     */
    public void setTitleText(final ViewItem midTitleItem) {

        // The middle container is cleared and reused on every call. A null item or empty text
        // makes it INVISIBLE.
        View titleItemView = null;
        ViewGroup btn_title = (ViewGroup) titleView.findViewById(R.id.btn_title);
        btn_title.removeAllViews();
        if (midTitleItem != null && !TextUtils.isEmpty(midTitleItem.text)) {
            btn_title.setVisibility(View.VISIBLE);
            // Any listener set by an earlier call is cleared when the new item has no callback,
            // because the same container is reused.
            if (!TextUtils.isEmpty(midTitleItem.jsCallback)) {
                btn_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.performJsMethod(midTitleItem.jsCallback);
                    }
                });
            } else {
                btn_title.setOnClickListener(null);
            }


            // Types "1" to "3" choose a layout. Any other or empty value adds nothing, but the
            // container still stays VISIBLE.
            if (!TextUtils.isEmpty(midTitleItem.composeType)) {
                if (midTitleItem.composeType.equals("1")) {
                    titleItemView = controller.getLayoutInflater().inflate(R.layout.title_text_type_1, null);
                } else if (midTitleItem.composeType.equals("2")) {
                    titleItemView = controller.getLayoutInflater().inflate(R.layout.title_text_type_2, null);
                } else if (midTitleItem.composeType.equals("3")) {
                    titleItemView = controller.getLayoutInflater().inflate(R.layout.title_text_type_3, null);
                }
            }
            if (titleItemView != null) {
                TextView tv_title = (TextView) titleItemView.findViewById(R.id.tv_title);
                // When the chosen layout's title is an AutoCompleteTextView it acts as a search
                // box, and the item text becomes its hint rather than its content.
                if (tv_title instanceof AutoCompleteTextView) {

                    final AutoCompleteAdapter completeAdapter = new AutoCompleteAdapter(controller, -1);

                    final AutoCompleteTextView etSearchView = ((AutoCompleteTextView) tv_title);
                    // Main-thread handler for two debounced messages. What 10 reports the typed
                    // text to the page through onSearchTextChanged. What 20 fetches suggestions
                    // from associateUrl. JSONObject.quote escapes the text into a JavaScript
                    // string literal, so quotes typed by the user do not break the call.
                    Handler handler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.what == 10) {
                                String searchText = (String) msg.obj;
                                controller.performJsMethod("onSearchTextChanged(" + JSONObject.quote(searchText) + ");");
                            }
                            if (msg.what == 20) {
                                final String content = (String) msg.obj;
                                // Errors are ignored. On a result, the adapter's list is replaced
                                // and then filtered by the same text so that the drop-down
                                // appears.
                                Subscriber<? super List<String>> subscriber = new Subscriber<List<String>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(List<String> strings) {
                                        completeAdapter.reset(strings);
                                        completeAdapter.getFilter().filter(content, etSearchView);
                                    }
                                };
                                controller.addRequest(subscriber);
                                // Sends the typed text under the key "words". The request runs on
                                // the io scheduler, and the result is delivered on the main
                                // thread, where the adapter can be touched.
                                HttpUtil.getUtil().
                                        getService(HomeService.class).
                                        getAssociateDataWithUrl(midTitleItem.associateUrl, new
                                                SimpleRequest("words", content).build()).
                                        flatMap(new Transformer<List<String>>()).
                                        subscribeOn(Schedulers.io()).
                                        observeOn(AndroidSchedulers.mainThread()).
                                        subscribe(subscriber);
                            }
                        }
                    };

                    // Suggestions are wired only when associateUrl is set. A threshold of 1 opens
                    // the drop-down after one character, and it is anchored to the whole middle
                    // container.
                    if (!TextUtils.isEmpty(midTitleItem.associateUrl)) {
                        completeAdapter.setTextView(tv_title);
                        etSearchView.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        etSearchView.setDropDownAnchor(R.id.btn_title);
                        etSearchView.setThreshold(1);
                        etSearchView.setAdapter(completeAdapter);

                        etSearchView.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                // Suggestions are cleared before each edit so that stale entries
                                // do not show while the next request is pending.
                                completeAdapter.reset(null);
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String content = etSearchView.getText().toString();
                                // Removing the pending message before posting a new one debounces
                                // typing. If "abc" is typed quickly, only one request for "abc" is
                                // sent, 500 ms after the last keystroke.
                                handler.removeMessages(20);
                                handler.sendMessageDelayed(handler.obtainMessage(20, content), 500);
                            }
                        });
                        // Picking a suggestion reports the current text to the page at once,
                        // without the 500 ms wait.
                        etSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String searchText = etSearchView.getText().toString();
                                controller.performJsMethod("onSearchTextChanged(" + JSONObject.quote(searchText) + ");");
                            }
                        });
                    }


                    tv_title.setHint(midTitleItem.text);
                    // This watcher is added for every search layout, with or without associateUrl,
                    // so the page always receives the debounced text.
                    tv_title.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            handler.removeMessages(10);
                            handler.sendMessageDelayed(handler.obtainMessage(10, s.toString()), 500);
                        }
                    });
                } else {
                    tv_title.setText(midTitleItem.text);
                }
                // A color that cannot be parsed leaves the layout's own text color.
                if (!TextUtils.isEmpty(midTitleItem.defaultTextColor)) {
                    try {
                        int color = Color.parseColor(midTitleItem.defaultTextColor);
                        tv_title.setTextColor(color);
                    } catch (Exception e) {
                    }
                }

                btn_title.addView(titleItemView);
                // The container is tagged with the composeType that was used to build it.
                btn_title.setTag(midTitleItem.composeType);
            }
        } else {
            btn_title.setVisibility(View.INVISIBLE);
        }
        requestTitleTextArea();
    }

    /**
     * 设置公共标题文字
     */
    public void setTitle(String title) {
        // Always uses the type-2 layout and forces the middle area visible. It does not touch the
        // click listener or the tag set by setTitleText.
        View titleItemView;
        ViewGroup btn_title = (ViewGroup) titleView.findViewById(R.id.btn_title);
        btn_title.removeAllViews();
        titleItemView = controller.getLayoutInflater().inflate(R.layout.title_text_type_2, null);
        btn_title.addView(titleItemView);
        TextView tvTitle = (TextView) btn_title.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        btn_title.setVisibility(View.VISIBLE);
        requestTitleTextArea();
    }

    //设置左边
    public void setTitleLeftItem(final ViewItem titleItem) {
        // The three slot setters differ only in the container id they pass to initTitleItem. The
        // second right slot's visibility is the one that drives the middle padding.
        ViewGroup btn_title_left = (ViewGroup) titleView.findViewById(R.id.btn_title_left);
        initTitleItem(titleItem, btn_title_left);
    }

    public void setTitleRightFirstItem(final ViewItem viewItem) {
        ViewGroup btn_title_right = (ViewGroup) titleView.findViewById(R.id.btn_title_right);
        initTitleItem(viewItem, btn_title_right);
    }

    public void setTitleRightSecondItem(final ViewItem viewItem) {
        ViewGroup btn_title_right_second = (ViewGroup) titleView.findViewById(R.id.btn_title_right_second);
        initTitleItem(viewItem, btn_title_right_second);
    }

    /**
     * 初始化title
     */
    public void init() {
        // The background is set first, then the four slots. Without parameters the bar slides
        // away, alpha changes are disabled, and the root background becomes transparent.
        if (titleBarParams != null) {
            setTitleBackground(titleBarParams.titleBar);
            setTitleLeftItem(titleBarParams.leftTitleItem);
            setTitleText(titleBarParams.midTitleItem);
            setTitleRightFirstItem(titleBarParams.rightTitleItem);
            setTitleRightSecondItem(titleBarParams.secondRightTitleItem);
        } else {
            hide();
            supportAlphaChange = false;
            titleView.setBackgroundColor(Color.TRANSPARENT);
        }
        requestTitleTextArea();
    }

    public void setAlpha(float v) {
        // Only the background view fades; the buttons and title keep their own alpha.
        View titleBarBg = titleView.findViewById(R.id.title_bar_bg);
        titleBarBg.setAlpha(v);
    }

    public int getHeight() {
        return titleView.getHeight();
    }

    public void transform(final WindowParams params) {
        View titleBarBg = titleView.findViewById(R.id.title_bar_bg);
        // The old parameters are kept so that a bar that had none before is shown again.
        TitleBarParams lastTitleParams = titleBarParams;
        titleBarParams = params.titleBarParams;
        init();

        // Assigned after init() because init() resets the flag only when there are no parameters.
        supportAlphaChange = params.supportAlphaChange == 1;
        if (titleBarParams == null) {
            hide();
            supportAlphaChange = false;
        } else {
            if (isHide() || lastTitleParams == null) {
                show();
            }
            TitleBarBackgroundAnimator animator = TitleBarBackgroundAnimator.getInstance(titleBarBg);
            if (supportAlphaChange) {
                // Restores the alpha and color saved for this URL. Otherwise the background starts
                // near transparent at 0.1 and animates to the configured color; a null or
                // unparsable color skips the color step.
                State state = states.get(params.webUrl);
                if (state != null) {
                    animator.startAlphaAnimation(state.alpha);
                    Logger.i("supp", "alpha:" + state.alpha);
                    animator.startColorAnimation(state.bgColor);
                } else {
                    animator.startAlphaAnimation(0.1f);
                    String bgColor = titleBarParams.titleBar != null ? titleBarParams.titleBar.bgColor : null;
                    try {
                        int desColor = Color.parseColor(bgColor);
                        animator.startColorAnimation(desColor);
                    } catch (Exception e) {
                    }
                }
            } else {
                // Without alpha change the background is animated to full opacity.
                animator.startAlphaAnimation(1);
            }
        }
    }

    public void registerScrollChangePublisher(BaseWebFragment webFragment) {
        webFragment.setScrollChangeListener(new RSWebView.OnScrollChangeListener() {
            @Override
            public void onScroll(int distance) {
                // Alpha stays at 0.1 until the page has scrolled one bar height, then rises by 1
                // per further bar height. With a height of 200, a distance of 300 gives 100/200 +
                // 0.1 = 0.6, and a distance of 380 gives 1.0.
                if (distance > getHeight()) {
                    float alpha = ((float) (distance - getHeight()) / getHeight() + 0.1f);
                    setAlpha(alpha);
                } else {
                    setAlpha(0.1f);
                }
            }
        });
    }


    public void saveState(String tag) {
        // Reads alpha and color from the background view. The color is stored only for a
        // ColorDrawable background; otherwise bgColor stays 0. Saving again with the same tag
        // replaces the earlier state.
        float alpha = ViewCompat.getAlpha(titleView.findViewById(R.id.title_bar_bg));
        Drawable background = titleView.findViewById(R.id.title_bar_bg).getBackground();

        State state = new State();
        if (background != null && background instanceof ColorDrawable) {
            int color = ((ColorDrawable) background).getColor();
            state.bgColor = color;
        }
        state.alpha = alpha;

        states.put(tag, state);
    }

    public boolean isFitSystemWindow() {
        // Uses the same KitKat check as requestLayout, which extends the bar under the status bar.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public int getStatusBarHeight() {
        // A new SystemBarTintManager is created on every call.
        SystemBarTintManager tintManager = new SystemBarTintManager(controller);
        SystemBarTintManager.SystemBarConfig systemBarConfig = tintManager.getConfig();
        return systemBarConfig.getStatusBarHeight();
    }

    /**
     * A snapshot of the background's color and alpha, used by transform to restore them.
     */
    class State {
        int bgColor;
        float alpha;
    }
}
