/*
 * Connects a FloatingCaseFragment to its inflated layout. The constructor finds each view by id,
 * assigns it to the fragment's fields, and sets click listeners that call back into the fragment;
 * unbind reverses all of it. Clicks go two ways: the back button, share and star views call the
 * fragment's onClick with the tapped view, while the book picture calls showBigPicture with no
 * argument. The constructor must run before the fragment reads any view field, and unbind may run
 * only once.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.MyListView;

public class FloatingCaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value to detect a repeated call.
   */
  private FloatingCaseFragment target;

  /**
   * This and the next three fields hold the clickable views so unbind can clear their listeners;
   * share and star have no field on the fragment.
   */
  private View backButtonView;

  private View bookPictureView;

  private View shareView;

  private View starView;

  public FloatingCaseFragment_ViewBinding(final FloatingCaseFragment target, View source) {
    this.target = target;

    View view;
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvDecorateStyle = Utils.findRequiredViewAsType(source, R.id.tvDecorateStyle, "field 'tvDecorateStyle'", TextView.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tvSpace, "field 'tvSpace'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tvSupplier, "field 'tvSupplier'", TextView.class);
    target.tvConstructUnit = Utils.findRequiredViewAsType(source, R.id.tvConstructUnit, "field 'tvConstructUnit'", TextView.class);
    target.tvUsingPlace = Utils.findRequiredViewAsType(source, R.id.tvUsingPlace, "field 'tvUsingPlace'", TextView.class);
    // The view with id btn_title_left is stored as the fragment's backButton and cast to
    // RelativeLayout. castView throws IllegalStateException if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.btn_title_left, "field 'backButton'", RelativeLayout.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBookPicture, "field 'ivBookPicture' and method 'showBigPicture'");
    target.ivBookPicture = Utils.castView(view, R.id.ivBookPicture, "field 'ivBookPicture'", ImageView.class);
    bookPictureView = view;
    // The clicked view passed to doClick is not used here, since showBigPicture takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBigPicture();
      }
    });
    // tv_title, swipe_target, fl_container and title_bar are ids whose spelling differs from the
    // fields they fill, so renaming either side breaks the lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBookSummary = Utils.findRequiredViewAsType(source, R.id.tvBookSummary, "field 'tvBookSummary'", TextView.class);
    target.listOtherPicture = Utils.findRequiredViewAsType(source, R.id.listOtherPicture, "field 'listOtherPicture'", MyListView.class);
    target.tvBookAttach = Utils.findRequiredViewAsType(source, R.id.tvBookAttach, "field 'tvBookAttach'", TextView.class);
    target.listStone = Utils.findRequiredViewAsType(source, R.id.listStone, "field 'listStone'", MyListView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // titleBar, llContent, llDetailContent and vEmpty are bound as plain View with no type check,
    // unlike the typed lookups around them.
    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llDetailContent = Utils.findRequiredView(source, R.id.llDetailContent, "field 'llDetailContent'");
    target.vEmpty = Utils.findRequiredView(source, R.id.vEmpty, "field 'vEmpty'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    // Bound only for its click; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.flShare, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flStar, "method 'onClick'");
    starView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared, so a second unbind throws
    // instead of running again.
    FloatingCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvDecorateStyle = null;
    target.tvSpace = null;
    target.tvSupplier = null;
    target.tvConstructUnit = null;
    target.tvUsingPlace = null;
    target.backButton = null;
    target.ivBookPicture = null;
    target.tvTitle = null;
    target.tvBookSummary = null;
    target.listOtherPicture = null;
    target.tvBookAttach = null;
    target.listStone = null;
    target.swipeTarget = null;
    target.flContainer = null;
    target.titleBar = null;
    target.llContent = null;
    target.llDetailContent = null;
    target.vEmpty = null;
    target.tvPrice = null;
    target.tvPraise = null;
    target.tvShare = null;

    // Each listener captures the fragment, so clearing them stops these views from keeping the
    // fragment reachable after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    bookPictureView.setOnClickListener(null);
    bookPictureView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    starView.setOnClickListener(null);
    starView = null;
  }
}
