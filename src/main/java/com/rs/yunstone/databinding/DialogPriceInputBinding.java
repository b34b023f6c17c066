/*
 * Wraps the dialog_price_input layout in an object whose public fields point at nine child views:
 * an EditText, three ImageViews, two LinearLayouts and three TextViews. bind finds all of them
 * below a given root and throws if any is absent. The inflate methods only create that root from
 * the layout resource and, when asked, add it to a parent before binding. The fields are final,
 * and getRoot returns the view that was passed to bind.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class DialogPriceInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etPrice;

  public final ImageView ivAdd;

  public final ImageView ivClose;

  public final ImageView ivReduce;

  public final LinearLayout llContent;

  public final LinearLayout llDialogLayout;

  public final TextView tvHint;

  public final TextView tvSubTitle;

  public final TextView tvSure;

  /**
   * Stores the views as given, with no checks, because bind has already rejected nulls.
   */
  private DialogPriceInputBinding(LinearLayout rootView, EditText etPrice, ImageView ivAdd,
      ImageView ivClose, ImageView ivReduce, LinearLayout llContent, LinearLayout llDialogLayout,
      TextView tvHint, TextView tvSubTitle, TextView tvSure) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.llContent = llContent;
    this.llDialogLayout = llDialogLayout;
    this.tvHint = tvHint;
    this.tvSubTitle = tvSubTitle;
    this.tvSure = tvSure;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the returned root has no
   * parent until the caller adds it.
   */
  public static DialogPriceInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPriceInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_price_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order, from etPrice through tvSure, decides which id is reported when several are
   * missing.
   */
  public static DialogPriceInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.etPrice;
      // The declared type sets the cast that findViewById performs, so a view with this id that is
      // not an EditText throws ClassCastException here instead of returning null.
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivReduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDialogLayout;
      LinearLayout llDialogLayout = rootView.findViewById(id);
      if (llDialogLayout == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogPriceInputBinding((LinearLayout) rootView, etPrice, ivAdd, ivClose, ivReduce,
          llContent, llDialogLayout, tvHint, tvSubTitle, tvSure);
    }
    // The message names the id, not the view class, so binding a different layout reports the
    // first required id it lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
