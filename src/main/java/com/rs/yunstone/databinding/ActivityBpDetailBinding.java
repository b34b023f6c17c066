/*
 * Gives typed access to the views of activity_bp_detail. inflate builds the layout and hands its
 * root to bind. bind looks up the twenty required views one by one and returns a binding that
 * holds them all, or it throws, naming the first id it could not find. No binding exists with a
 * missing view, which is why every field can be final and non-null. Each bind call runs its own
 * lookups; a new call on the same root searches the tree again.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.RSWebView;
import com.youth.banner.Banner;

/**
 * Holds typed references to every view in R.layout.activity_bp_detail. Each field is resolved once
 * in bind, so none is null after construction.
 */
public final class ActivityBpDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final RecyclerView rvProcess;

  @NonNull
  public final RecyclerView rvWorks;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvOnlineConnect;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPhoneConnect;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvStoneName;

  @NonNull
  public final TextView tvTypesetting;

  @NonNull
  public final TextView tvWaterproof;

  @NonNull
  public final TextView tvWorks;

  /**
   * vProcess and vWorks are only needed as plain Views, so they are looked up without a narrower
   * type.
   */
  @NonNull
  public final View vProcess;

  @NonNull
  public final View vWorks;

  /**
   * The page's web content view; it is the last one bind looks up.
   */
  @NonNull
  public final RSWebView web;

  /**
   * Private: only bind creates a binding, and only after every lookup has succeeded.
   */
  private ActivityBpDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout btnTitleLeft, @NonNull RecyclerView rvDesc,
      @NonNull RecyclerView rvProcess, @NonNull RecyclerView rvWorks, @NonNull TextView tvCut,
      @NonNull TextView tvOnlineConnect, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPackage, @NonNull TextView tvPhoneConnect, @NonNull TextView tvPrice,
      @NonNull TextView tvProcess, @NonNull TextView tvScan, @NonNull TextView tvStoneName,
      @NonNull TextView tvTypesetting, @NonNull TextView tvWaterproof, @NonNull TextView tvWorks,
      @NonNull View vProcess, @NonNull View vWorks, @NonNull RSWebView web) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnTitleLeft = btnTitleLeft;
    this.rvDesc = rvDesc;
    this.rvProcess = rvProcess;
    this.rvWorks = rvWorks;
    this.tvCut = tvCut;
    this.tvOnlineConnect = tvOnlineConnect;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackage = tvPackage;
    this.tvPhoneConnect = tvPhoneConnect;
    this.tvPrice = tvPrice;
    this.tvProcess = tvProcess;
    this.tvScan = tvScan;
    this.tvStoneName = tvStoneName;
    this.tvTypesetting = tvTypesetting;
    this.tvWaterproof = tvWaterproof;
    this.tvWorks = tvWorks;
    this.vProcess = vProcess;
    this.vWorks = vWorks;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the root
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand. The parent still supplies
    // LayoutParams for the root, and bind gets the root view itself, not the parent that an
    // attaching inflate would return. When attachToParent is true, parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_bp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labelled block: the success path returns from inside it, so the code after the block runs
    // only after a break.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id that was not found.
      // For example, if banner is found but btn_title_left is not, the break leaves id as
      // R.id.btn_title_left.
      id = R.id.banner;
      // findViewById searches rootView and all its descendants and returns the first view with
      // that id, or null.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.rvDesc;
      RecyclerView rvDesc = rootView.findViewById(id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.rvProcess;
      RecyclerView rvProcess = rootView.findViewById(id);
      if (rvProcess == null) {
        break missingId;
      }

      id = R.id.rvWorks;
      RecyclerView rvWorks = rootView.findViewById(id);
      if (rvWorks == null) {
        break missingId;
      }

      id = R.id.tvCut;
      TextView tvCut = rootView.findViewById(id);
      if (tvCut == null) {
        break missingId;
      }

      id = R.id.tvOnlineConnect;
      TextView tvOnlineConnect = rootView.findViewById(id);
      if (tvOnlineConnect == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      TextView tvPackage = rootView.findViewById(id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvPhoneConnect;
      TextView tvPhoneConnect = rootView.findViewById(id);
      if (tvPhoneConnect == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvStoneName;
      TextView tvStoneName = rootView.findViewById(id);
      if (tvStoneName == null) {
        break missingId;
      }

      id = R.id.tvTypesetting;
      TextView tvTypesetting = rootView.findViewById(id);
      if (tvTypesetting == null) {
        break missingId;
      }

      id = R.id.tvWaterproof;
      TextView tvWaterproof = rootView.findViewById(id);
      if (tvWaterproof == null) {
        break missingId;
      }

      id = R.id.tvWorks;
      TextView tvWorks = rootView.findViewById(id);
      if (tvWorks == null) {
        break missingId;
      }

      // Like the lookups above, a missing vProcess stops the chain here, and the views after it
      // are never searched.
      id = R.id.vProcess;
      View vProcess = rootView.findViewById(id);
      if (vProcess == null) {
        break missingId;
      }

      id = R.id.vWorks;
      View vWorks = rootView.findViewById(id);
      if (vWorks == null) {
        break missingId;
      }

      id = R.id.web;
      RSWebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // All lookups succeeded; the root is cast here, which assumes the layout's top element is a
      // LinearLayout.
      return new ActivityBpDetailBinding((LinearLayout) rootView, banner, btnTitleLeft, rvDesc,
          rvProcess, rvWorks, tvCut, tvOnlineConnect, tvOriginalPrice, tvPackage, tvPhoneConnect,
          tvPrice, tvProcess, tvScan, tvStoneName, tvTypesetting, tvWaterproof, tvWorks, vProcess,
          vWorks, web);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never a null binding; in the example above, the message ends in
    // id/btn_title_left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
