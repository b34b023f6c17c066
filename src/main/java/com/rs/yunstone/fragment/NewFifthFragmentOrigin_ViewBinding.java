/*
 * Looks up the views of a NewFifthFragment layout by id inside a source view, stores them into the
 * fragment's fields, and attaches click listeners that forward to the fragment's onClick or
 * gotoVerifyShop. The constructor does all the binding in one pass, and unbind() undoes it by
 * nulling each fragment field and detaching each listener. Every view that gets a listener is also
 * kept in one of this object's own View fields. Five of them (btn_title_left, flSellOrder,
 * flBuyOrder, btn_title_right, llPer) have no fragment field, so these references are the only way
 * unbind() can reach them. The object is single-use: after unbind() the target is null and a
 * second call throws.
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
import com.rs.yunstone.view.SwipeToLoadLayout;

public class NewFifthFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. The constructor sets it and unbind() nulls it, and that null
   * is how a repeated unbind() is detected.
   */
  private NewFifthFragment target;

  /**
   * These fourteen View fields each hold a view that got a click listener, so unbind() can detach
   * it later. Thirteen of them forward to onClick and the tvUserVerifyStatue one forwards to
   * gotoVerifyShop.
   */
  private View ivUserHeadView;

  private View tvUserNickView;

  private View llMyRoleView;

  private View llStoreGoodsView;

  private View llCheckingGoodsView;

  private View llSellingGoodsView;

  private View tvUserVerifyStatueView;

  private View ivOpenShopView;

  private View ivOnSaleView;

  private View btnTitleLeftView;

  private View flSellOrderView;

  private View flBuyOrderView;

  private View btnTitleRightView;

  private View llPerView;

  /**
   * The source view must already contain every id looked up below. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException, carrying the quoted description, when an
   * id is missing or the view has the wrong type. One absent view therefore aborts the constructor
   * with the earlier fields already assigned and their listeners attached.
   */
  public NewFifthFragment_ViewBinding(final NewFifthFragment target, View source) {
    this.target = target;

    target.title_parent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'title_parent'", FrameLayout.class);
    // Scratch reference reused for each view that needs both a fragment field and a listener, or a
    // listener alone.
    View view;
    // The view is looked up once and then passed to castView, rather than using
    // findRequiredViewAsType, so the same lookup gives both the typed value for the fragment field
    // and the untyped View kept for unbind().
    view = Utils.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    ivUserHeadView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until a
    // re-enable it posts to the main thread has run, so a fast double tap reaches the fragment
    // once. The clicked view is passed on unchanged because one onClick serves thirteen views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserNick, "field 'tvUserNick' and method 'onClick'");
    target.tvUserNick = Utils.castView(view, R.id.tvUserNick, "field 'tvUserNick'", TextView.class);
    tvUserNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: they are bound to fields but get no listener, so unbind() only nulls
    // them.
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tvUserRole, "field 'tvUserRole'", TextView.class);
    target.tvMyRole = Utils.findRequiredViewAsType(source, R.id.tvMyRole, "field 'tvMyRole'", TextView.class);
    target.tvRoleEndDate = Utils.findRequiredViewAsType(source, R.id.tvRoleEndDate, "field 'tvRoleEndDate'", TextView.class);
    target.tvStoreCount = Utils.findRequiredViewAsType(source, R.id.tvStoreCount, "field 'tvStoreCount'", TextView.class);
    target.tvStoreCountLabel = Utils.findRequiredViewAsType(source, R.id.tvStoreCountLabel, "field 'tvStoreCountLabel'", TextView.class);
    target.tvCheckingCount = Utils.findRequiredViewAsType(source, R.id.tvCheckingCount, "field 'tvCheckingCount'", TextView.class);
    target.tvCheckingCountLabel = Utils.findRequiredViewAsType(source, R.id.tvCheckingCountLabel, "field 'tvCheckingCountLabel'", TextView.class);
    target.tvSellingCount = Utils.findRequiredViewAsType(source, R.id.tvSellingCount, "field 'tvSellingCount'", TextView.class);
    target.tvSellingCountLabel = Utils.findRequiredViewAsType(source, R.id.tvSellingCountLabel, "field 'tvSellingCountLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMyRole, "field 'llMyRole' and method 'onClick'");
    target.llMyRole = Utils.castView(view, R.id.llMyRole, "field 'llMyRole'", LinearLayout.class);
    llMyRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStoreGoods, "field 'llStoreGoods' and method 'onClick'");
    target.llStoreGoods = Utils.castView(view, R.id.llStoreGoods, "field 'llStoreGoods'", LinearLayout.class);
    llStoreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckingGoods, "field 'llCheckingGoods' and method 'onClick'");
    target.llCheckingGoods = Utils.castView(view, R.id.llCheckingGoods, "field 'llCheckingGoods'", LinearLayout.class);
    llCheckingGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSellingGoods, "field 'llSellingGoods' and method 'onClick'");
    target.llSellingGoods = Utils.castView(view, R.id.llSellingGoods, "field 'llSellingGoods'", LinearLayout.class);
    llSellingGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    // findRequiredView is used with no type here, so llGoods is stored as a plain View.
    target.llGoods = Utils.findRequiredView(source, R.id.llGoods, "field 'llGoods'");
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    // The lookup id is ivSet while the fragment field is ivUserSmallHead. Renaming the layout id
    // or the field must keep this pairing intact.
    target.ivUserSmallHead = Utils.findRequiredViewAsType(source, R.id.ivSet, "field 'ivUserSmallHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvUserVerifyStatue, "field 'tvUserVerifyStatue' and method 'gotoVerifyShop'");
    target.tvUserVerifyStatue = Utils.castView(view, R.id.tvUserVerifyStatue, "field 'tvUserVerifyStatue'", TextView.class);
    tvUserVerifyStatueView = view;
    // This listener calls gotoVerifyShop with no argument, so unlike the others the clicked view
    // is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoVerifyShop();
      }
    });
    // These three are stored as plain Views with no type check.
    target.ivPhoneVerify = Utils.findRequiredView(source, R.id.ivPhoneVerify, "field 'ivPhoneVerify'");
    target.ivWxVerify = Utils.findRequiredView(source, R.id.ivWxVerify, "field 'ivWxVerify'");
    target.llVerifyThird = Utils.findRequiredView(source, R.id.llVerifyThird, "field 'llVerifyThird'");

    // The three RecyclerViews are only bound here. Adapters and layout managers are not set in
    // this code.
    target.recyclerViewSellOrder = Utils.findRequiredViewAsType(source, R.id.recyclerViewSellOrder, "field 'recyclerViewSellOrder'", RecyclerView.class);
    target.recyclerViewBuyOrder = Utils.findRequiredViewAsType(source, R.id.recyclerViewBuyOrder, "field 'recyclerViewBuyOrder'", RecyclerView.class);
    target.recyclerViewMallService = Utils.findRequiredViewAsType(source, R.id.recyclerViewMallService, "field 'recyclerViewMallService'", RecyclerView.class);

    target.tTranslation = Utils.findRequiredView(source, R.id.tTranslation, "field 'tTranslation'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cardBuy = Utils.findRequiredView(source, R.id.cardBuy, "field 'cardBuy'");
    target.cardSell = Utils.findRequiredView(source, R.id.cardSell, "field 'cardSell'");
    target.cardMallServer = Utils.findRequiredView(source, R.id.cardMallServer, "field 'cardMallServer'");
    view = Utils.findRequiredView(source, R.id.ivOpenShop, "field 'ivOpenShop' and method 'onClick'");
    // The found View is assigned without castView, so the fragment field takes it as a plain View
    // and no type check happens at this point.
    target.ivOpenShop = view;
    ivOpenShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBgMoving = Utils.findRequiredViewAsType(source, R.id.ivBgMoving, "field 'ivBgMoving'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.btn_title_left2 = Utils.findRequiredView(source, R.id.btn_title_left2, "field 'btn_title_left2'");
    target.ivSmallUser = Utils.findRequiredViewAsType(source, R.id.ivSmallUser, "field 'ivSmallUser'", ImageView.class);
    target.intMsgCount = Utils.findRequiredViewAsType(source, R.id.intMsgCount, "field 'intMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivOnSale, "field 'ivOnSale' and method 'onClick'");
    target.ivOnSale = Utils.castView(view, R.id.ivOnSale, "field 'ivOnSale'", ImageView.class);
    ivOnSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views get a listener but no fragment field, as the description "method
    // 'onClick'" shows. The View fields assigned below are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    btnTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flSellOrder, "method 'onClick'");
    flSellOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flBuyOrder, "method 'onClick'");
    flBuyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onClick'");
    btnTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llPer is the last binding. If a new one is added, unbind() needs a matching line to null the
    // field or detach the listener.
    view = Utils.findRequiredView(source, R.id.llPer, "method 'onClick'");
    llPerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any other work means a second
    // unbind() hits the null check and throws, instead of trying to clear views twice.
    NewFifthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to every view the constructor assigned. The list must stay
    // in step with the constructor, or a field keeps pointing at the old layout.
    target.title_parent = null;
    target.ivUserHead = null;
    target.tvUserNick = null;
    target.tvUserRole = null;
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
    target.swipeLayout = null;
    target.llGoods = null;
    target.swipeTarget = null;
    target.ivUserSmallHead = null;
    target.tvUserVerifyStatue = null;
    target.ivPhoneVerify = null;
    target.ivWxVerify = null;
    target.llVerifyThird = null;

    target.recyclerViewSellOrder = null;
    target.recyclerViewBuyOrder = null;
    target.recyclerViewMallService = null;

    target.tTranslation = null;
    target.tvTitle = null;
    target.cardBuy = null;
    target.cardSell = null;
    target.cardMallServer = null;
    target.ivOpenShop = null;
    target.ivBgMoving = null;
    target.vLine = null;
    target.btn_title_left2 = null;
    target.ivSmallUser = null;
    target.intMsgCount = null;
    target.ivOnSale = null;

    // Each anonymous listener captured target, so detaching it removes the view's path back to the
    // fragment. The View field is then nulled. All fourteen listener fields are non-null here,
    // because the constructor either set all of them or threw, in which case no binding object
    // exists to unbind.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    tvUserNickView.setOnClickListener(null);
    tvUserNickView = null;
    llMyRoleView.setOnClickListener(null);
    llMyRoleView = null;
    llStoreGoodsView.setOnClickListener(null);
    llStoreGoodsView = null;
    llCheckingGoodsView.setOnClickListener(null);
    llCheckingGoodsView = null;
    llSellingGoodsView.setOnClickListener(null);
    llSellingGoodsView = null;
    tvUserVerifyStatueView.setOnClickListener(null);
    tvUserVerifyStatueView = null;
    ivOpenShopView.setOnClickListener(null);
    ivOpenShopView = null;
    ivOnSaleView.setOnClickListener(null);
    ivOnSaleView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
    flSellOrderView.setOnClickListener(null);
    flSellOrderView = null;
    flBuyOrderView.setOnClickListener(null);
    flBuyOrderView = null;
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;
    llPerView.setOnClickListener(null);
    llPerView = null;
  }
}
