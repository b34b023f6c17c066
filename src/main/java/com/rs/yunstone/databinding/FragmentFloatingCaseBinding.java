/*
 * Gives typed, non-null access to the views of the fragment_floating_case layout. Either inflate
 * overload creates the layout and hands its root to bind. bind looks up every required child by
 * id, stops at the first one it cannot find, and otherwise passes them all to the private
 * constructor. The resulting object only stores references and every field is final, so a newly
 * inflated layout needs a new binding. getRoot returns the root that bind received, which is also
 * the view stored in llContent.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.MyListView;

public final class FragmentFloatingCaseBinding implements ViewBinding {
  /**
   * Holds the root given to bind. It stays private and is exposed through getRoot, which narrows
   * the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final FrameLayout flStar;

  @NonNull
  public final ImageView ivBookPicture;

  /**
   * bind finds this by id and assigns it to the project's MyListView type, so a widget of another
   * class under this id fails that assignment with ClassCastException.
   */
  @NonNull
  public final MyListView listOtherPicture;

  @NonNull
  public final MyListView listStone;

  /**
   * Same object as rootView. bind does not look this up by id; it casts the root itself, so the
   * layout's top-level element is what this field names.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDetailContent;

  /**
   * Declared as plain View, so any widget carrying this id is accepted without a narrower type
   * check; the same holds for vEmpty.
   */
  @NonNull
  public final View mid;

  @NonNull
  public final NestedScrollView swipeTarget;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final TextView tvBookAttach;

  @NonNull
  public final TextView tvBookSummary;

  @NonNull
  public final TextView tvConstructUnit;

  @NonNull
  public final TextView tvDecorateStyle;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsingPlace;

  @NonNull
  public final View vEmpty;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it is stored.
   */
  private FragmentFloatingCaseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull RelativeLayout btnTitleRight,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flShare,
      @NonNull FrameLayout flStar, @NonNull ImageView ivBookPicture,
      @NonNull MyListView listOtherPicture, @NonNull MyListView listStone,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDetailContent, @NonNull View mid,
      @NonNull NestedScrollView swipeTarget, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleBarBg, @NonNull TextView tvBookAttach,
      @NonNull TextView tvBookSummary, @NonNull TextView tvConstructUnit,
      @NonNull TextView tvDecorateStyle, @NonNull TextView tvPraise, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvShare, @NonNull TextView tvSpace,
      @NonNull TextView tvSupplier, @NonNull TextView tvTitle, @NonNull TextView tvUsingPlace,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.flContainer = flContainer;
    this.flShare = flShare;
    this.flStar = flStar;
    this.ivBookPicture = ivBookPicture;
    this.listOtherPicture = listOtherPicture;
    this.listStone = listStone;
    this.llContent = llContent;
    this.llDetailContent = llDetailContent;
    this.mid = mid;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.tvBookAttach = tvBookAttach;
    this.tvBookSummary = tvBookSummary;
    this.tvConstructUnit = tvConstructUnit;
    this.tvDecorateStyle = tvDecorateStyle;
    this.tvPraise = tvPraise;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvShare = tvShare;
    this.tvSpace = tvSpace;
    this.tvSupplier = tvSupplier;
    this.tvTitle = tvTitle;
    this.tvUsingPlace = tvUsingPlace;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from one and is not attached anywhere; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentFloatingCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatingCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets LayoutInflater build layout params
    // from the parent while still returning the inflated root. With attach true it would return
    // the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_floating_case, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, whether it was inflated here or elsewhere.
   * Lookups run in field order, and the first absent id ends the search.
   */
  @NonNull
  public static FragmentFloatingCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if tvPrice is absent, every earlier check has passed and id equals R.id.tvPrice.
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

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flShare;
      FrameLayout flShare = rootView.findViewById(id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.flStar;
      FrameLayout flStar = rootView.findViewById(id);
      if (flStar == null) {
        break missingId;
      }

      id = R.id.ivBookPicture;
      ImageView ivBookPicture = rootView.findViewById(id);
      if (ivBookPicture == null) {
        break missingId;
      }

      id = R.id.listOtherPicture;
      MyListView listOtherPicture = rootView.findViewById(id);
      if (listOtherPicture == null) {
        break missingId;
      }

      id = R.id.listStone;
      MyListView listStone = rootView.findViewById(id);
      if (listStone == null) {
        break missingId;
      }

      // No lookup here: the root itself is this element, and the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.llDetailContent;
      LinearLayout llDetailContent = rootView.findViewById(id);
      if (llDetailContent == null) {
        break missingId;
      }

      id = R.id.mid;
      View mid = rootView.findViewById(id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_bg;
      ImageView titleBarBg = rootView.findViewById(id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.tvBookAttach;
      TextView tvBookAttach = rootView.findViewById(id);
      if (tvBookAttach == null) {
        break missingId;
      }

      id = R.id.tvBookSummary;
      TextView tvBookSummary = rootView.findViewById(id);
      if (tvBookSummary == null) {
        break missingId;
      }

      id = R.id.tvConstructUnit;
      TextView tvConstructUnit = rootView.findViewById(id);
      if (tvConstructUnit == null) {
        break missingId;
      }

      id = R.id.tvDecorateStyle;
      TextView tvDecorateStyle = rootView.findViewById(id);
      if (tvDecorateStyle == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tvSupplier;
      TextView tvSupplier = rootView.findViewById(id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsingPlace;
      TextView tvUsingPlace = rootView.findViewById(id);
      if (tvUsingPlace == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as llContent.
      return new FragmentFloatingCaseBinding((LinearLayout) rootView, btnTitleLeft, btnTitleRight,
          flContainer, flShare, flStar, ivBookPicture, listOtherPicture, listStone, llContent,
          llDetailContent, mid, swipeTarget, titleBar, titleBarBg, tvBookAttach, tvBookSummary,
          tvConstructUnit, tvDecorateStyle, tvPraise, tvPrice, tvProductName, tvShare, tvSpace,
          tvSupplier, tvTitle, tvUsingPlace, vEmpty);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/entry name, which the NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
