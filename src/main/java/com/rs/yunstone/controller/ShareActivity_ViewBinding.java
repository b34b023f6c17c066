/*
 * Binds ShareActivity to its layout: eight clickable views are found, and every one routes clicks
 * to the single onClick(View) handler. Five of them are also stored on the activity: vEmpty and
 * the four share-target panels. The cancel, copy-link and chat views are kept only by the binding.
 * Two more views, the share content container and flContent, are stored with no listener. The
 * handler must branch on the clicked view's id, since every listener forwards the same call.
 * unbind() nulls the seven activity fields, then detaches all eight listeners.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * One reference per listener-bearing view, used only by unbind() to remove that view's listener.
   */
  private View viewEmpty;

  private View viewWxFriend;

  private View viewWxCircle;

  private View viewQqFriend;

  private View viewQqZone;

  private View viewCancelShare;

  private View viewCopyLink;

  private View viewChat;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // vEmpty is stored as a plain View, so no type check is made, yet its clicks reach the same
    // handler as the share buttons.
    view = Utils.findRequiredView(source, R.id.vEmpty, "field 'vEmpty' and method 'onClick'");
    target.vEmpty = view;
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "field 'wxFriend' and method 'onClick'");
    // castView requires a LinearLayout here; a different view type under this id throws at bind
    // time instead of at first use.
    target.wxFriend = Utils.castView(view, R.id.wx_friend, "field 'wxFriend'", LinearLayout.class);
    viewWxFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_circle, "field 'wxCircle' and method 'onClick'");
    target.wxCircle = Utils.castView(view, R.id.wx_circle, "field 'wxCircle'", LinearLayout.class);
    viewWxCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_friend, "field 'qqFriend' and method 'onClick'");
    target.qqFriend = Utils.castView(view, R.id.qq_friend, "field 'qqFriend'", LinearLayout.class);
    viewQqFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone, "field 'qqZone' and method 'onClick'");
    target.qqZone = Utils.castView(view, R.id.qq_zone, "field 'qqZone'", LinearLayout.class);
    viewQqZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found and typed but given no listener, so the activity uses it only as a field.
    target.activityShareContent = Utils.findRequiredViewAsType(source, R.id.activity_share_content, "field 'activityShareContent'", LinearLayout.class);
    target.flContent = Utils.findRequiredView(source, R.id.flContent, "field 'flContent'");
    // The cancel, copy-link and chat views have no activity field, so the binding's references are
    // the only way to detach their listeners later.
    view = Utils.findRequiredView(source, R.id.cancel_share_layout, "method 'onClick'");
    viewCancelShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyLink, "method 'onClick'");
    viewCopyLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lsChat, "method 'onClick'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // The first call nulls target, so a repeat call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmpty = null;
    target.wxFriend = null;
    target.wxCircle = null;
    target.qqFriend = null;
    target.qqZone = null;
    target.activityShareContent = null;
    target.flContent = null;

    // Listeners are removed after the fields are cleared; each anonymous listener captures the
    // activity, so leaving them attached would keep it reachable from the views.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewWxFriend.setOnClickListener(null);
    viewWxFriend = null;
    viewWxCircle.setOnClickListener(null);
    viewWxCircle = null;
    viewQqFriend.setOnClickListener(null);
    viewQqFriend = null;
    viewQqZone.setOnClickListener(null);
    viewQqZone = null;
    viewCancelShare.setOnClickListener(null);
    viewCancelShare = null;
    viewCopyLink.setOnClickListener(null);
    viewCopyLink = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
  }
}
