/*
 * Fills fifty-six fields of NewFifthFragment from one source view and wires nineteen clickable
 * views. Eighteen of them forward to onClick and one, ivUserVerifyStatue, forwards to
 * gotoVerifyShop. Each clickable view is also kept in a viewNNN field of this object so that
 * unbind() can remove its listener. Five of the clickable views (btn_title_left, flSellOrder,
 * flBuyOrder, btn_title_right, llBalance) exist only in those fields and not in the fragment.
 * Binding happens in the constructor in a fixed order; unbind() may run once, and a second call
 * throws.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

/**
 * Binds the views of NewFifthFragment from the source view into the fragment's fields and
 * routes their clicks to the fragment. It implements the ButterKnife Unbinder, so unbind()
 * reverses exactly what the constructor sets up.
 */
public class NewFifthFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. It is non-null from construction until unbind(), which
     * uses the null to reject a repeated call.
     */
    private NewFifthFragment target;

    /**
     * Holds the ivUserHead view so unbind() can detach its onClick listener.
     */
    private View view2131231219;
    /**
     * Holds the tvUserNick view for listener removal.
     */
    private View view2131231870;
    /**
     * Holds the llMyRole view for listener removal.
     */
    private View view2131231308;
    /**
     * Holds the llStoreGoods view for listener removal.
     */
    private View view2131231329;
    /**
     * Holds the llCheckingGoods view for listener removal.
     */
    private View view2131231269;
    /**
     * Holds the llSellingGoods view for listener removal.
     */
    private View view2131231325;
    /**
     * Holds the ivUserVerifyStatue view, whose listener calls gotoVerifyShop.
     */
    private View view2131231220;
    /**
     * Holds the llPer view for listener removal.
     */
    private View view2131231318;
    /**
     * Holds the flStoneMember view for listener removal.
     */
    private View view2131231036;
    /**
     * Holds the flSuperMember view for listener removal.
     */
    private View view2131231037;
    /**
     * Holds the flShopMember view for listener removal.
     */
    private View view2131231030;
    /**
     * Holds the tvJoinNow view for listener removal.
     */
    private View view2131231717;
    /**
     * Holds the flJoinGold view for listener removal.
     */
    private View view2131231016;
    /**
     * Holds the tvSCJoinNow view for listener removal.
     */
    private View view2131231804;
    /**
     * Holds the btn_title_left view, which has no fragment field, so this is its only kept
     * reference.
     */
    private View view2131230828;
    /**
     * Holds the flSellOrder view, which has no fragment field.
     */
    private View view2131231026;
    /**
     * Holds the flBuyOrder view, which has no fragment field.
     */
    private View view2131231003;
    /**
     * Holds the btn_title_right view, which has no fragment field.
     */
    private View view2131230830;
    /**
     * Holds the llBalance view, which has no fragment field.
     */
    private View view2131231259;

    /**
     * The source view must contain every id looked up below. A missing id or a view of the wrong
     * type makes the Utils lookup throw IllegalStateException with the quoted description.
     * Bindings made before that point stay in place, and no binding object is returned.
     */
    public NewFifthFragment_ViewBinding(final NewFifthFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a fragment field and a listener,
        // or a listener alone.
        View view;
        target.title_parent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'title_parent'", FrameLayout.class);
        // Looking the view up once and then calling castView yields both the typed value for the
        // fragment field and the untyped View kept in view2131231219.
        view = Utils.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead' and method 'onClick'");
        target.ivUserHead = Utils.castView(view, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
        view2131231219 = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until its posted
        // re-enable runs on the main thread, so a quick double tap triggers onClick once. The
        // clicked view is passed through because one onClick handles eighteen views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views such as this one are bound with findRequiredViewAsType and get no
        // listener.
        target.ivGoldVerifyStatue = Utils.findRequiredViewAsType(source, R.id.ivGoldVerifyStatue, "field 'ivGoldVerifyStatue'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvUserNick, "field 'tvUserNick' and method 'onClick'");
        target.tvUserNick = Utils.castView(view, R.id.tvUserNick, "field 'tvUserNick'", TextView.class);
        view2131231870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This run of role and goods-count text views is bound for display only. unbind() nulls
        // them and has no listener to detach.
        target.tvMyRole = Utils.findRequiredViewAsType(source, R.id.tvMyRole, "field 'tvMyRole'", TextView.class);
        target.tvRoleEndDate = Utils.findRequiredViewAsType(source, R.id.tvRoleEndDate, "field 'tvRoleEndDate'", TextView.class);
        target.tvStoreCount = Utils.findRequiredViewAsType(source, R.id.tvStoreCount, "field 'tvStoreCount'", TextView.class);
        target.tvStoreCountLabel = Utils.findRequiredViewAsType(source, R.id.tvStoreCountLabel, "field 'tvStoreCountLabel'", TextView.class);
        target.tvCheckingCount = Utils.findRequiredViewAsType(source, R.id.tvCheckingCount, "field 'tvCheckingCount'", TextView.class);
        target.tvCheckingCountLabel = Utils.findRequiredViewAsType(source, R.id.tvCheckingCountLabel, "field 'tvCheckingCountLabel'", TextView.class);
        target.tvSellingCount = Utils.findRequiredViewAsType(source, R.id.tvSellingCount, "field 'tvSellingCount'", TextView.class);
        target.tvSellingCountLabel = Utils.findRequiredViewAsType(source, R.id.tvSellingCountLabel, "field 'tvSellingCountLabel'", TextView.class);
        // The four ll views bound from here share the same pattern: a typed fragment field, a kept
        // View and an onClick listener.
        view = Utils.findRequiredView(source, R.id.llMyRole, "field 'llMyRole' and method 'onClick'");
        target.llMyRole = Utils.castView(view, R.id.llMyRole, "field 'llMyRole'", LinearLayout.class);
        view2131231308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llStoreGoods, "field 'llStoreGoods' and method 'onClick'");
        target.llStoreGoods = Utils.castView(view, R.id.llStoreGoods, "field 'llStoreGoods'", LinearLayout.class);
        view2131231329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCheckingGoods, "field 'llCheckingGoods' and method 'onClick'");
        target.llCheckingGoods = Utils.castView(view, R.id.llCheckingGoods, "field 'llCheckingGoods'", LinearLayout.class);
        view2131231269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSellingGoods, "field 'llSellingGoods' and method 'onClick'");
        target.llSellingGoods = Utils.castView(view, R.id.llSellingGoods, "field 'llSellingGoods'", LinearLayout.class);
        view2131231325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llGoods is fetched without a type, so the fragment field holds a plain View.
        target.llGoods = Utils.findRequiredView(source, R.id.llGoods, "field 'llGoods'");
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
        // The view is looked up under the id ivSet but stored in the field ivUserSmallHead.
        // Renaming either side must keep this pairing.
        target.ivUserSmallHead = Utils.findRequiredViewAsType(source, R.id.ivSet, "field 'ivUserSmallHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivUserVerifyStatue, "field 'ivUserVerifyStatue' and method 'gotoVerifyShop'");
        target.ivUserVerifyStatue = Utils.castView(view, R.id.ivUserVerifyStatue, "field 'ivUserVerifyStatue'", ImageView.class);
        view2131231220 = view;
        // This listener calls gotoVerifyShop with no argument, so the clicked view is not passed
        // on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoVerifyShop();
            }
        });
        // The three RecyclerViews are only bound here. Adapters and layout managers are not set in
        // this code.
        target.recyclerViewSellOrder = Utils.findRequiredViewAsType(source, R.id.recyclerViewSellOrder, "field 'recyclerViewSellOrder'", RecyclerView.class);
        target.recyclerViewBuyOrder = Utils.findRequiredViewAsType(source, R.id.recyclerViewBuyOrder, "field 'recyclerViewBuyOrder'", RecyclerView.class);
        target.recyclerViewMallService = Utils.findRequiredViewAsType(source, R.id.recyclerViewMallService, "field 'recyclerViewMallService'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cardBuy = Utils.findRequiredView(source, R.id.cardBuy, "field 'cardBuy'");
        target.cardSell = Utils.findRequiredView(source, R.id.cardSell, "field 'cardSell'");
        target.cardMallServer = Utils.findRequiredView(source, R.id.cardMallServer, "field 'cardMallServer'");
        view = Utils.findRequiredView(source, R.id.llPer, "field 'llPer' and method 'onClick'");
        // The found View is assigned with no castView, so llPer is held as a plain View and no
        // type check is made.
        target.llPer = view;
        view2131231318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivBgMoving = Utils.findRequiredViewAsType(source, R.id.ivBgMoving, "field 'ivBgMoving'", ImageView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
        // flStoneMember, flSuperMember and flShopMember are each cast to FrameLayout and all send
        // their clicks to the same onClick with the clicked view.
        view = Utils.findRequiredView(source, R.id.flStoneMember, "field 'flStoneMember' and method 'onClick'");
        target.flStoneMember = Utils.castView(view, R.id.flStoneMember, "field 'flStoneMember'", FrameLayout.class);
        view2131231036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.flSuperMember, "field 'flSuperMember' and method 'onClick'");
        target.flSuperMember = Utils.castView(view, R.id.flSuperMember, "field 'flSuperMember'", FrameLayout.class);
        view2131231037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.flShopMember, "field 'flShopMember' and method 'onClick'");
        target.flShopMember = Utils.castView(view, R.id.flShopMember, "field 'flShopMember'", FrameLayout.class);
        view2131231030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The credit count text views get no listener.
        target.tvCreditNum = Utils.findRequiredViewAsType(source, R.id.tvCreditNum, "field 'tvCreditNum'", TextView.class);
        target.tvBCreditNum = Utils.findRequiredViewAsType(source, R.id.tvBCreditNum, "field 'tvBCreditNum'", TextView.class);
        // tvJoinNow is a clickable TextView, bound like the FrameLayouts above but cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tvJoinNow, "field 'tvJoinNow' and method 'onClick'");
        target.tvJoinNow = Utils.castView(view, R.id.tvJoinNow, "field 'tvJoinNow'", TextView.class);
        view2131231717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvMarket, tvBalance and tvRecharge get no listener of their own; the only
        // balance-related click bound here is on llBalance further down.
        target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tvMarket, "field 'tvMarket'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
        // flScanning is bound as a FrameLayout but gets no listener here.
        target.flScanning = Utils.findRequiredViewAsType(source, R.id.flScanning, "field 'flScanning'", FrameLayout.class);
        // flJoinGold is cast to FrameLayout and forwards its clicks to onClick.
        view = Utils.findRequiredView(source, R.id.flJoinGold, "field 'flJoinGold' and method 'onClick'");
        target.flJoinGold = Utils.castView(view, R.id.flJoinGold, "field 'flJoinGold'", FrameLayout.class);
        view2131231016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This block of shop and membership text views (the tvSM and tvSC ones included) is
        // display-only, except tvSCJoinNow, which takes a listener.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvJoinName = Utils.findRequiredViewAsType(source, R.id.tvJoinName, "field 'tvJoinName'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvSMName = Utils.findRequiredViewAsType(source, R.id.tvSMName, "field 'tvSMName'", TextView.class);
        target.tvSMCredit = Utils.findRequiredViewAsType(source, R.id.tvSMCredit, "field 'tvSMCredit'", TextView.class);
        target.tvSMMember = Utils.findRequiredViewAsType(source, R.id.tvSMMember, "field 'tvSMMember'", TextView.class);
        target.tvSMContent = Utils.findRequiredViewAsType(source, R.id.tvSMContent, "field 'tvSMContent'", TextView.class);
        target.tvSCName = Utils.findRequiredViewAsType(source, R.id.tvSCName, "field 'tvSCName'", TextView.class);
        target.tvSCTrial = Utils.findRequiredViewAsType(source, R.id.tvSCTrial, "field 'tvSCTrial'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSCJoinNow, "field 'tvSCJoinNow' and method 'onClick'");
        target.tvSCJoinNow = Utils.castView(view, R.id.tvSCJoinNow, "field 'tvSCJoinNow'", TextView.class);
        view2131231804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSCMember = Utils.findRequiredViewAsType(source, R.id.tvSCMember, "field 'tvSCMember'", TextView.class);
        target.tvSCContent = Utils.findRequiredViewAsType(source, R.id.tvSCContent, "field 'tvSCContent'", TextView.class);
        // intMsgCount and tvOrdinaryMember are the last display-only bindings.
        target.intMsgCount = Utils.findRequiredViewAsType(source, R.id.intMsgCount, "field 'intMsgCount'", TextView.class);
        target.tvOrdinaryMember = Utils.findRequiredViewAsType(source, R.id.tvOrdinaryMember, "field 'tvOrdinaryMember'", TextView.class);
        // From here on, views get a listener but no fragment field, as the description "method
        // 'onClick'" shows. The viewNNN field is the only reference kept to each of them.
        view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
        view2131230828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.flSellOrder, "method 'onClick'");
        view2131231026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.flBuyOrder, "method 'onClick'");
        view2131231003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onClick'");
        view2131230830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llBalance is the last binding. Any binding added after it needs matching lines in
        // unbind().
        view = Utils.findRequiredView(source, R.id.llBalance, "method 'onClick'");
        view2131231259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind() fail at
        // the null check instead of clearing views twice.
        NewFifthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each fragment field the constructor assigned, fifty-six in all. A field left out
        // here would keep pointing at the old layout after unbinding.
        target.title_parent = null;
        target.ivUserHead = null;
        target.ivGoldVerifyStatue = null;
        target.tvUserNick = null;
        target.tvMyRole = null;
        target.tvRoleEndDate = null;
        target.tvStoreCount = null;
        target.tvStoreCountLabel = null;
        target.tvCheckingCount = null;
        target.tvCheckingCountLabel = null;
        target.tvSellingCount = null;
        target.tvSellingCountLabel = null;
        target.llMyRole = null;
        target.llStoreGoods = null;
        target.llCheckingGoods = null;
        target.llSellingGoods = null;
        target.llGoods = null;
        target.swipeTarget = null;
        target.ivUserSmallHead = null;
        target.ivUserVerifyStatue = null;
        target.recyclerViewSellOrder = null;
        target.recyclerViewBuyOrder = null;
        target.recyclerViewMallService = null;
        target.tvTitle = null;
        target.cardBuy = null;
        target.cardSell = null;
        target.cardMallServer = null;
        target.llPer = null;
        target.ivBgMoving = null;
        target.llLayout = null;
        target.flStoneMember = null;
        target.flSuperMember = null;
        target.flShopMember = null;
        target.tvCreditNum = null;
        target.tvBCreditNum = null;
        target.tvJoinNow = null;
        target.tvMarket = null;
        target.tvBalance = null;
        target.tvRecharge = null;
        target.flScanning = null;
        target.flJoinGold = null;
        target.tvShopName = null;
        target.tvJoinName = null;
        target.tvMore = null;
        target.tvContent = null;
        target.tvSMName = null;
        target.tvSMCredit = null;
        target.tvSMMember = null;
        target.tvSMContent = null;
        target.tvSCName = null;
        target.tvSCTrial = null;
        target.tvSCJoinNow = null;
        target.tvSCMember = null;
        target.tvSCContent = null;
        target.intMsgCount = null;
        target.tvOrdinaryMember = null;

        // Each anonymous listener captured target, so removing it cuts the view's link back to the
        // fragment before the kept reference is nulled. All nineteen viewNNN fields are non-null
        // here, because the constructor either set every one of them or threw before a binding
        // object existed.
        view2131231219.setOnClickListener(null);
        view2131231219 = null;
        view2131231870.setOnClickListener(null);
        view2131231870 = null;
        view2131231308.setOnClickListener(null);
        view2131231308 = null;
        view2131231329.setOnClickListener(null);
        view2131231329 = null;
        view2131231269.setOnClickListener(null);
        view2131231269 = null;
        view2131231325.setOnClickListener(null);
        view2131231325 = null;
        view2131231220.setOnClickListener(null);
        view2131231220 = null;
        view2131231318.setOnClickListener(null);
        view2131231318 = null;
        view2131231036.setOnClickListener(null);
        view2131231036 = null;
        view2131231037.setOnClickListener(null);
        view2131231037 = null;
        view2131231030.setOnClickListener(null);
        view2131231030 = null;
        view2131231717.setOnClickListener(null);
        view2131231717 = null;
        view2131231016.setOnClickListener(null);
        view2131231016 = null;
        view2131231804.setOnClickListener(null);
        view2131231804 = null;
        view2131230828.setOnClickListener(null);
        view2131230828 = null;
        view2131231026.setOnClickListener(null);
        view2131231026 = null;
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
        view2131230830.setOnClickListener(null);
        view2131230830 = null;
        view2131231259.setOnClickListener(null);
        view2131231259 = null;
    }
}
