/*
 * Gives typed access to the layout_classic_footer hierarchy, whose root is a
 * ClassicLoadMoreFooterView holding an ImageView, a ProgressBar and a TextView. The inflate
 * overloads create the views and pass them to bind. bind resolves the three children in a fixed
 * order and returns an immutable binding, or fails naming the first absent ID.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.footer.ClassicLoadMoreFooterView;

public final class LayoutClassicFooterBinding implements ViewBinding {
  @NonNull
  private final ClassicLoadMoreFooterView rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvLoadMore;

  private LayoutClassicFooterBinding(@NonNull ClassicLoadMoreFooterView rootView,
      @NonNull ImageView ivSuccess, @NonNull ProgressBar progressbar,
      @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.progressbar = progressbar;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public ClassicLoadMoreFooterView getRoot() {
    // The root is typed as ClassicLoadMoreFooterView, so its own methods are reachable without a
    // cast.
    return rootView;
  }

  @NonNull
  public static LayoutClassicFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_classic_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassicFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivSuccess, progressbar, tvLoadMore; with ivSuccess present but progressbar
    // absent, id equals R.id.progressbar at the break and that name is reported.
    missingId: {
      id = R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // bind requires the root itself to be a ClassicLoadMoreFooterView; any other root type fails
      // this cast with ClassCastException.
      return new LayoutClassicFooterBinding((ClassicLoadMoreFooterView) rootView, ivSuccess,
          progressbar, tvLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
