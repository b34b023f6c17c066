/*
 * Gives typed access to the views of the activity_usercenter_code_pwd layout. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up nine child views by id in a
 * fixed order, then hands them, with the root cast to FitWindowLinearLayout, to the private
 * constructor. bind also works alone on a hierarchy inflated elsewhere. If any of the nine is
 * absent, no binding is made and a NullPointerException naming the first missing id is thrown.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowLinearLayout;
import com.rs.yunstone.view.ZpPhoneEditText;

public final class ActivityUsercenterCodePwdBinding implements ViewBinding {
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final Button btCodePwd;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final EditText etCodePwd;

  @NonNull
  public final ZpPhoneEditText etCodePwdPhone;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvTitle;

  private ActivityUsercenterCodePwdBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull Button btCodePwd, @NonNull RelativeLayout btnTitle,
      @NonNull RelativeLayout btnTitleLeft, @NonNull EditText etCodePwd,
      @NonNull ZpPhoneEditText etCodePwdPhone, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleBarBg, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCodePwd = btCodePwd;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.etCodePwd = etCodePwd;
    this.etCodePwdPhone = etCodePwdPhone;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater makes no LayoutParams for the root, so its layout_
   * attributes take effect only once a caller adds it to a container.
   */
  @NonNull
  public static ActivityUsercenterCodePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsercenterCodePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the add is done by hand. Passing the parent still lets
    // inflate build LayoutParams for the root. Attaching inside inflate would instead return the
    // parent rather than the layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_usercenter_code_pwd, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsercenterCodePwdBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept so the exception can name it.
    int id;
    // A failed lookup breaks out past the return to the exception code below; the block ends in
    // return, so that code runs only after a break.
    missingId: {
      id = R.id.bt_code_pwd;
      // The generic result is cast to Button on assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      Button btCodePwd = rootView.findViewById(id);
      if (btCodePwd == null) {
        break missingId;
      }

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

      id = R.id.et_code_pwd;
      EditText etCodePwd = rootView.findViewById(id);
      if (etCodePwd == null) {
        break missingId;
      }

      id = R.id.et_code_pwd_phone;
      ZpPhoneEditText etCodePwdPhone = rootView.findViewById(id);
      if (etCodePwdPhone == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed; a root of another type fails here
      // with ClassCastException.
      return new ActivityUsercenterCodePwdBinding((FitWindowLinearLayout) rootView, btCodePwd,
          btnTitle, btnTitleLeft, etCodePwd, etCodePwdPhone, titleBar, titleBarBg, titleBarTotal,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
