/*
 * Connects the activity_select_stone_type layout to typed fields: a search box, a letter index
 * view with its letter labels, a list of selected items, and a swipe-refresh list with its header.
 * inflate builds the view tree and hands its root to bind. bind fetches the thirteen required
 * views in a fixed order and throws at the first missing one. The nested refresh-header binding is
 * created inside bind, before this object is built.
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
import com.rs.yunstone.view.ClearEditText;
import com.rs.yunstone.view.LetterView;
import com.rs.yunstone.view.SwipeToLoadLayout;

/**
 * Binding class for layout com.rs.yunstone:layout/activity_select_stone_type.
*/
public final class ActivitySelectStoneTypeBinding implements ViewBinding {
  /**
   * The layout's FrameLayout root, returned by getRoot with its exact type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final LinearLayout ivEmpty;

  @NonNull
  public final LetterView letterView;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * A binding for the included refresh-header layout rather than a view; its own getRoot gives the
   * header view.
   */
  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  /**
   * A plain RecyclerView in this layout, unlike the list views in the other bindings, which use
   * their own subclasses.
   */
  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvFloatLabel;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; bind calls it only once every lookup has succeeded, so all fields are non-null.
   */
  private ActivitySelectStoneTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull ClearEditText etSearch,
      @NonNull LinearLayout ivEmpty, @NonNull LetterView letterView,
      @NonNull RecyclerView rvSelected, @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvAction, @NonNull TextView tvFloatLabel, @NonNull TextView tvLetter,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.etSearch = etSearch;
    this.ivEmpty = ivEmpty;
    this.letterView = letterView;
    this.rvSelected = rvSelected;
    this.swipeLayout = swipeLayout;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBarTotal = titleBarTotal;
    this.tvAction = tvAction;
    this.tvFloatLabel = tvFloatLabel;
    this.tvLetter = tvLetter;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStoneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStoneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is done by addView so bind
    // always receives the layout root. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_stone_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStoneTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that a break leaves it naming the first view that was
    // not found; the order of the lookups fixes which one is reported.
    missingId: {
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The inferred type casts the result, so a view with this id that is not a ClearEditText
      // throws ClassCastException instead of the missing-view error.
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      LinearLayout ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.letterView;
      LetterView letterView = rootView.findViewById(id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.rvSelected;
      RecyclerView rvSelected = rootView.findViewById(id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeToLoadLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      // Fetched as a plain View because it is an included layout's root;
      // LayoutGoogleHeaderBinding.bind then checks the header's own views and can throw on its
      // own.
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvFloatLabel;
      TextView tvFloatLabel = rootView.findViewById(id);
      if (tvFloatLabel == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, and any other root type fails only
      // after all thirteen lookups have passed.
      return new ActivitySelectStoneTypeBinding((FrameLayout) rootView, btnTitleLeft, etSearch,
          ivEmpty, letterView, rvSelected, swipeLayout, binding_swipeRefreshHeader, swipeTarget,
          titleBarTotal, tvAction, tvFloatLabel, tvLetter, tvSure);
    }
    // Example: if tvLetter is absent, the first eleven lookups succeed, id stays at R.id.tvLetter,
    // and the exception reads "Missing required view with ID: com.rs.yunstone:id/tvLetter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
