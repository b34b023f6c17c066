/*
 * Connects AccurateSearchActivity's view fields to its layout and wires seven clickable views to
 * one handler, in ButterKnife's binding style. The constructor looks up each field by id in the
 * given root, installs a shared click listener and remembers which views got it. unbind reverses
 * both steps and may run only once. A layout that lacks one of these ids, or holds one of the
 * wrong view type, fails at construction rather than at first use.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds AccurateSearchActivity's filter fields and routes the title buttons, the three "custom"
 * toggles, the region label and its clear icon to onViewClicked.
 */
public class AccurateSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private AccurateSearchActivity target;

  /**
   * Views that got the click listener, kept so unbind can detach it from exactly those views.
   */
  private final List<View> clickViews = new ArrayList<>();

  public AccurateSearchActivity_ViewBinding(AccurateSearchActivity target) {
    // Binds against the window's decor view, so every id must be somewhere in the activity's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AccurateSearchActivity_ViewBinding(final AccurateSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the named class. The string
    // names the field in that error message.
    target.etStoneName = Utils.findRequiredViewAsType(source, R.id.etStoneName, "field 'etStoneName'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etProductLocation = Utils.findRequiredViewAsType(source, R.id.etProductLocation, "field 'etProductLocation'", EditText.class);
    target.tvCommodityCity = Utils.findRequiredViewAsType(source, R.id.tvCommodityCity, "field 'tvCommodityCity'", TextView.class);
    target.flowThickness = Utils.findRequiredViewAsType(source, R.id.flowThickness, "field 'flowThickness'", FlowLayout.class);
    target.llThickness = Utils.findRequiredViewAsType(source, R.id.llThickness, "field 'llThickness'", LinearLayout.class);
    target.etLeastThickness = Utils.findRequiredViewAsType(source, R.id.etLeastThickness, "field 'etLeastThickness'", EditText.class);
    target.etMostThickness = Utils.findRequiredViewAsType(source, R.id.etMostThickness, "field 'etMostThickness'", EditText.class);
    target.flowWidth = Utils.findRequiredViewAsType(source, R.id.flowWidth, "field 'flowWidth'", FlowLayout.class);
    target.llWidth = Utils.findRequiredViewAsType(source, R.id.llWidth, "field 'llWidth'", LinearLayout.class);
    target.flowLength = Utils.findRequiredViewAsType(source, R.id.flowLength, "field 'flowLength'", FlowLayout.class);
    target.llLength = Utils.findRequiredViewAsType(source, R.id.llLength, "field 'llLength'", LinearLayout.class);
    target.etLeastPrice = Utils.findRequiredViewAsType(source, R.id.etLeastPrice, "field 'etLeastPrice'", EditText.class);
    target.etMostPrice = Utils.findRequiredViewAsType(source, R.id.etMostPrice, "field 'etMostPrice'", EditText.class);
    target.etLeastArea = Utils.findRequiredViewAsType(source, R.id.etLeastArea, "field 'etLeastArea'", EditText.class);
    target.etMostArea = Utils.findRequiredViewAsType(source, R.id.etMostArea, "field 'etMostArea'", EditText.class);
    target.etLeastLength = Utils.findRequiredViewAsType(source, R.id.etLeastLength, "field 'etLeastLength'", EditText.class);
    target.etMostLength = Utils.findRequiredViewAsType(source, R.id.etMostLength, "field 'etMostLength'", EditText.class);
    target.etLeastWidth = Utils.findRequiredViewAsType(source, R.id.etLeastWidth, "field 'etLeastWidth'", EditText.class);
    target.etMostWidth = Utils.findRequiredViewAsType(source, R.id.etMostWidth, "field 'etMostWidth'", EditText.class);
    target.ivClearArea = Utils.findRequiredViewAsType(source, R.id.ivClearArea, "field 'ivClearArea'", ImageView.class);
    // One debouncing listener serves all seven views, so under ButterKnife's debouncing a tap that
    // arrives while a previous one is still being debounced is dropped, even on a different view.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    // tvCommodityCity and ivClearArea are both bound fields and click targets. The title buttons
    // and the three custom toggles are click targets only and have no field.
    int[] ids = {R.id.btn_title_left, R.id.btn_title_right, R.id.tvCustomThickness, R.id.tvCustomWidth, R.id.tvCustomLength, R.id.tvCommodityCity, R.id.ivClearArea};
    for (int id : ids) {
      // The message names the handler method, so a missing id reports which binding needed it.
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      view.setOnClickListener(click);
      clickViews.add(view);
    }
  }

  @Override
  public void unbind() {
    AccurateSearchActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the views be released with the layout even if the
    // activity object lives on.
    target.etStoneName = null;
    target.etCompanyName = null;
    target.etProductLocation = null;
    target.tvCommodityCity = null;
    target.flowThickness = null;
    target.llThickness = null;
    target.etLeastThickness = null;
    target.etMostThickness = null;
    target.flowWidth = null;
    target.llWidth = null;
    target.flowLength = null;
    target.llLength = null;
    target.etLeastPrice = null;
    target.etMostPrice = null;
    target.etLeastArea = null;
    target.etMostArea = null;
    target.etLeastLength = null;
    target.etMostLength = null;
    target.etLeastWidth = null;
    target.etMostWidth = null;
    target.ivClearArea = null;

    // Detaches the handler so a stray click after unbind cannot reach the activity once its fields
    // are null.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
