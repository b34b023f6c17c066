/*
 * Gives typed access to the views of the activity_address_manager layout, whose root is a
 * FrameLayout also exposed as flContentView. The inflate methods build the tree and pass its root
 * to bind. bind finds eleven children by id in a fixed order, wraps two of them in nested
 * bindings, and throws a NullPointerException naming the first absent id. The constructor receives
 * those nested bindings, not their views.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;

public final class ActivityAddressManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  /**
   * Not a separate child: bind stores the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * Holds a binding built from the view with id swipe_load_more_footer, not that view itself; the
   * footer's own views are reached through it.
   */
  @NonNull
  public final LayoutClassicFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSave;

  private ActivityAddressManagerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull RelativeLayout btnTitleRight,
      @NonNull FrameLayout flContentView, @NonNull LinearLayout llEmpty,
      @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutClassicFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvEmpty, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.flContentView = flContentView;
    this.llEmpty = llEmpty;
    this.swipeLayout = swipeLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvEmpty = tvEmpty;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; if attaching is wanted, addView does it
    // next, before bind runs.
    View root = inflater.inflate(R.layout.activity_address_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      RelativeLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      // Taken from the root without a search, so it cannot be absent; a root of another class
      // fails this cast with ClassCastException.
      FrameLayout flContentView = (FrameLayout) rootView;

      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeToLoadLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      // Found as a plain View because it is only handed to LayoutClassicFooterBinding.bind; an
      // exception thrown by that call passes straight out of this method instead of producing the
      // missing-id message.
      View swipeLoadMoreFooter = rootView.findViewById(id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      // Runs before the header lookup, so a failure here stops bind before swipe_refresh_header is
      // searched.
      LayoutClassicFooterBinding binding_swipeLoadMoreFooter = LayoutClassicFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      // The nested header binding is built from the found view in the same way, and the
      // constructor takes it in place of the view.
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityAddressManagerBinding((FrameLayout) rootView, btnTitleLeft, btnTitleRight,
          flContentView, llEmpty, swipeLayout, binding_swipeLoadMoreFooter,
          binding_swipeRefreshHeader, swipeTarget, titleBar, titleBarTotal, tvEmpty, tvSave);
    }
    // If swipe_target is absent, id still holds R.id.swipe_target and the message names it; the
    // four lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
