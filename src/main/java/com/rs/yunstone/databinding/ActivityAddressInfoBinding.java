/*
 * Gives typed access to the views of the activity_address_info layout, whose root is a
 * FrameLayout. The inflate methods create the tree and pass its root to bind. bind finds eleven
 * children by id in a fixed order, reuses the root itself as flContentView, and throws a
 * NullPointerException naming the first absent id. Only a complete set of views produces an
 * instance.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ActivityAddressInfoBinding implements ViewBinding {
  /**
   * Same object as flContentView, since bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etReceiver;

  @NonNull
  public final EditText etTag;

  /**
   * Not a separate child: bind assigns the root view here, so changes to it affect getRoot's view
   * too.
   */
  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only through bind, which supplies views it has already checked for null.
   */
  private ActivityAddressInfoBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull CheckBox cbDefault,
      @NonNull EditText etAddressDetail, @NonNull EditText etPhoneNumber,
      @NonNull EditText etReceiver, @NonNull EditText etTag, @NonNull FrameLayout flContentView,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvArea, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.cbDefault = cbDefault;
    this.etAddressDetail = etAddressDetail;
    this.etPhoneNumber = etPhoneNumber;
    this.etReceiver = etReceiver;
    this.etTag = etTag;
    this.flContentView = flContentView;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvArea = tvArea;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of the parent, which bind
    // needs for its lookups.
    View root = inflater.inflate(R.layout.activity_address_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in declaration order; if etPhoneNumber is absent, id holds R.id.etPhoneNumber at
    // the break and tvArea, tvSave and the others after it are not searched.
    missingId: {
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.cbDefault;
      CheckBox cbDefault = rootView.findViewById(id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.etAddressDetail;
      EditText etAddressDetail = rootView.findViewById(id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etReceiver;
      EditText etReceiver = rootView.findViewById(id);
      if (etReceiver == null) {
        break missingId;
      }

      id = R.id.etTag;
      EditText etTag = rootView.findViewById(id);
      if (etTag == null) {
        break missingId;
      }

      // No search is needed because this view is the root; the cast throws ClassCastException when
      // the root is not a FrameLayout, before the remaining lookups run.
      FrameLayout flContentView = (FrameLayout) rootView;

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

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // This layout's title is found by R.id.tvTitle, a different id from the tv_title used for
      // tvTitle in the other bindings here.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddressInfoBinding((FrameLayout) rootView, btnTitleLeft, cbDefault,
          etAddressDetail, etPhoneNumber, etReceiver, etTag, flContentView, titleBar, titleBarTotal,
          tvArea, tvSave, tvTitle);
    }
    // Reached only by a break; getResourceName converts the stored id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
