/*
 * Holds typed references to the views of the global search layout: a title bar with a text input
 * and clear icon, a card, a container, a list and a plain view. inflate turns
 * R.layout.activity_global_search into a tree and passes it to bind. bind finds each required id
 * in a fixed order and either builds the instance or throws naming the first id not found. The
 * root must be a FitWindowFrameLayout, because both getRoot and bind use that type.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowFrameLayout;

public final class ActivityGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final FitWindowFrameLayout rootView;

  /**
   * Held only as a plain View, so code needing a more specific type must cast it.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView icClearEdit;

  /**
   * Despite the iv prefix, bind assigns this to a TextView, so the layout must place a TextView or
   * a subclass under iv_title_item.
   */
  @NonNull
  public final TextView ivTitleItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  /**
   * Despite the tv prefix, this is an EditText, so the view under tv_title must be an EditText or
   * a subclass.
   */
  @NonNull
  public final EditText tvTitle;

  /**
   * Private, so bind is the only way to build an instance, after it has found every view; it only
   * stores them.
   */
  private ActivityGlobalSearchBinding(@NonNull FitWindowFrameLayout rootView,
      @NonNull View blurView, @NonNull RelativeLayout btnTitle,
      @NonNull RelativeLayout btnTitleRight, @NonNull CardView cardView,
      @NonNull FrameLayout flContainer, @NonNull ImageView icClearEdit,
      @NonNull TextView ivTitleItem, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull EditText tvTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnTitle = btnTitle;
    this.btnTitleRight = btnTitleRight;
    this.cardView = cardView;
    this.flContainer = flContainer;
    this.icClearEdit = icClearEdit;
    this.ivTitleItem = ivTitleItem;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not applied until it is added
   * to a parent.
   */
  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so root is the layout's own top view; parent is
    // passed only so root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_global_search, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order; a tree missing both blurView and tv_title reports only
      // blurView.
      id = R.id.blurView;
      View blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_title;
      RelativeLayout btnTitle = rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      RelativeLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.icClearEdit;
      ImageView icClearEdit = rootView.findViewById(id);
      if (icClearEdit == null) {
        break missingId;
      }

      // The lookup's type follows the variable, so a view under iv_title_item that is not a
      // TextView throws ClassCastException here.
      id = R.id.iv_title_item;
      TextView ivTitleItem = rootView.findViewById(id);
      if (ivTitleItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_title;
      EditText tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed; a root that is not a
      // FitWindowFrameLayout fails with ClassCastException.
      return new ActivityGlobalSearchBinding((FitWindowFrameLayout) rootView, blurView, btnTitle,
          btnTitleRight, cardView, flContainer, icClearEdit, ivTitleItem, recyclerView, titleBar,
          titleBarTotal, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
