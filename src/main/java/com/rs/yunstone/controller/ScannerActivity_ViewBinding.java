/*
 * Binds ScannerActivity to its layout: it stores the barcode view, the left title button and the
 * light button on the activity. Clicks on the left button go to vlick() and clicks on the light
 * button go to swichLight(), both called with no arguments. unbind() clears these fields and
 * listeners and may run only once.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.rs.yunstone.R;

public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  private View viewTitleLeft;

  private View viewLight;

  public ScannerActivity_ViewBinding(ScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    this.target = target;

    View view;
    target.mDBV = Utils.findRequiredViewAsType(source, R.id.decoratedBarcodeView, "field 'mDBV'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnTitleLeft' and method 'vlick'");
    // castView checks that the view already found is a RelativeLayout and throws
    // IllegalStateException naming the field if it is another type.
    target.btnTitleLeft = Utils.castView(view, R.id.btn_title_left, "field 'btnTitleLeft'", RelativeLayout.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vlick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLight, "field 'btnLight' and method 'swichLight'");
    // Same pattern: the light button must be a TextView or binding fails here.
    target.btnLight = Utils.castView(view, R.id.btnLight, "field 'btnLight'", TextView.class);
    viewLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.swichLight();
      }
    });
  }

  @Override
  public void unbind() {
    ScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDBV = null;
    target.btnTitleLeft = null;
    target.btnLight = null;

    // Uses the binding's own view references because the activity's fields were nulled just above.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewLight.setOnClickListener(null);
    viewLight = null;
  }
}
