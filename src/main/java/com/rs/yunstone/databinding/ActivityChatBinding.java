/*
 * Gives typed, non-null access to the views of the R.layout.activity_chat layout, one of which is
 * wrapped in its own LayoutGoogleHeaderBinding instead of being kept as a plain view. Both inflate
 * methods build the view tree and pass its root to bind. bind runs thirty id lookups in a fixed
 * order inside one labeled block. The first lookup that returns null breaks out and leads to an
 * exception naming that id. Otherwise the private constructor stores every reference, and from
 * then on all fields are final. The root view also serves as flContentView.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowLinearLayout;
import com.rs.yunstone.view.FitWindowRelativeLayout;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;

/**
 * Instances come only from bind, because the constructor is private, and each one is tied to a
 * single inflated view tree.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final RelativeLayout btnTitleRightSecond;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FitWindowLinearLayout flContentView;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final LinearLayout inputArea;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivExpression;

  @NonNull
  public final TextView ivOpenCamera;

  @NonNull
  public final TextView ivPickPicture;

  @NonNull
  public final ImageView ivSendCollection;

  @NonNull
  public final TextView ivSendCommodity;

  @NonNull
  public final TextView ivSendLocation;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final FitWindowRelativeLayout llChangeLayout;

  @NonNull
  public final LinearLayout llMoreContent;

  /**
   * The field is typed as a plain View, so bind accepts any view class for this id and no cast can
   * fail here.
   */
  @NonNull
  public final View point;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * This field holds a nested binding built from the view found under R.id.swipe_refresh_header;
   * the raw view itself is not stored in this class.
   */
  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSpeakTouchBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RequestTouchViewPager vpExpression;

  /**
   * The constructor only assigns fields; bind has already guaranteed that every argument is
   * non-null.
   */
  private ActivityChatBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull RelativeLayout btnTitleRightSecond,
      @NonNull EditText etContent, @NonNull FitWindowLinearLayout flContentView,
      @NonNull LinearLayout indicator, @NonNull LinearLayout inputArea,
      @NonNull LinearLayout inputLayout, @NonNull ImageView ivExpression,
      @NonNull TextView ivOpenCamera, @NonNull TextView ivPickPicture,
      @NonNull ImageView ivSendCollection, @NonNull TextView ivSendCommodity,
      @NonNull TextView ivSendLocation, @NonNull ImageView ivShowMore, @NonNull ImageView ivSpeak,
      @NonNull FitWindowRelativeLayout llChangeLayout, @NonNull LinearLayout llMoreContent,
      @NonNull View point, @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
      @NonNull RelativeLayout titleBar, @NonNull ImageView titleBarBg,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvLabel, @NonNull TextView tvSend,
      @NonNull TextView tvSpeakTouchBtn, @NonNull TextView tvTitle,
      @NonNull RequestTouchViewPager vpExpression) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRightSecond = btnTitleRightSecond;
    this.etContent = etContent;
    this.flContentView = flContentView;
    this.indicator = indicator;
    this.inputArea = inputArea;
    this.inputLayout = inputLayout;
    this.ivExpression = ivExpression;
    this.ivOpenCamera = ivOpenCamera;
    this.ivPickPicture = ivPickPicture;
    this.ivSendCollection = ivSendCollection;
    this.ivSendCommodity = ivSendCommodity;
    this.ivSendLocation = ivSendLocation;
    this.ivShowMore = ivShowMore;
    this.ivSpeak = ivSpeak;
    this.llChangeLayout = llChangeLayout;
    this.llMoreContent = llMoreContent;
    this.point = point;
    this.swipeLayout = swipeLayout;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvLabel = tvLabel;
    this.tvSend = tvSend;
    this.tvSpeakTouchBtn = tvSpeakTouchBtn;
    this.tvTitle = tvTitle;
    this.vpExpression = vpExpression;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    // getRoot returns the FitWindowLinearLayout type, so callers get that subclass without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to attach to and no parent to supply LayoutParams for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the explicit
    // addView does the attaching. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block, so after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each step sets id before findViewById, so the id reported is the first missing one in this
      // order. For example, if both etContent and tvSend are absent, the four title-button lookups
      // succeed, the fifth step breaks with id equal to R.id.etContent, and tvSend is never
      // checked.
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

      id = R.id.btn_title_right;
      RelativeLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.btn_title_right_second;
      RelativeLayout btnTitleRightSecond = rootView.findViewById(id);
      if (btnTitleRightSecond == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // The root is cast here with no null check. If the root is not a FitWindowLinearLayout,
      // ClassCastException is thrown once the five lookups above have succeeded. If one of those
      // lookups fails first, the missing-id exception is thrown instead.
      FitWindowLinearLayout flContentView = (FitWindowLinearLayout) rootView;

      id = R.id.indicator;
      LinearLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.input_area;
      LinearLayout inputArea = rootView.findViewById(id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivExpression;
      ImageView ivExpression = rootView.findViewById(id);
      if (ivExpression == null) {
        break missingId;
      }

      id = R.id.ivOpenCamera;
      // The declared type of the local fixes the cast applied to findViewById's generic result; a
      // view with this id that is not a TextView throws ClassCastException rather than taking the
      // null path.
      TextView ivOpenCamera = rootView.findViewById(id);
      if (ivOpenCamera == null) {
        break missingId;
      }

      id = R.id.ivPickPicture;
      TextView ivPickPicture = rootView.findViewById(id);
      if (ivPickPicture == null) {
        break missingId;
      }

      id = R.id.ivSendCollection;
      ImageView ivSendCollection = rootView.findViewById(id);
      if (ivSendCollection == null) {
        break missingId;
      }

      id = R.id.ivSendCommodity;
      TextView ivSendCommodity = rootView.findViewById(id);
      if (ivSendCommodity == null) {
        break missingId;
      }

      id = R.id.ivSendLocation;
      TextView ivSendLocation = rootView.findViewById(id);
      if (ivSendLocation == null) {
        break missingId;
      }

      id = R.id.ivShowMore;
      ImageView ivShowMore = rootView.findViewById(id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.ivSpeak;
      ImageView ivSpeak = rootView.findViewById(id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.llChangeLayout;
      FitWindowRelativeLayout llChangeLayout = rootView.findViewById(id);
      if (llChangeLayout == null) {
        break missingId;
      }

      id = R.id.llMoreContent;
      LinearLayout llMoreContent = rootView.findViewById(id);
      if (llMoreContent == null) {
        break missingId;
      }

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeToLoadLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      // The header view is fetched as a plain View and null-checked like the others before it is
      // bound.
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      // The nested bind runs inside this method with no try block, so any exception it throws for
      // the header's own children reaches the caller directly, ahead of the lookups that follow.
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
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

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSpeakTouchBtn;
      TextView tvSpeakTouchBtn = rootView.findViewById(id);
      if (tvSpeakTouchBtn == null) {
        break missingId;
      }

      // This lookup uses R.id.tv_title, so the chat layout must define that id rather than
      // R.id.tvTitle, which the card layout's binding uses.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpExpression;
      RequestTouchViewPager vpExpression = rootView.findViewById(id);
      if (vpExpression == null) {
        break missingId;
      }

      // This line is reached only when all thirty lookups succeeded. The nested header binding is
      // passed in place of the raw header view.
      return new ActivityChatBinding((FitWindowLinearLayout) rootView, btnTitle, btnTitleLeft,
          btnTitleRight, btnTitleRightSecond, etContent, flContentView, indicator, inputArea,
          inputLayout, ivExpression, ivOpenCamera, ivPickPicture, ivSendCollection, ivSendCommodity,
          ivSendLocation, ivShowMore, ivSpeak, llChangeLayout, llMoreContent, point, swipeLayout,
          binding_swipeRefreshHeader, swipeTarget, titleBar, titleBarBg, titleBarTotal, tvLabel,
          tvSend, tvSpeakTouchBtn, tvTitle, vpExpression);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A
    // NullPointerException is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
