/*
 * Binds the views of the activity_company layout to seventeen typed, final fields, all of them
 * plain views with no nested bindings. Both inflate methods inflate the layout and end in bind,
 * and bind can also take a root that was inflated elsewhere. bind checks each id in a fixed order
 * and stops at the first one it cannot find, reporting that id in a NullPointerException. Only
 * when every lookup succeeds does it call the private constructor. The finished object is
 * immutable and exposes its root through getRoot.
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

public final class ActivityCompanyBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout to match the cast in bind. Callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final LinearLayout llOffice;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContentUser1;

  @NonNull
  public final TextView tvContentUser3;

  @NonNull
  public final TextView tvContentUser4;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvReuse;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is its only caller and supplies arguments only after all seventeen lookups have
   * succeeded. The fields are assigned once and are never reassigned.
   */
  private ActivityCompanyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnTitle,
      @NonNull RelativeLayout btnTitleLeft, @NonNull LinearLayout llOffice,
      @NonNull LinearLayout llUser, @NonNull RelativeLayout titleBar, @NonNull ImageView titleBarBg,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContentUser1,
      @NonNull TextView tvContentUser3, @NonNull TextView tvContentUser4, @NonNull TextView tvLogin,
      @NonNull TextView tvReuse, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.llOffice = llOffice;
    this.llUser = llUser;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContentUser1 = tvContentUser1;
    this.tvContentUser3 = tvContentUser3;
    this.tvContentUser4 = tvContentUser4;
    this.tvLogin = tvLogin;
    this.tvReuse = tvReuse;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root has no parent and no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for its layout params and never attaches the view itself,
    // because attaching would make it return the parent instead of this layout's root. When
    // attachToParent is true, addView does the attaching, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every search, so a break leaves it holding the id of the first view
    // that was not found, and the remaining ids go unchecked. For example, if the views up to
    // llOffice exist but llUser is missing, the block exits with id equal to R.id.llUser, and
    // tvContent onward is never searched.
    missingId: {
      id = R.id.btn_title;
      RelativeLayout btnTitle = rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.llOffice;
      LinearLayout llOffice = rootView.findViewById(id);
      if (llOffice == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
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

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The result is cast to TextView on assignment, so a different view type at this id throws
      // ClassCastException rather than being reported as missing. The same holds for every
      // TextView lookup below.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvContentUser1;
      TextView tvContentUser1 = rootView.findViewById(id);
      if (tvContentUser1 == null) {
        break missingId;
      }

      id = R.id.tvContentUser3;
      TextView tvContentUser3 = rootView.findViewById(id);
      if (tvContentUser3 == null) {
        break missingId;
      }

      id = R.id.tvContentUser4;
      TextView tvContentUser4 = rootView.findViewById(id);
      if (tvContentUser4 == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvReuse;
      TextView tvReuse = rootView.findViewById(id);
      if (tvReuse == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups returned null. The root cast requires the
      // layout's root element to be a LinearLayout.
      return new ActivityCompanyBinding((LinearLayout) rootView, btnTitle, btnTitleLeft, llOffice,
          llUser, titleBar, titleBarBg, titleBarTotal, tvContent, tvContent2, tvContent3,
          tvContentUser1, tvContentUser3, tvContentUser4, tvLogin, tvReuse, tvStatus, tvTitle);
    }
    // The numeric id from the failed step becomes its resource name, for example
    // package:id/llUser, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
