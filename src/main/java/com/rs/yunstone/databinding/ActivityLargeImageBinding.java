/*
 * Wraps the view tree of the activity_large_image layout: a FitWindowFrameLayout root and twelve
 * required child views, including a SubsamplingScaleImageView and an LSProgressView2. The inflate
 * overloads build the tree detached from that layout, attach it to a parent if asked, and then
 * call bind. bind fetches the twelve views by id in a fixed order and returns a new binding only
 * when every one is present. The first id that is not found stops the search and is reported by
 * name in a NullPointerException. All fields are final, so a binding keeps the same view
 * references for its lifetime.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowFrameLayout;
import com.rs.yunstone.view.LSProgressView2;
import com.rs.yunstone.view.SubsamplingScaleImageView;

public final class ActivityLargeImageBinding implements ViewBinding {
  @NonNull
  private final FitWindowFrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final ImageView hugeImageView;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout ivDownload;

  @NonNull
  public final SubsamplingScaleImageView largeView;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LSProgressView2 pbWaiting;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvImageIndex;

  @NonNull
  public final ImageView tvLast;

  @NonNull
  public final ImageView tvNext;

  @NonNull
  public final TextView tvTitle;

  private ActivityLargeImageBinding(@NonNull FitWindowFrameLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull ImageView hugeImageView,
      @NonNull RelativeLayout ivBack, @NonNull RelativeLayout ivDownload,
      @NonNull SubsamplingScaleImageView largeView, @NonNull LinearLayout llBottomBar,
      @NonNull LSProgressView2 pbWaiting, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvImageIndex, @NonNull ImageView tvLast, @NonNull ImageView tvNext,
      @NonNull TextView tvTitle) {
    // Only bind calls this, and only after all twelve lookups returned non-null, which keeps every
    // public field non-null.
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.hugeImageView = hugeImageView;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.largeView = largeView;
    this.llBottomBar = llBottomBar;
    this.pbWaiting = pbWaiting;
    this.titleBar = titleBar;
    this.tvImageIndex = tvImageIndex;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. That root
    // is what bind must receive. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the right view. For example, if
      // both pbWaiting and tvTitle are absent, the pbWaiting check runs first and breaks, so the
      // message names pbWaiting.
      id = R.id.btn_title;
      RelativeLayout btnTitle = (RelativeLayout) rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.hugeImageView;
      ImageView hugeImageView = (ImageView) rootView.findViewById(id);
      if (hugeImageView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = (RelativeLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      RelativeLayout ivDownload = (RelativeLayout) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.largeView;
      // A view with this id of a class that is not SubsamplingScaleImageView fails here with
      // ClassCastException, before the null check.
      SubsamplingScaleImageView largeView = (SubsamplingScaleImageView) rootView.findViewById(id);
      if (largeView == null) {
        break missingId;
      }

      id = R.id.llBottomBar;
      LinearLayout llBottomBar = (LinearLayout) rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.pbWaiting;
      LSProgressView2 pbWaiting = (LSProgressView2) rootView.findViewById(id);
      if (pbWaiting == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvImageIndex;
      TextView tvImageIndex = (TextView) rootView.findViewById(id);
      if (tvImageIndex == null) {
        break missingId;
      }

      id = R.id.tvLast;
      ImageView tvLast = (ImageView) rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvNext;
      ImageView tvNext = (ImageView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The last check: passing it means all twelve views exist, and the constructor below
      // receives them in its parameter order.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLargeImageBinding((FitWindowFrameLayout) rootView, btnTitle, hugeImageView,
          ivBack, ivDownload, largeView, llBottomBar, pbWaiting, titleBar, tvImageIndex, tvLast,
          tvNext, tvTitle);
    }
    // getResourceName converts the id held at the break into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
