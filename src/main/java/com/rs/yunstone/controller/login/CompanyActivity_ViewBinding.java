/*
 * Looks up CompanyActivity's text views and its office and user LinearLayouts, and sends taps on
 * tvReuse and tvLogin to OnClick. Those two clickable views are stored on the activity and also in
 * the binding, so unbind can remove their listeners after it nulls all nine activity fields.
 * Building the binding from the activity alone searches the window decor view.
 */
package com.rs.yunstone.controller.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  private View viewTvReuse;

  private View viewTvLogin;

  public CompanyActivity_ViewBinding(CompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tvContent3, "field 'tvContent3'", TextView.class);
    // The description names both the field and the method, so the exception for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.tvReuse, "field 'tvReuse' and method 'OnClick'");
    target.tvReuse = Utils.castView(view, R.id.tvReuse, "field 'tvReuse'", TextView.class);
    viewTvReuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same OnClick, so the activity tells tvReuse from tvLogin by the
        // view it is passed.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'OnClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // llOffice and llUser are plain lookups with no listener, so unbind only nulls them.
    target.llOffice = Utils.findRequiredViewAsType(source, R.id.ll_office, "field 'llOffice'", LinearLayout.class);
    target.tvContentUser1 = Utils.findRequiredViewAsType(source, R.id.tvContentUser1, "field 'tvContentUser1'", TextView.class);
    target.tvContentUser3 = Utils.findRequiredViewAsType(source, R.id.tvContentUser3, "field 'tvContentUser3'", TextView.class);
    target.tvContentUser4 = Utils.findRequiredViewAsType(source, R.id.tvContentUser4, "field 'tvContentUser4'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyActivity target = this.target;
    // This guard makes unbind usable once, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent3 = null;
    target.tvReuse = null;
    target.tvLogin = null;
    target.tvContent = null;
    target.llOffice = null;
    target.tvContentUser1 = null;
    target.tvContentUser3 = null;
    target.tvContentUser4 = null;
    target.llUser = null;

    // Listeners are removed through the binding's stored views, because the activity's fields for
    // these views were nulled just above.
    viewTvReuse.setOnClickListener(null);
    viewTvReuse = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
