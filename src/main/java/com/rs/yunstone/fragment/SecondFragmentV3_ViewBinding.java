/*
 * Looks up the views of an inflated SecondFragmentV3 layout, stores them in the fragment's fields,
 * and sends clicks on three title-bar buttons to the fragment's single onClick(View). The
 * constructor runs once with the layout root, and unbind later undoes all of it. The three button
 * views are kept in fields so that unbind can detach their listeners. A second call to unbind
 * throws IllegalStateException.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.LSExpandableListView;
import com.rs.yunstone.view.LetterView;
import com.rs.yunstone.view.SwipeToLoadLayout;

public class SecondFragmentV3_ViewBinding implements Unbinder {
  private SecondFragmentV3 target;

  private View view2131230828;

  private View view2131230826;

  private View view2131230830;

  public SecondFragmentV3_ViewBinding(final SecondFragmentV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view has another class,
    // so a layout mismatch surfaces here rather than later as a null or a ClassCastException.
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tvMsgNum, "field 'tvMsgNum'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", LSExpandableListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.letterView = Utils.findRequiredViewAsType(source, R.id.letterView, "field 'letterView'", LetterView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tvLetter, "field 'tvLetter'", TextView.class);
    target.tvFloatLabel = Utils.findRequiredViewAsType(source, R.id.tvFloatLabel, "field 'tvFloatLabel'", TextView.class);
    target.llTabContainer = Utils.findRequiredViewAsType(source, R.id.llTabContainer, "field 'llTabContainer'", LinearLayout.class);
    // ivEmpty is bound as a plain View with no cast, so any view type under that id is accepted.
    target.ivEmpty = Utils.findRequiredView(source, R.id.ivEmpty, "field 'ivEmpty'");
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    view2131230828 = view;
    // All three buttons share target.onClick and pass the clicked view, so the fragment tells them
    // apart by the view it receives. The debouncing listener drops rapid repeat taps so that one
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title, "method 'onClick'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onClick'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be cleared first, which marks the binding
    // as used, while the fields are still nulled through the copy.
    SecondFragmentV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgNum = null;
    target.listView = null;
    target.swipeLayout = null;
    target.letterView = null;
    target.tvLetter = null;
    target.tvFloatLabel = null;
    target.llTabContainer = null;
    target.ivEmpty = null;

    // The anonymous listeners capture the fragment, so removing them stops views that outlive the
    // binding from keeping the fragment reachable.
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }
}
