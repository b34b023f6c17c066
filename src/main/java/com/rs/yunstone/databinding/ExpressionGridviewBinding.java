/*
 * Binds the expression_gridview layout, a LinearLayout root with one GridView, to a typed field.
 * inflate builds the tree and hands it to bind, which finds the GridView by id or throws a
 * NullPointerException carrying that id's resource name.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ExpressionGridviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GridView gridview;

  private ExpressionGridviewBinding(LinearLayout rootView, GridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no container-specific layout parameters and stays
   * detached.
   */
  public static ExpressionGridviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpressionGridviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.expression_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpressionGridviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.gridview;
      // This is the only required view; if its id is absent, control leaves the labelled block and
      // no instance is created.
      GridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ExpressionGridviewBinding((LinearLayout) rootView, gridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
