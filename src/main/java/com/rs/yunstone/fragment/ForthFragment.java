/*
 * Shows the signed-in user's chat conversations in a pull-to-refresh list, with a header row that
 * opens the notification center. When the user is not signed in, a hint area with a login button
 * is shown instead. onResume and login events both route through loadData to refreshData.
 * refreshData fetches the messages on the io scheduler and delivers them on the main thread into a
 * ChatAdapter. The fragment registers with EventBus in onCreate, so login and message events can
 * toggle the hint area or trigger a refresh at any time.
 */
package com.rs.yunstone.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.ChatAdapter;
import com.rs.yunstone.app.BaseFragment;
import com.rs.yunstone.controller.NotificationCenterActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.HomeService;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.RSChat;
import com.rs.yunstone.model.User;
import com.rs.yunstone.view.SwipeToLoadLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForthFragment extends BaseFragment {


    /**
     * Pull-to-refresh container whose listener calls refreshData; both request callbacks clear its
     * refreshing state, so the spinner stops on success and on error.
     */
    @BindView(R.id.swipeLayout)
    SwipeToLoadLayout swipeLayout;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;

    public static ForthFragment newInstance() {
        return new ForthFragment();
    }

    @BindView(R.id.flHintArea)
    View flHintArea;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    /**
     * New-message marker inside the list header. It is assigned after the header's click listener
     * is set, which is fine because the listener only reads it when tapped.
     */
    private View notificationMsgMask;
    /**
     * Sent as pageIndex and never changed in this class; with pageSize Integer.MAX_VALUE, the
     * whole message list comes back as a single page.
     */
    private int currentPage = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forth, null);
        // Binding must happen here, because onViewCreated uses the bound views straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initTitleBar(view.findViewById(R.id.title_bar));
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                ForthFragment.this.refreshData();
            }
        });

        // Inflated against swipeTarget with attachToRoot false, so the header gets list layout
        // params without being attached twice; addHeaderView attaches it.
        View header = LayoutInflater.from(mContext).inflate(R.layout.chat_header, swipeTarget, false);
        View llNotify = header.findViewById(R.id.llNotify);
        llNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationMsgMask.setVisibility(View.GONE);
                notificationCenter();
            }
        });
        notificationMsgMask = header.findViewById(R.id.newMsgMask);
        swipeTarget.addHeaderView(header);
        // Starts with no data; refreshData's onNext fills it through setDataList.
        chatAdapter = new ChatAdapter(mContext, null);
        swipeTarget.setAdapter(chatAdapter);
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position != 0) {
                    // The header takes list position 0, so the adapter index is one lower; tapping
                    // the first chat row gives position 1, which maps to item 0.
                    RSChat msg = (RSChat) chatAdapter.getItem(position - 1);
                    openChatWindow(msg.chatTo, msg.chatTitle);
                }
            }
        });
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLoginPage();
            }
        });

        // The dialog is shown only when signed in, because only then does the following onResume
        // start the request whose callbacks dismiss it.
        if (User.isLogin()) {
            showProgressDialog();
        }
    }

    private void notificationCenter() {
        startActivity(new Intent(mContext, NotificationCenterActivity.class));
    }

    private ChatAdapter chatAdapter;

    private void loadData() {
        refreshData();
    }

    // 数据刷新
    private void refreshData() {
        // Both paths stop the refresh spinner and dismiss the progress dialog; only success
        // replaces the adapter contents, and an error leaves the old list in place.
        Subscriber<List<RSChat>> subscriber = new CallBack<List<RSChat>>() {
            @Override
            public void _onError(String message) {
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                toast(message);
            }

            @Override
            public void onNext(List<RSChat> data) {
                swipeLayout.setRefreshing(false);
                dismissProgressDialog();
                chatAdapter.setDataList(data);
            }
        };
        addRequest(subscriber);

        // The call runs on the io scheduler and is observed on the main thread, so the callbacks
        // can touch views directly.
        HttpUtil.getUtil().getService(HomeService.class).getMessageData(new SimpleRequest("pageIndex",
                        currentPage).addPair("pageSize", Integer.MAX_VALUE).build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this fragment always reloads the list while signed
        // in.
        if (User.isLogin()) {
            flHintArea.setVisibility(View.GONE);
            loadData();
        } else {
            flHintArea.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventMainThread(Events.LoginEvent event) {
        // Posting onto the hint view's queue makes the visibility change and the reload run on the
        // UI thread, after the current event dispatch.
        flHintArea.post(new Runnable() {
            @Override
            public void run() {
                if (User.isLogin()) {
                    flHintArea.setVisibility(View.GONE);
                    loadData();
                } else {
                    flHintArea.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(Events.MessageEvent event) {
        // Refreshes without a login check, unlike the resume and login paths.
        refreshData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // onCreate on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
