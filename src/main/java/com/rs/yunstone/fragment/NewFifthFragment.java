/*
 * Shows the signed-in user's personal page. When the fragment's visibility changes or a
 * level-change event arrives, initUI fills the header from the cached User, and getData fetches a
 * PersonalDataNew from UserService whose fields drive the counters, order grids, membership cards
 * and visibility. The response is kept in mPersonalData, and most click handlers read their
 * navigation parameters from it, so taps before the first response mostly do nothing. changeStatus
 * picks a colour scheme and which membership card is visible from the shop level. A sticky message
 * event and initUI both refresh the unread badge, which sums three counters from
 * MessageRecycleUtil.
 */
package com.rs.yunstone.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.NewPersonalItemAdapter;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.behaviors.HB;
import com.rs.yunstone.controller.MessageCenterActivity;
import com.rs.yunstone.controller.PersonalSettingActivity;
import com.rs.yunstone.controller.SettingActivity;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.PersonalDataNew;
import com.rs.yunstone.model.User;
import com.rs.yunstone.tpl.PreloadWebViewFragment;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.MessageRecycleUtil;
import com.rs.yunstone.util.NumberUtil;
import com.rs.yunstone.window.RSAlertDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewFifthFragment extends PreloadWebViewFragment {

    /**
     * Read only in getData's success path. If it is true when a response arrives, a
     * profile-completion dialog is shown once and the flag is reset to false, so later refreshes
     * skip it. Because it is static, all instances share it.
     */
    public static boolean isPhoneRegister;
    @BindView(R.id.title_parent)
    FrameLayout title_parent;

    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;

    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.intMsgCount)
    TextView intMsgCount;
    @BindView(R.id.ivUserVerifyStatue)
    ImageView ivUserVerifyStatue;
    @BindView(R.id.tvUserNick)
    TextView tvUserNick;
    @BindView(R.id.tvMyRole)
    TextView tvMyRole;
    @BindView(R.id.llMyRole)
    LinearLayout llMyRole;
    /**
     * The field name differs from the bound id; it is bound to R.id.ivSet.
     */
    @BindView(R.id.ivSet)
    ImageView ivUserSmallHead;

    @BindView(R.id.ivGoldVerifyStatue)
    ImageView ivGoldVerifyStatue;
    @BindView(R.id.tvJoinNow)
    TextView tvJoinNow;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.tvCreditNum)
    TextView tvCreditNum;
    @BindView(R.id.tvStoreCount)
    TextView tvStoreCount;
    @BindView(R.id.tvStoreCountLabel)
    TextView tvStoreCountLabel;
    @BindView(R.id.tvCheckingCount)
    TextView tvCheckingCount;
    @BindView(R.id.tvCheckingCountLabel)
    TextView tvCheckingCountLabel;
    @BindView(R.id.tvSellingCount)
    TextView tvSellingCount;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvOrdinaryMember)
    TextView tvOrdinaryMember;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvJoinName)
    TextView tvJoinName;
    @BindView(R.id.tvSellingCountLabel)
    TextView tvSellingCountLabel;
    @BindView(R.id.llStoreGoods)
    LinearLayout llStoreGoods;
    @BindView(R.id.llCheckingGoods)
    LinearLayout llCheckingGoods;
    @BindView(R.id.llSellingGoods)
    LinearLayout llSellingGoods;
    @BindView(R.id.recyclerViewSellOrder)
    RecyclerView recyclerViewSellOrder;
    @BindView(R.id.recyclerViewBuyOrder)
    RecyclerView recyclerViewBuyOrder;
    @BindView(R.id.recyclerViewMallService)
    RecyclerView recyclerViewMallService;
    @BindView(R.id.tvShopName)
    TextView tvShopName;

    @BindView(R.id.cardSell)
    View cardSell;

    @BindView(R.id.flShopMember)
    FrameLayout flShopMember;
    @BindView(R.id.flStoneMember)
    FrameLayout flStoneMember;
    @BindView(R.id.flScanning)
    FrameLayout flScanning;
    @BindView(R.id.flSuperMember)
    FrameLayout flSuperMember;

    @BindView(R.id.llGoods)
    View llGoods;

    @BindView(R.id.tvMarket)
    TextView tvMarket;

    @BindView(R.id.tvSCMember)
    TextView tvSCMember;
    @BindView(R.id.tvSCName)
    TextView tvSCName;
    @BindView(R.id.tvSCContent)
    TextView tvSCContent;
    @BindView(R.id.tvSCTrial)
    TextView tvSCTrial;
    @BindView(R.id.tvSCJoinNow)
    TextView tvSCJoinNow;

    @BindView(R.id.tvSMMember)
    TextView tvSMMember;
    @BindView(R.id.tvSMName)
    TextView tvSMName;
    @BindView(R.id.tvSMContent)
    TextView tvSMContent;

    @BindView(R.id.tvSMCredit)
    TextView tvSMCredit;

    @BindView(R.id.flJoinGold)
    FrameLayout flJoinGold;

    @BindView(R.id.tvBCreditNum)
    TextView tvBCreditNum;
    @BindView(R.id.tvRoleEndDate)
    TextView tvRoleEndDate;
    @BindView(R.id.cardBuy)
    View cardBuy;

    @BindView(R.id.ivBgMoving)
    ImageView ivBgMoving;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    @BindView(R.id.llPer)
    View llPer;

    @BindView(R.id.cardMallServer)
    View cardMallServer;

    /**
     * Created once in onViewCreated, one adapter per grid. Each getData response replaces their
     * contents, and the order adapters receive null when the matching bar group is absent.
     */
    private NewPersonalItemAdapter sellOrderAdapter;
    private NewPersonalItemAdapter buyOrderAdapter;
    private NewPersonalItemAdapter mallServiceAdapter;
    /**
     * Null until the first successful response and replaced by every later one; click handlers
     * check it before reading navigation parameters.
     */
    PersonalDataNew mPersonalData;
    Unbinder unbinder;

    public static NewFifthFragment newInstance() {
        return new NewFifthFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fifth_origin_indentity;
    }

    /**
     * Looked up by id instead of bound, and passed to changeStatus, which casts its layout params
     * to CoordinatorLayout params with an HB behaviour.
     */
    View titleBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.title_bar);
        sellOrderAdapter = new NewPersonalItemAdapter(mContext, null);
        buyOrderAdapter = new NewPersonalItemAdapter(mContext, null);
        // The extra constructor argument is passed only for the mall-service grid.
        mallServiceAdapter = new NewPersonalItemAdapter(mContext, null, 25);

        // The sell and buy grids place five items per row, the service grid four.
        recyclerViewSellOrder.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerViewBuyOrder.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerViewMallService.setLayoutManager(new GridLayoutManager(mContext, 4));

        recyclerViewSellOrder.setAdapter(sellOrderAdapter);
        recyclerViewBuyOrder.setAdapter(buyOrderAdapter);
        recyclerViewMallService.setAdapter(mallServiceAdapter);
        tvMarket.getPaint().setFakeBoldText(true);

        initTitleBar(titleBar);
        // Fills the page on first creation; setMenuVisibility and level-change events call initUI
        // again later.
        initUI();
    }

    private void initUI() {
        // When logged out nothing is loaded, so views keep their layout defaults or earlier
        // values.
        if (User.isLogin()) {
            intMsgHint();
            User user = UserHelper.get().getUser();
            // A null user skips only the header; getData still runs below.
            if (user != null) {
                ImageLoaderUtil.load(mContext, user.userPhoto, RequestOptions
                        .errorOf(R.drawable.ic_default_user_head)
                        .placeholder(R.drawable.ic_default_user_head), ivUserHead);
                changeStatus(user.shopLevel, titleBar);
                tvTitle.setText(user.userName);
                tvUserNick.setText(user.userName);

                // With officeShortNum "A12" and shopName "Stone" the label reads "A12 | Stone"; an
                // empty or null short number shows the shop name alone.
                if(TextUtils.isEmpty(user.officeShortNum)){
                    tvShopName.setText(user.shopName);
                }else {
                    tvShopName.setText(TextUtils.concat(user.officeShortNum,
                            " | ", user.shopName));
                }
            }
            // Each call issues a fresh request, so every visibility change or level event triggers
            // a new fetch.
            getData();
        }

    }

    private void getData(){
        // Because of observeOn below, onNext runs on the main thread and may update views
        // directly.
        CallBack<PersonalDataNew> callBack = new CallBack<PersonalDataNew>() {
            @Override
            public void onNext(PersonalDataNew data) {
                mPersonalData = data;
                // A missing memberManage hides the whole role row instead of leaving stale text.
                if (mPersonalData.memberManage != null) {
                    tvRoleEndDate.setText(mPersonalData.memberManage.subTitle);
                    // indexOf returns -1 when the resource text is absent, which skips styling. If
                    // it returns 5, the spans cover indices 5 to 7, since the end index 8 is
                    // exclusive.
                    int start = mPersonalData.memberManage.title.indexOf(getString(R.string.not_verify));
                    int start2 = mPersonalData.memberManage.title.indexOf(getString(R.string.be_refused));
                    SpannableStringBuilder richText = new SpannableStringBuilder(mPersonalData.memberManage.title);
                    // Underline and colour the first three characters of the status hint
                    if(start!=-1){
                        UnderlineSpan underline_span = new UnderlineSpan();
                        richText.setSpan(underline_span, start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan col_span = new ForegroundColorSpan(Color.RED);
                        richText.setSpan(col_span, start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The refused marker is styled independently, so a title containing both
                    // markers gets two red, underlined ranges.
                    if(start2!=-1){
                        UnderlineSpan underline_span2 = new UnderlineSpan();
                        richText.setSpan(underline_span2, start2, start2 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan col_span2 = new ForegroundColorSpan(Color.RED);
                        richText.setSpan(col_span2, start2, start2 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvMyRole.setText(richText);
                } else {
                    llMyRole.setVisibility(View.GONE);
                }

                // The second argument is 1 here and 0 for the credit scores below.
                tvBalance.setText(NumberUtil.stringValue(mPersonalData.stoneInfomation.stoneAmount, 1));

                // The counters fill only when exactly three bars arrive; otherwise earlier values
                // stay. The click handlers check index bounds separately, so they still navigate
                // when fewer bars are present.
                if (mPersonalData.topThreeBars != null && mPersonalData.topThreeBars.size() == 3) {
                    tvStoreCount.setText(String.valueOf(mPersonalData.topThreeBars.get(0).count));
                    tvStoreCountLabel.setText(String.valueOf(mPersonalData.topThreeBars.get(0).title));
                    tvCheckingCount.setText(String.valueOf(mPersonalData.topThreeBars.get(1).count));
                    tvCheckingCountLabel.setText(String.valueOf(mPersonalData.topThreeBars.get(1).title));
                    tvSellingCount.setText(String.valueOf(mPersonalData.topThreeBars.get(2).count));
                    tvSellingCountLabel.setText(String.valueOf(mPersonalData.topThreeBars.get(2).title));
                }

                // A null group hides the card and empties its adapter so old buttons are not kept.
                if (mPersonalData.purchaseOrderBars == null) {
                    cardBuy.setVisibility(View.GONE);
                    buyOrderAdapter.setData(null);
                }else {
                    cardBuy.setVisibility(View.VISIBLE);
                    buyOrderAdapter.setData(mPersonalData.purchaseOrderBars.purchaseOrderBtns);
                }

                if (mPersonalData.saleOrderBars == null) {
                    cardSell.setVisibility(View.GONE);
                    sellOrderAdapter.setData(null);
                }else {
                    cardSell.setVisibility(View.VISIBLE);
                    sellOrderAdapter.setData(mPersonalData.saleOrderBars.saleOrderBtns);
                }

                // Set without a null check, so a null memberList is passed straight to the
                // adapter.
                mallServiceAdapter.setData(mPersonalData.memberList);

                // The same score is written to both credit views, one per card layout.
                tvCreditNum.setText(NumberUtil.stringValue(mPersonalData.shopInfomation.shopScore, 0));
                tvBCreditNum.setText(NumberUtil.stringValue(mPersonalData.shopInfomation.shopScore, 0));
                tvSMName.setText(mPersonalData.shopInfomation.memberTitle);
                tvSMMember.setText(mPersonalData.shopInfomation.memberInfo1);
                tvSMContent.setText(mPersonalData.shopInfomation.memberInfo2);

                // The gold-join card appears only when open parameters are present; the gold badge
                // appears only when roleDescription equals 1.
                flJoinGold.setVisibility(mPersonalData.shopInfomation.openGoldenSalerPars != null ? View.VISIBLE : View.GONE);
                ivGoldVerifyStatue.setVisibility(mPersonalData.shopInfomation.roleDescription == 1 ? View.VISIBLE : View.GONE);
                tvJoinName.setText(mPersonalData.shopInfomation.memberTitle);
                // Fixed text, unlike the server-driven labels around it.
                tvMore.setText("尊享更多特权");
                tvOrdinaryMember.setText(mPersonalData.shopInfomation.memberInfo1);
                tvContent.setText(mPersonalData.shopInfomation.memberInfo2);
                tvSCName.setText(mPersonalData.shopInfomation.memberTitle);
                tvSCTrial.setText(mPersonalData.shopInfomation.memberSubTitle);
                tvSCMember.setText(mPersonalData.shopInfomation.memberInfo1);
                tvSCContent.setText(mPersonalData.shopInfomation.memberInfo2);

                // Reset before the dialog is built, so a second response arriving while the dialog
                // is open does not show it again.
                if (isPhoneRegister) {
                    isPhoneRegister = false;
                    new RSAlertDialog.Builder(mContext)
                            .title(R.string.worm_prompt)
                            .content(R.string.complete_user_info_now)
                            .positiveText(R.string.right_now)
                            .onPositive(new RSAlertDialog.OnDialogBtnClickListener() {
                                @Override
                                public void onClick(RSAlertDialog dialog) {
                                    // Reads mPersonalData when the button is tapped, so a newer
                                    // response may already have replaced the one that opened the
                                    // dialog.
                                    startFragment(mPersonalData.personalManage.windowParams);
                                }
                            })
                            .negativeText(R.string.cancel)
                            .show();
                }
            }

            // Errors are ignored; views keep whatever the previous response set.
            @Override
            public void _onError(String msg) {

            }
        };
        // Passed to addRequest before the subscription starts.
        addRequest(callBack);

        // The network call runs on the io scheduler; the raw result goes through Transformer via
        // flatMap before reaching the callback on the main thread.
        HttpUtil.getUtil().getService(UserService.class).loadPersonalDataNew(new SimpleRequest().build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * The verify icon is always made visible, and isVerify selects its image. Levels of 200 or
     * more, exactly 100, and exactly 150 each set a background, behaviour colour and visible card;
     * any other level, such as 120 or 0, leaves colours and cards as they were. The cast to
     * CoordinatorLayout.LayoutParams throws if view sits in another parent type.
     */
    public void changeStatus(int level, View view) {

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        HB behavior = (HB) layoutParams.getBehavior();
        if (UserHelper.get().getUser().isVerify()) {
            ivUserVerifyStatue.setVisibility(View.VISIBLE);
            ivUserVerifyStatue.setImageResource(R.drawable.icon_rz);
        } else {
            ivUserVerifyStatue.setVisibility(View.VISIBLE);
            ivUserVerifyStatue.setImageResource(R.drawable.icon_wrz);
        }
        // Checked first, so 250 takes this branch; 150 and 100 fall through to the exact matches
        // below.
        if (level >= 200) {
            view.setBackgroundColor(Color.parseColor("#353131"));
            flStoneMember.setVisibility(View.GONE);
            flShopMember.setVisibility(View.VISIBLE);
            flScanning.setVisibility(View.GONE);
            flSuperMember.setVisibility(View.GONE);
            tvMarket.setVisibility(View.VISIBLE);
            tvMarket.setTextColor(Color.parseColor("#0B0A09"));
            ivBgMoving.setImageResource(R.drawable.bg_black);
            // Keeps the HB behaviour's colour equal to the title bar background set above.
            behavior.setColor(Color.parseColor("#353131"));
        } else if (level == 100) {
            tvMarket.setVisibility(View.GONE);
            view.setBackgroundColor(Color.parseColor("#00af67"));
            flStoneMember.setVisibility(View.VISIBLE);
            flShopMember.setVisibility(View.GONE);
            flScanning.setVisibility(View.GONE);
            flSuperMember.setVisibility(View.GONE);
            ivBgMoving.setImageResource(R.drawable.bg_greed_nor);
            behavior.setColor(Color.parseColor("#00af67"));
        } else if(level == 150){
            view.setBackgroundColor(Color.parseColor("#353131"));
            flStoneMember.setVisibility(View.GONE);
            flShopMember.setVisibility(View.GONE);
            flScanning.setVisibility(View.VISIBLE);
            flSuperMember.setVisibility(View.GONE);
            tvMarket.setVisibility(View.VISIBLE);
            tvMarket.setTextColor(Color.parseColor("#FF4A322A"));
            ivBgMoving.setImageResource(R.drawable.bg_black);
            behavior.setColor(Color.parseColor("#353131"));
        }
    }

    /**
     * Opens the verification page only for a logged-in, unverified user after memberManage has
     * loaded; every other case returns silently.
     */
    @OnClick(R.id.ivUserVerifyStatue)
    public void gotoVerifyShop(){
        if (!User.isLogin()) {
            return;
        }

        if(UserHelper.get().getUser().isVerify()) {
            return;
        }
        if(mPersonalData==null||mPersonalData.memberManage==null){
            return;
        }
        startActivity(new Intent(mContext, MultiWebActivity.class)
                .putExtra("window_params", mPersonalData.memberManage.windowParams));

    }

    /**
     * Runs on both show and hide, so initUI and its request also fire when the page becomes
     * invisible.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        initUI();
    }

    @OnClick({R.id.btn_title_left, R.id.btn_title_right, R.id.flJoinGold,
            R.id.llPer, R.id.llBalance, R.id.llCheckingGoods, R.id.llStoreGoods, R.id.llMyRole,
            R.id.llSellingGoods, R.id.ivUserHead, R.id.flStoneMember, R.id.flShopMember, R.id.tvSCJoinNow,
            R.id.flSuperMember, R.id.tvJoinNow, R.id.flSellOrder, R.id.tvUserNick, R.id.flBuyOrder})
    public void onClick(View v) {
        // Every target routes logged-out users to the login page before any other check.
        if (!User.isLogin()) {
            openLoginPage();
            return;
        }
        // Some cases return and others break; both end the method because nothing follows the
        // switch.
        switch (v.getId()) {
            case R.id.btn_title_left:
                if (mPersonalData != null) {
                    SettingActivity.Companion.launch(mContext, mPersonalData.hasShop, true);
                }
                break;
            case R.id.btn_title_right:
                startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;
            // Guards saleOrderBars but then reads allOrderBtn directly.
            case R.id.flSellOrder:
                if (mPersonalData != null && mPersonalData.saleOrderBars != null) {
                    startFragment(mPersonalData.saleOrderBars.allOrderBtn.windowParams);
                }
                break;
            case R.id.flBuyOrder:
                if (mPersonalData != null && mPersonalData.purchaseOrderBars != null) {
                    startFragment(mPersonalData.purchaseOrderBars.allOrderBtn.windowParams);
                }
                break;
            // The avatar, nickname and profile row share one destination, passing hasShop along.
            case R.id.ivUserHead:
            case R.id.tvUserNick:
            case R.id.llPer:
                if(mPersonalData==null){
                    return;
                }
                startActivity(new Intent(mContext, PersonalSettingActivity.class)
                        .putExtra("hasShop", mPersonalData.hasShop));
                break;
            case R.id.flJoinGold:
                if (mPersonalData != null && mPersonalData.shopInfomation != null) {
                    startWebActivity(mPersonalData.shopInfomation.openGoldenSalerPars);
                }
                break;
            // Five membership entry points all open the same super-member parameters.
            case R.id.tvJoinNow:
            case R.id.flStoneMember:
            case R.id.flShopMember:
            case R.id.tvSCJoinNow:
            case R.id.flSuperMember:
                if (mPersonalData != null && mPersonalData.shopInfomation != null) {
                    startWebActivity(mPersonalData.shopInfomation.openSuperMacroplatePars);
                }
                break;
            case R.id.llBalance:
                if (mPersonalData != null && mPersonalData.stoneInfomation != null) {
                    startWebActivity(mPersonalData.stoneInfomation.openStonePars.windowParams);
                }
                break;
            case R.id.llStoreGoods:
                if(mPersonalData==null){
                    return;
                }
                // Each goods counter checks the list is long enough for its own index, 0, 1 or 2,
                // rather than requiring exactly three entries as getData does.
                if (mPersonalData.topThreeBars != null && mPersonalData.topThreeBars.size() > 0) {
                    startWebActivity(mPersonalData.topThreeBars.get(0).windowParams);
                }
                break;
            case R.id.llCheckingGoods:
                if (mPersonalData != null && mPersonalData.topThreeBars != null && mPersonalData.topThreeBars.size() > 1) {
                    startWebActivity(mPersonalData.topThreeBars.get(1).windowParams);
                }
                break;
            case R.id.llSellingGoods:
                if (mPersonalData != null && mPersonalData.topThreeBars != null && mPersonalData.topThreeBars.size() > 2) {
                    startWebActivity(mPersonalData.topThreeBars.get(2).windowParams);
                }
                break;
            case R.id.llMyRole:
                if (mPersonalData != null && mPersonalData.memberManage != null) {
                    // An empty webUrl makes the role row tap do nothing.
                    if(!TextUtils.isEmpty(mPersonalData.memberManage.windowParams.webUrl)){
                        startFragment(mPersonalData.memberManage.windowParams);
                    }
                }
                break;
        }
    }

    /**
     * A level change re-runs initUI on the main thread, re-reading the cached User, recolouring
     * through changeStatus and refetching data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Events.LevelChangeEvent event) {
        initUI();
    }

    /**
     * Sticky, so EventBus hands over the last posted MessageEvent when the fragment registers. No
     * thread mode is given, so delivery uses the posting thread, which is why intMsgHint switches
     * to the UI thread.
     */
    @Subscribe(sticky = true)
    public void onEventMainThread(Events.MessageEvent event) {
        intMsgHint();
    }

    /**
     * Returns early while the badge view is unbound, for example when an event arrives before or
     * after the view exists.
     */
    private void intMsgHint(){
        if(intMsgCount==null){
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The badge shows the sum of unread chats, notifications and tasks; for example 2
                // + 0 + 3 shows 5.
                int unRead = MessageRecycleUtil.getInstance().getUnreadChatMsgCount(mContext)
                        + MessageRecycleUtil.getInstance().getUnreadNotifyCount(mContext) +
                        MessageRecycleUtil.getInstance().getUnreadTaskCount(mContext);
                // A zero total hides the badge instead of showing "0".
                if (unRead == 0) {
                    intMsgCount.setVisibility(View.GONE);
                } else {
                    intMsgCount.setVisibility(View.VISIBLE);
                    intMsgCount.setText(String.valueOf(unRead));
                }
            }
        });
    }

}
