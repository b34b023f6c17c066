/*
 * Connects BitmapShareActivity to its layout. Sixteen target fields are filled from views found by
 * id under a source view. Nine views get DebouncingOnClickListener instances that all forward to
 * target.onClick, which receives the clicked view and can branch on its id. Five of those
 * clickable views (tvWxSession, tvWxCircle, tvCopyLink, tvSave and cancel_share_layout) have no
 * field and are reached only through their clicks. Each clickable view is also held in a private
 * field so unbind can remove its listener; unbind clears all sixteen target fields and may run
 * only once.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

import www.linwg.org.lib.LCardView;

public class BitmapShareActivity_ViewBinding implements Unbinder {
  private BitmapShareActivity target;

  private View view7f0804b8;

  private View view7f08007c;

  private View view7f08007d;

  private View view7f08007e;

  private View view7f080490;

  private View view7f08048d;

  private View view7f0803b5;

  private View view7f080444;

  private View view7f080074;

  public BitmapShareActivity_ViewBinding(BitmapShareActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set. A
    // required view that cannot be found makes Utils throw.
    this(target, target.getWindow().getDecorView());
  }

  public BitmapShareActivity_ViewBinding(final BitmapShareActivity target, View source) {
    this.target = target;

    View view;
    // vEmpty is stored as a plain View and also forwards its clicks.
    view = Utils.findRequiredView(source, R.id.vEmpty, "field 'vEmpty' and method 'onClick'");
    target.vEmpty = view;
    view7f0804b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.activityShareContent = Utils.findRequiredViewAsType(source, R.id.activity_share_content, "field 'activityShareContent'", LinearLayout.class);
    // flContent, llContent and drawArea are fetched without a cast because their fields are plain
    // View.
    target.flContent = Utils.findRequiredView(source, R.id.flContent, "field 'flContent'");
    target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.ivCardBg, "field 'ivCardBg'", ImageView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cardView1, "field 'cardView1' and method 'onClick'");
    // The three clickable cards are cast to LCardView; cardShadow has the same type but no click
    // route.
    target.cardView1 = Utils.castView(view, R.id.cardView1, "field 'cardView1'", LCardView.class);
    view7f08007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView2, "field 'cardView2' and method 'onClick'");
    target.cardView2 = Utils.castView(view, R.id.cardView2, "field 'cardView2'", LCardView.class);
    view7f08007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView3, "field 'cardView3' and method 'onClick'");
    target.cardView3 = Utils.castView(view, R.id.cardView3, "field 'cardView3'", LCardView.class);
    view7f08007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cardShadow = Utils.findRequiredViewAsType(source, R.id.cardShadow, "field 'cardShadow'", LCardView.class);
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.drawArea = Utils.findRequiredView(source, R.id.drawArea, "field 'drawArea'");
    // From here on the views are click routes only, and none is assigned to a target field.
    view = Utils.findRequiredView(source, R.id.tvWxSession, "method 'onClick'");
    view7f080490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWxCircle, "method 'onClick'");
    view7f08048d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopyLink, "method 'onClick'");
    view7f0803b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
    view7f080444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // cancel_share_layout, like the four text views above it, reaches onClick with its own view as
    // the argument.
    view = Utils.findRequiredView(source, R.id.cancel_share_layout, "method 'onClick'");
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BitmapShareActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmpty = null;
    target.activityShareContent = null;
    target.flContent = null;
    target.ivCardBg = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.ivQRCode = null;
    target.ivUserHead = null;
    target.cardView1 = null;
    target.cardView2 = null;
    target.cardView3 = null;
    target.cardShadow = null;
    target.llContent = null;
    target.drawArea = null;

    // Detaching all nine listeners drops the references from these views back to the activity.
    view7f0804b8.setOnClickListener(null);
    view7f0804b8 = null;
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f08007d.setOnClickListener(null);
    view7f08007d = null;
    view7f08007e.setOnClickListener(null);
    view7f08007e = null;
    view7f080490.setOnClickListener(null);
    view7f080490 = null;
    view7f08048d.setOnClickListener(null);
    view7f08048d = null;
    view7f0803b5.setOnClickListener(null);
    view7f0803b5 = null;
    view7f080444.setOnClickListener(null);
    view7f080444 = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
