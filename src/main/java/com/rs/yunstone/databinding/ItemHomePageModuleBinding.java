/*
 * Binds the item_home_page_module layout: a ConstraintLayout root plus three TextViews for action,
 * subtitle and title. The item field holds the root itself rather than a child, so item and
 * getRoot() return the same object. Both inflate overloads end in bind, which casts the root, then
 * looks up the three texts in order. It fails on the first one that is absent.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemHomePageModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemHomePageModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull TextView tvAction, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.item = item;
    this.tvAction = tvAction;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the flag below alone controls attaching. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_page_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageModuleBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    missingId: {
      // item is the root cast directly, not a lookup, so it has no ID to check and can never be
      // the view reported as missing. A non-ConstraintLayout root throws ClassCastException here,
      // before any lookup.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // From here id tracks each text lookup. If tvAction and tvTitle are both absent, the break
      // happens at tvAction and only that name is reported.
      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so the same ConstraintLayout is
      // passed in twice.
      return new ItemHomePageModuleBinding((ConstraintLayout) rootView, item, tvAction, tvSubTitle,
          tvTitle);
    }
    // id holds the ID of tvAction, tvSubTitle or tvTitle, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
