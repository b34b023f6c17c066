/*
 * Binds the code-entry login layout to typed view references. inflate builds the tree from
 * R.layout.activity_login_write_code and hands the root to bind. bind resolves seven required
 * children by id and gives them, with the root, to the private constructor. The root here is a
 * plain LinearLayout, so any LinearLayout root passes bind's final cast. All view fields are final
 * and set once.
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
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.controller.login.phonecode.FocusPhoneCode;
import com.rs.yunstone.controller.login.phonecode.PhoneCode;
import com.rs.yunstone.view.PhoneTextView;

public final class ActivityLoginWriteCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to LinearLayout, which also accepts
   * subclasses.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPushCodeAgain;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final FocusPhoneCode fpcWriteCode;

  @NonNull
  public final PhoneCode pc1WriteCode;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final PhoneTextView tvWriteCode;

  /**
   * Private, so bind, which passes only non-null views, is the single way to construct a binding.
   */
  private ActivityLoginWriteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPushCodeAgain, @NonNull RelativeLayout btnTitleLeft,
      @NonNull FocusPhoneCode fpcWriteCode, @NonNull PhoneCode pc1WriteCode,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull PhoneTextView tvWriteCode) {
    this.rootView = rootView;
    this.btnPushCodeAgain = btnPushCodeAgain;
    this.btnTitleLeft = btnTitleLeft;
    this.fpcWriteCode = fpcWriteCode;
    this.pc1WriteCode = pc1WriteCode;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvWriteCode = tvWriteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWriteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached tree whose layout parameters
    // are not tied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWriteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done once by addView when requested, and
    // requesting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_write_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWriteCodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Views are checked in a fixed order, and the first null leaves the block. If pc1WriteCode is
    // missing, id holds R.id.pc1WriteCode, and btnPushCodeAgain, btnTitleLeft and fpcWriteCode are
    // discarded.
    missingId: {
      id = R.id.btnPushCodeAgain;
      TextView btnPushCodeAgain = rootView.findViewById(id);
      if (btnPushCodeAgain == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.fpc_write_code;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // FocusPhoneCode throws ClassCastException here.
      FocusPhoneCode fpcWriteCode = rootView.findViewById(id);
      if (fpcWriteCode == null) {
        break missingId;
      }

      id = R.id.pc1WriteCode;
      PhoneCode pc1WriteCode = rootView.findViewById(id);
      if (pc1WriteCode == null) {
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

      id = R.id.tvWriteCode;
      PhoneTextView tvWriteCode = rootView.findViewById(id);
      if (tvWriteCode == null) {
        break missingId;
      }

      return new ActivityLoginWriteCodeBinding((LinearLayout) rootView, btnPushCodeAgain,
          btnTitleLeft, fpcWriteCode, pc1WriteCode, titleBar, titleBarTotal, tvWriteCode);
    }
    // Resolves the id to its package:type/entry name, so the exception names the single view that
    // stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
