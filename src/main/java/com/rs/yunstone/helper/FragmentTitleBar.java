package com.rs.yunstone.helper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.adapters.AutoCompleteAdapter;
import com.rs.yunstone.app.App;
import com.rs.yunstone.app.GlideApp;
import com.rs.yunstone.app.IController;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.controller.MessageCenterActivity;
import com.rs.yunstone.controller.ShareActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.listener.TextWatchImpl;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.ShareInfo;
import com.rs.yunstone.model.TitleBarParams;
import com.rs.yunstone.model.User;
import com.rs.yunstone.model.ViewItem;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.MessageRecycleUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.util.SystemBarTintManager;
import com.rs.yunstone.view.WebSelectorImageView;
import com.rs.yunstone.view.WebSelectorTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentTitleBar {
    RelativeLayout titleView;
    private TitleBarParams titleBarParams;
    IController controller;

    public FragmentTitleBar(RelativeLayout titleView, IController controller, TitleBarParams titleBarParams) {
        this.titleView = titleView;
        this.controller = controller;
        this.titleBarParams = titleBarParams;
        EventBus.getDefault().register(this);
    }

    public void requestLayout() {
        int statusHeight = new SystemBarTintManager(controller.getHostActivity()).getConfig().getStatusBarHeight();
        int titleBarTmpHeight = DensityUtils.dp2px(App.instance, 50);
        titleView.getLayoutParams().height = statusHeight + titleBarTmpHeight;
        titleView.requestLayout();

        if (titleBarParams == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }

    }

    public void addShareBtn(ShareInfo info) {
        if (titleBarParams.rightTitleItem == null) {
            ViewGroup group = titleView.findViewById(R.id.btn_title_right);
            setShareBtn(info, group);
        } else if (titleBarParams.secondRightTitleItem == null) {
            ViewGroup group = titleView.findViewById(R.id.btn_title_right_second);
            setShareBtn(info, group);
        }
    }

    private void setShareBtn(ShareInfo info, ViewGroup group) {
        View child = controller.getInflater().inflate(R.layout.title_item_type_3, group, false);
        ImageView iv = child.findViewById(R.id.iv_title_item);
        iv.setImageResource(R.drawable.nav_ic_share);
        View mini = child.findViewById(R.id.tv_mini_msg);
        mini.setVisibility(View.GONE);
        group.removeAllViews();
        group.addView(child);
        group.setVisibility(View.VISIBLE);
        group.setOnClickListener(v -> {
            controller.getHostActivity()
                    .startActivity(new Intent(controller.getContext(), ShareActivity.class).putExtra("DATA", info));
            controller.getHostActivity().overridePendingTransition(0, 0);
        });
    }

    private void initTitleItem(ViewItem leftTitleItem, ViewGroup group) {
        if (leftTitleItem != null) {
            String composeType = leftTitleItem.composeType;
            View child;
            switch (composeType) {
                case "1":
                case "2":
                case "3":
                case "4":
                default:
                    if (!TextUtils.isEmpty(leftTitleItem.jsCallback)) {
                        group.setVisibility(View.VISIBLE);
                        group.setOnClickListener(v -> {
                            controller.performJsMethod(leftTitleItem.jsCallback);
                        });
                        child = null;
                        switch (leftTitleItem.composeType) {
                            case "1":
                                child = controller.getInflater().inflate(R.layout.title_item_type_1, group, false);
                                break;
                            case "2":
                                child = controller.getInflater().inflate(R.layout.title_item_type_2, group, false);
                                break;
                            case "3":
                                child = controller.getInflater().inflate(R.layout.title_item_type_3, group, false);
                                break;
                            case "4":
                                child = controller.getInflater().inflate(R.layout.title_item_type_4, group, false);
                                break;
                        }
                        if (child != null) {

                            WebSelectorImageView iv = child.findViewById(R.id.iv_title_item);
                            WebSelectorTextView tv = child.findViewById(R.id.tv_title_item);
                            TextView msgTv = child.findViewById(R.id.tv_mini_msg);
                            child.setTag(R.id.message_tag, leftTitleItem.text);
                            if (msgTv != null) {
                                if (!TextUtils.isEmpty(leftTitleItem.miniItemText)) {
                                    msgTv.setVisibility(View.VISIBLE);
                                    msgTv.setText(leftTitleItem.miniItemText);
                                    int color = Color.BLACK;
                                    try {
                                        color = Color.parseColor(leftTitleItem.miniItemTextColor);
                                    } catch (Exception e) {

                                    }
                                    msgTv.setTextColor(color);
                                } else {
                                    msgTv.setVisibility(View.GONE);
                                }
                            }
                            if (iv != null) {
                                if (TextUtils.isEmpty(leftTitleItem.iconName)) {
                                    iv.setSelector(leftTitleItem.imageNormalUrl, leftTitleItem.imageCheckedUrl);
                                } else {
                                    if ("shoppingCart".equals(leftTitleItem.iconName)) {
                                        iv.setImageResource(R.drawable.nav_ic_shoppingcar);
                                    } else if ("shareIcon".equals(leftTitleItem.iconName)) {
                                        iv.setImageResource(R.drawable.nav_ic_share);
                                    } else if ("nav_setting".equals(leftTitleItem.iconName)) {
                                        iv.setImageResource(R.drawable.shop_ic_set);
                                    } else if ("nav_add".equals(leftTitleItem.iconName)) {
                                        iv.setImageResource(R.drawable.nav_ic_add);
                                    } else if ("nav_search".equals(leftTitleItem.iconName)) {
                                        iv.setImageResource(R.drawable.nav_ic_search_black);
                                    } else if ("nav_protocol".equals(leftTitleItem.iconName)) {
                                        iv.setImageResource(R.drawable.nav_ic_contract);
                                    } else {
                                        iv.setSelector(leftTitleItem.imageNormalUrl, leftTitleItem.imageCheckedUrl);
                                    }
                                }
                            }
                            if (tv != null) {
                                tv.setTextColorSelector(leftTitleItem.defaultTextColor, leftTitleItem.checkedTextColor);
                                tv.setText(leftTitleItem.text);
                            }
                            group.removeAllViews();
                            group.addView(child);
                            group.setVisibility(View.VISIBLE);
                        } else {
                            group.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        group.setVisibility(View.INVISIBLE);
                    }
                    break;
                case "5":
                    child = controller.getInflater().inflate(R.layout.title_item_type_5, group, false);
                    group.removeAllViews();
                    group.addView(child);
                    if (TextUtils.isEmpty(leftTitleItem.jsCallback)) {
                        group.setOnClickListener(v -> {
                            controller.hideKeyBord();
                            controller.finish();
                        });
                    } else {
                        group.setOnClickListener(v -> {
                            controller.performJsMethod(leftTitleItem.jsCallback);
                        });
                    }
                    group.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    child = controller.getInflater().inflate(R.layout.title_item_type_6, group, false);
                    group.removeAllViews();
                    group.addView(child);
                    group.setOnClickListener(v -> {
                        controller.reload();
                    });
                    group.setVisibility(View.VISIBLE);
                    break;
                case "7":
                    child = controller.getInflater().inflate(R.layout.title_item_type_7, group, false);
                    group.removeAllViews();
                    group.addView(child);
                    group.setOnClickListener(v -> {
                        if (!User.isLogin()) {
                            ClickEventDispatcher.markDelayEventObj(this);
                            ((ViewBindingActivity) controller.getHostActivity()).openLoginPage();
                        } else {
                            controller.getHostActivity()
                                    .startActivity(new Intent(controller.getContext(), MessageCenterActivity.class));

                        }
                    });
                    group.setVisibility(View.VISIBLE);
                    intMsgHint();
                    break;
                case "8":
                    child = controller.getInflater().inflate(R.layout.title_item_type_3, group, false);
                    WebSelectorImageView iv = child.findViewById(R.id.iv_title_item);
                    TextView msgTv = child.findViewById(R.id.tv_mini_msg);
                    if (!TextUtils.isEmpty(leftTitleItem.miniItemText)) {
                        msgTv.setVisibility(View.VISIBLE);
                        msgTv.setText(leftTitleItem.miniItemText);
                        int color = Color.BLACK;
                        try {
                            color = Color.parseColor(leftTitleItem.miniItemTextColor);
                        } catch (Exception e) {

                        }
                        msgTv.setTextColor(color);
                    } else {
                        msgTv.setVisibility(View.GONE);
                    }
                    if (leftTitleItem.iconName != null && leftTitleItem.iconName.equals("more_options")) {
                        iv.setImageResource(R.drawable.nav_ic_circle);
                    } else {
                        iv.setSelector(leftTitleItem.imageNormalUrl, leftTitleItem.imageCheckedUrl);
                    }
                    group.removeAllViews();
                    group.addView(child);
                    group.setOnClickListener(v -> {
                        ViewGroup itemView = (ViewGroup) LayoutInflater.from(controller.getContext()).inflate(R.layout.popup_web_more, titleView, false);
                        int width = DensityUtils.dp2px(controller.getContext(), 120);
                        final PopupWindow window = new PopupWindow(itemView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                        LinearLayout ll = itemView.findViewById(R.id.llItemContainer);
                        for (int index = 0; index < leftTitleItem.popItemList.size(); index++) {
                            ViewItem.PopItem popItem = leftTitleItem.popItemList.get(index);
                            View itemLayout = LayoutInflater.from(controller.getContext()).inflate(R.layout.popup_web_more_item, ll, false);
                            TextView tv = itemLayout.findViewById(R.id.tvItemName);
                            ImageView iv2 = itemLayout.findViewById(R.id.ivItemIcon);
                            tv.setText(popItem.text);
                            if ("pop_home_page".equals(popItem.iconName)) {
                                iv2.setImageResource(R.drawable.nav_ic_home);
                            } else if ("pop_mine".equals(popItem.iconName)) {
                                iv2.setImageResource(R.drawable.nav_ic_personal);
                            } else if ("pop_share".equals(popItem.iconName)) {
                                iv2.setImageResource(R.drawable.nav_ic_more_share);
                            } else if ("pop_report".equals(popItem.iconName)) {
                                iv2.setImageResource(R.drawable.nav_ic_more_report);
                            } else if ("pop_set".equals(popItem.iconName)) {
                                iv2.setImageResource(R.drawable.nav_ic_more_set);
                            } else {
                                GlideApp.with(iv2.getContext())
                                        .load(popItem.iconUrl)
                                        .into(iv2);
                            }
                            itemLayout.setOnClickListener(v2 -> {
                                controller.performJsMethod(popItem.jsCallback);
                                window.dismiss();
                            });
                            ll.addView(itemLayout);
                            if (index < leftTitleItem.popItemList.size() - 1) {
                                View v3 = new View(controller.getContext());
                                v3.setBackgroundColor(Color.WHITE);
                                v3.setLayoutParams(new ViewGroup.LayoutParams(width, 1));
                                ll.addView(v3);
                            }
                        }
                        window.setFocusable(true);

                        window.setBackgroundDrawable(new BitmapDrawable(controller.getContext().getResources(), (Bitmap) null));
                        window.setOutsideTouchable(true);
                        window.showAsDropDown(v, v.getWidth() - width - 10, -DensityUtils.dp2px(controller.getContext(), 10));
                    });
                    group.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            group.setVisibility(View.INVISIBLE);
        }
    }

    public void requestTitleTextArea() {
        titleView.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                View rightView = titleView.findViewById(R.id.btn_title_right_second);
                                View rightView1 = titleView.findViewById(R.id.btn_title_right);
                                View leftView = titleView.findViewById(R.id.btn_title_left);
                                boolean hasRight = rightView1.getVisibility() != View.GONE;
                                boolean hasSecondRight = rightView.getVisibility() == View.VISIBLE;
                                View centerView = titleView.findViewById(R.id.btn_title);
                                if (centerView.getVisibility() != View.VISIBLE) {
                                    return;
                                }
                                int width = ScreenUtil.getScreenWidth(titleView.getContext());
                                if (hasSecondRight) {
                                    int leftMargin = rightView.getLeft();
                                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) centerView.getLayoutParams();
                                    lp.leftMargin = width - leftMargin;
                                    lp.rightMargin = lp.leftMargin;
                                    centerView.setLayoutParams(lp);
                                } else if (hasRight) {
                                    int w1 = rightView1.getWidth();
                                    int w2 = leftView.getWidth();
                                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) centerView.getLayoutParams();
                                    lp.leftMargin = Math.max(w1, w2);
                                    lp.rightMargin = lp.leftMargin;
                                    centerView.setLayoutParams(lp);
                                } else {
                                    int w2 = leftView.getWidth();
                                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) centerView.getLayoutParams();
                                    lp.leftMargin = w2;
                                    lp.rightMargin = DensityUtils.dp2px(titleView.getContext(), 15);
                                    centerView.setLayoutParams(lp);
                                }
                            }
                        }
                );
    }

    public void setTitleBackground(ViewItem titleBar) {
        titleBarParams.titleBar = titleBar;
        if (titleBar == null) {
            return;
        }
        ImageView iv = titleView.findViewById(R.id.title_bar_bg);
        if (iv == null) {
            return;
        }
        String url = titleBar.imageNormalUrl;
        String bgColor = titleBar.bgColor;
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtil.loadSimple(controller.getHostActivity(), url, iv);
        } else {
            int color;
            try {
                color = Color.parseColor(bgColor);
                titleView.setBackgroundColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTitleText(ViewItem stringViewPair) {
        if (titleBarParams == null) {
            return;
        }
        titleBarParams.midTitleItem = stringViewPair;
        ViewGroup titleTextView = titleView.findViewById(R.id.btn_title);
        if (stringViewPair != null) {
            titleTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(stringViewPair.jsCallback)) {
                titleTextView.setOnClickListener(v -> {
                    controller.performJsMethod(stringViewPair.jsCallback);
                });
            } else {
                titleTextView.setOnClickListener(null);
            }
            View child = null;
            Object composeType = titleTextView.getTag(R.id.tag_of_compose_type);
            if (composeType != null && composeType.equals(stringViewPair.composeType)) {
                child = titleTextView.getChildAt(0);
            } else {
                titleTextView.removeAllViews();
                if ("1".equals(stringViewPair.composeType)) {
                    child = controller.getInflater().inflate(R.layout.title_text_type_1, titleTextView, false);
                } else if ("2".equals(stringViewPair.composeType)) {
                    child = controller.getInflater().inflate(R.layout.title_text_type_2, titleTextView, false);
                } else if ("3".equals(stringViewPair.composeType)) {
                    if (TextUtils.isEmpty(stringViewPair.associateUrl)) {
                        child = controller.getInflater().inflate(R.layout.title_text_type_3_0, titleTextView, false);
                    } else {
                        child = controller.getInflater().inflate(R.layout.title_text_type_3, titleTextView, false);
                    }
                } else if ("4".equals(stringViewPair.composeType)) {
                    child = controller.getInflater().inflate(R.layout.title_text_type_4, titleTextView, false);
                }
            }
            titleTextView.setTag(R.id.tag_of_compose_type, stringViewPair.composeType);
            if (child != null) {
                TextView tv = child.findViewById(R.id.tv_title);
                ImageView iv = child.findViewById(R.id.iv_title);
                ImageView clearText = child.findViewById(R.id.icClearEdit);
                if (tv != null) {
                    if (tv instanceof AutoCompleteTextView) {
                        tv.setText(stringViewPair.text);
                        tv.setHint(stringViewPair.hint);

                        AutoCompleteAdapter completeAdapter = new AutoCompleteAdapter(App.instance, -1);
                        AutoCompleteTextView etSearchView = (AutoCompleteTextView) tv;
                        // debounced lookup of suggestions for the typed text
                        Handler handler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                if (msg.what == 20) {
                                    String searchText = (String) msg.obj;

                                    CallBack<List<String>> callBack = new CallBack<List<String>>() {
                                        @Override
                                        public void onNext(List<String> strings) {
                                            completeAdapter.reset(strings);
                                            completeAdapter.getFilter().filter(searchText, etSearchView);
                                        }

                                        @Override
                                        public void _onError(String message) {
                                        }
                                    };

                                    HttpUtil.getUtil()
                                            .getService(HomeService.class)
                                            .getAssociateDataWithUrl(stringViewPair.associateUrl, new SimpleRequest("words", searchText).build())
                                            .flatMap(new Transformer())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(callBack);
                                }
                            }
                        };
                        completeAdapter.setTextView(tv);
                        etSearchView.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        etSearchView.setDropDownAnchor(R.id.btn_title);
                        etSearchView.setThreshold(1);
                        etSearchView.setAdapter(completeAdapter);
                        clearText.setVisibility(TextUtils.isEmpty(stringViewPair.text) ? View.GONE : View.VISIBLE);
                        clearText.setOnClickListener(v -> {
                            tv.setText("");
                        });
                        AutoCompleteTextView autoCompleteTextView = etSearchView;
                        autoCompleteTextView.addTextChangedListener(new TextWatchImpl() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                completeAdapter.reset(null);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                boolean visible = s.length() > 0;
                                clearText.setVisibility(visible ? View.VISIBLE : View.GONE);
                                String searchText = etSearchView.getText().toString();
                                handler.removeMessages(20);
                                handler.sendMessageDelayed(handler.obtainMessage(20, searchText), 500);
                            }
                        });
                        autoCompleteTextView.
                                setOnEditorActionListener(
                                        (v, actionId, event) -> {
                                            controller.hideKeyBord();
                                            controller.performJsMethod("onSearchTextChanged('" + escapeJs(autoCompleteTextView.getText().toString().trim()) + "');");
                                            controller.hideKeyBord();
                                            return true;
                                        }
                                );

                        etSearchView.setOnItemClickListener((parent, view, position, id) -> {
                            String text = etSearchView.getText().toString();
                            controller.hideKeyBord();
                            controller.performJsMethod("onSearchTextChanged('" + escapeJs(text) + "');");
                        });
                    } else if (tv instanceof EditText) {
                        tv.setText(stringViewPair.text);
                        tv.setHint(stringViewPair.hint);
                        tv.setOnEditorActionListener(
                                (v, actionId, event) -> {
                                    controller.performJsMethod("onSearchTextChanged('" + escapeJs(v.getText().toString().trim()) + "');");
                                    controller.hideKeyBord();
                                    return true;
                                }
                        );
                        clearText.setVisibility(TextUtils.isEmpty(stringViewPair.text) ? View.GONE : View.VISIBLE);
                        clearText.setOnClickListener(v -> tv.setText(""));
                        tv.addTextChangedListener(new TextWatchImpl(){
                            @Override
                            public void afterTextChanged(Editable s) {
                                boolean visible = s != null && s.length() > 0;
                                clearText.setVisibility(visible ? View.VISIBLE : View.GONE);
                            }
                        });
                    } else {
                        tv.setText(stringViewPair.text);
                    }
                    if (!TextUtils.isEmpty(stringViewPair.defaultTextColor)) {
                        try {
                            int color = Color.parseColor(stringViewPair.defaultTextColor);
                            tv.setTextColor(color);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (iv != null) {
                    if (!TextUtils.isEmpty(stringViewPair.iconName)) {
                        if ("zhangshangqiang".equals(stringViewPair.iconName)) {
                            iv.setImageResource(R.drawable.nav_ic_palmgrab);
                        } else {
                            ImageLoaderUtil.loadSimple(controller.getContext(), stringViewPair.imageNormalUrl, iv);
                        }
                    } else {
                        ImageLoaderUtil.loadSimple(controller.getContext(), stringViewPair.imageNormalUrl, iv);
                    }
                }
                titleTextView.removeAllViews();
                titleTextView.addView(child);
                titleTextView.setTag(stringViewPair.composeType);
            }
        } else {
            titleTextView.setVisibility(View.INVISIBLE);
        }
    }

    // escapes text for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String text) {
        return text.replace("\\", "\\\\").replace("'", "\\'");
    }

    public void setTitleLeftItem(ViewItem leftTitleItem) {
        ViewGroup group = titleView.findViewById(R.id.btn_title_left);
        if (titleBarParams != null) {
            titleBarParams.leftTitleItem = leftTitleItem;
        }
        initTitleItem(leftTitleItem, group);
    }

    public void setTitleRightFirstItem(ViewItem rightTitleItem) {
        ViewGroup group = titleView.findViewById(R.id.btn_title_right);
        if (titleBarParams != null) {
            titleBarParams.rightTitleItem = rightTitleItem;
        }
        initTitleItem(rightTitleItem, group);
    }

    public void setTitleRightSecondItem(ViewItem secondRightTitleItem) {
        ViewGroup group = titleView.findViewById(R.id.btn_title_right_second);
        if (titleBarParams != null) {
            titleBarParams.secondRightTitleItem = secondRightTitleItem;
        }

        initTitleItem(secondRightTitleItem, group);
    }

    public void init() {
        if (titleBarParams != null) {
            setTitleBackground(titleBarParams.titleBar);
            setTitleLeftItem(titleBarParams.leftTitleItem);
            setTitleText(titleBarParams.midTitleItem);
            setTitleRightFirstItem(titleBarParams.rightTitleItem);
            setTitleRightSecondItem(titleBarParams.secondRightTitleItem);
        } else {
            titleView.setBackgroundColor(Color.TRANSPARENT);
        }
        requestTitleTextArea();
    }

    public void setAlpha(float alpha) {
        View view = titleView.findViewById(R.id.title_bar_bg);
        view.setAlpha(alpha);
    }

    public void setGone(boolean gone) {
        titleView.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public int getHeight() {
        return titleView.getHeight();
    }

    public void transform(WindowParams windowParams) {
        View view = titleView.findViewById(R.id.title_bar_bg);
        titleBarParams = windowParams.titleBarParams;
        init();
        TitleBarBackgroundAnimator.getInstance(view).startAlphaAnimation(1f);
    }

    public void setTitle(String title) {
        ViewGroup group = titleView.findViewById(R.id.btn_title);
        group.removeAllViews();
        View child = controller.getInflater().inflate(R.layout.title_text_type_2, titleView, false);
        group.addView(child);
        TextView tv = group.findViewById(R.id.tv_title);
        tv.setText(title);
        group.setVisibility(View.VISIBLE);
        requestTitleTextArea();
    }

    public boolean exists() {
        if (titleBarParams != null
                && titleView != null
                && titleView.getVisibility() == View.VISIBLE
                && titleView.getAlpha() >= 0.99f) {
            return true;
        }
        return false;
    }

    public View getTitleView() {
        return titleView;
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEventMainThread(Events.MessageEvent messageEvent) {
        intMsgHint();
    }

    @Subscribe
    public void onEventMainThread(Events.LoginEvent loginEvent) {
        if (loginEvent.isLogin && ClickEventDispatcher.isDelayEventObj(this)) {
            ClickEventDispatcher.release();
            controller.getHostActivity()
                    .startActivity(new Intent(controller.getContext(), MessageCenterActivity.class));
        }
    }

    private void intMsgHint() {
        TextView textView = titleView.findViewById(R.id.intMsgCount);
        if (textView != null) {
            int msgCount = MessageRecycleUtil.getInstance().getUnreadChatMsgCount(controller.getContext())
                    + MessageRecycleUtil.getInstance().getUnreadNotifyCount(controller.getContext())
                    + MessageRecycleUtil.getInstance().getUnreadTaskCount(controller.getContext());
            if (msgCount == 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(msgCount));
            }
        }
    }

    public void setParams(TitleBarParams titleBarParams) {

        this.titleBarParams = titleBarParams;
    }
}
