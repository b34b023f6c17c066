/*
 * Holds typed references to the views of the feedback layout so callers can reach them without
 * their own lookups. Either inflate overload turns R.layout.activity_feedback into a view tree and
 * hands it to bind. bind finds each required id in a fixed order and builds the instance through
 * the private constructor, or throws naming the first id it cannot find. bind can also be used on
 * a tree inflated elsewhere, provided its root is a FitWindowFrameLayout. All fields are final, so
 * an instance keeps pointing at one tree for its whole life.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowFrameLayout;
import com.rs.yunstone.view.FlowLayout;
import com.rs.yunstone.view.MyGridView;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind fills this and flContentView from the same root object, so the
   * two are identical.
   */
  @NonNull
  private final FitWindowFrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flCall;

  @NonNull
  public final FrameLayout flContent2;

  /**
   * Not found by id like the other fields: bind casts the root itself into this field, so it is
   * always the same object getRoot() returns.
   */
  @NonNull
  public final FitWindowFrameLayout flContentView;

  @NonNull
  public final FrameLayout flIssue;

  @NonNull
  public final FlowLayout flowIssues;

  @NonNull
  public final MyGridView gridImages;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final View mid;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvContentLen;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvWriteContact;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; it only stores the references.
   */
  private ActivityFeedbackBinding(@NonNull FitWindowFrameLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull EditText etDescription,
      @NonNull EditText etEmail, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull FrameLayout flCall, @NonNull FrameLayout flContent2,
      @NonNull FitWindowFrameLayout flContentView, @NonNull FrameLayout flIssue,
      @NonNull FlowLayout flowIssues, @NonNull MyGridView gridImages,
      @NonNull LinearLayout llContactInfo, @NonNull View mid, @NonNull NestedScrollView nestedView,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvContentLen, @NonNull TextView tvPublish, @NonNull TextView tvWriteContact) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.etDescription = etDescription;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.flCall = flCall;
    this.flContent2 = flContent2;
    this.flContentView = flContentView;
    this.flIssue = flIssue;
    this.flowIssues = flowIssues;
    this.gridImages = gridImages;
    this.llContactInfo = llContactInfo;
    this.mid = mid;
    this.nestedView = nestedView;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvContentLen = tvContentLen;
    this.tvPublish = tvPublish;
    this.tvWriteContact = tvWriteContact;
  }

  /**
   * Returns the narrower FitWindowFrameLayout type instead of View, so callers can use that
   * class's own methods without a cast.
   */
  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build LayoutParams from and the
   * root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so root is the layout's
    // own top view rather than the parent; passing parent still gives root LayoutParams suited to
    // it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view within rootView and its descendants; a null result ends the search
   * with an exception, so no instance is ever built with a missing field.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before every lookup so that, after a break, it still holds the id that
      // failed; with both btn_title_left and etEmail missing, only btn_title_left is reported
      // because it is checked first.
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.flCall;
      FrameLayout flCall = rootView.findViewById(id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.flContent2;
      FrameLayout flContent2 = rootView.findViewById(id);
      if (flContent2 == null) {
        break missingId;
      }

      // The root fills flContentView without a lookup; if the root is not a FitWindowFrameLayout
      // the cast throws ClassCastException here, before flIssue and the later ids are checked.
      FitWindowFrameLayout flContentView = (FitWindowFrameLayout) rootView;

      id = R.id.flIssue;
      FrameLayout flIssue = rootView.findViewById(id);
      if (flIssue == null) {
        break missingId;
      }

      id = R.id.flowIssues;
      FlowLayout flowIssues = rootView.findViewById(id);
      if (flowIssues == null) {
        break missingId;
      }

      id = R.id.gridImages;
      MyGridView gridImages = rootView.findViewById(id);
      if (gridImages == null) {
        break missingId;
      }

      id = R.id.llContactInfo;
      LinearLayout llContactInfo = rootView.findViewById(id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = R.id.mid;
      View mid = rootView.findViewById(id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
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

      id = R.id.tvContentLen;
      TextView tvContentLen = rootView.findViewById(id);
      if (tvContentLen == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvWriteContact;
      TextView tvWriteContact = rootView.findViewById(id);
      if (tvWriteContact == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // giving the same object as flContentView.
      return new ActivityFeedbackBinding((FitWindowFrameLayout) rootView, btnTitleLeft,
          etDescription, etEmail, etMobile, etName, flCall, flContent2, flContentView, flIssue,
          flowIssues, gridImages, llContactInfo, mid, nestedView, titleBar, titleBarTotal,
          tvContentLen, tvPublish, tvWriteContact);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so a caller handling it must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
