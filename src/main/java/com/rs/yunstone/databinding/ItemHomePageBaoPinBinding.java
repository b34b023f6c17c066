/*
 * Binds the item_home_page_bao_pin layout, a LinearLayout root that holds ivStoneImg and tvName.
 * Callers get an instance from either inflate overload or from bind on an existing root. bind
 * checks the image first, then the text, and fails on the first one it cannot find.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemHomePageBaoPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoneImg;

  @NonNull
  public final TextView tvName;

  private ItemHomePageBaoPinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStoneImg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageBaoPinBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no container: no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageBaoPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the flag below alone decides whether the root is added to parent. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_page_bao_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageBaoPinBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    // The labeled block acts as a shared exit: any failed lookup jumps past the return to the
    // single error path below, with id naming that view.
    missingId: {
      id = R.id.ivStoneImg;
      ImageView ivStoneImg = rootView.findViewById(id);
      if (ivStoneImg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomePageBaoPinBinding((LinearLayout) rootView, ivStoneImg, tvName);
    }
    // Builds the message from the resource name of the last ID tried, which is the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
