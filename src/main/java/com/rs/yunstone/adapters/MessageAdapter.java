/*
 * Renders a chat conversation as a RecyclerView list of LsMessage rows. getItemViewType sorts each
 * message by chatType and by whether it was sent to or received from toUserId, onCreateViewHolder
 * inflates the matching send, receive or card layout, and onBindViewHolder fills the row from the
 * message and its JSON chatExtra payload. Long presses open shared popup menus whose copy, delete,
 * save and forward actions call deleteMessage, savePic and forwardMsg. deleteMessage, updateMsg
 * and resendMsg send changes to the server with Rx calls that report back on the main thread.
 * setToUserId should be called before rows are bound, because the direction codes and several bind
 * branches read it.
 */
package com.rs.yunstone.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.app.GlideApp;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.controller.ConversationListActivity;
import com.rs.yunstone.controller.MapActivity;
import com.rs.yunstone.helper.ShardBitmapTransformation;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.JTransformer;
import com.rs.yunstone.http.JavaHttpUtil;
import com.rs.yunstone.http.JavaRequest;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.AppService;
import com.rs.yunstone.http.services.MessageService;
import com.rs.yunstone.message.models.LsMessage;
import com.rs.yunstone.model.CommodityLink;
import com.rs.yunstone.model.GoodsListLink;
import com.rs.yunstone.model.ImageData;
import com.rs.yunstone.model.LinkData;
import com.rs.yunstone.model.Location;
import com.rs.yunstone.model.VoiceData;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.AudioRecordUtil;
import com.rs.yunstone.util.DateUtil;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ImageUtils;
import com.rs.yunstone.util.SmileUtils;
import com.rs.yunstone.viewholders.BaseMessageHolder;
import com.rs.yunstone.viewholders.CommodityMessageViewHolder;
import com.rs.yunstone.viewholders.GoodsListMessageViewHolder;
import com.rs.yunstone.viewholders.ImageViewHolder;
import com.rs.yunstone.viewholders.LinkMessageViewHolder;
import com.rs.yunstone.viewholders.LocationMessageViewHolder;
import com.rs.yunstone.viewholders.MessageViewHolder;
import com.rs.yunstone.viewholders.StatusViewHolder;
import com.rs.yunstone.viewholders.UnknownMessageViewHolder;
import com.rs.yunstone.viewholders.VoiceViewHolder;
import com.rs.yunstone.window.RSAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import linwg.ImageBrowser;

import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageAdapter extends RSRAdapter<LsMessage, BaseMessageHolder> {

    /**
     * Id of the other party in the conversation. A message whose msgTo equals it was sent by the
     * local user and gets a send layout and the right-hand bubble; one whose msgFrom equals it
     * gets a receive layout.
     */
    String toUserId;
    /**
     * Animation of the voice row that is currently playing. It is kept so that starting another
     * clip can stop this one and rewind it to its first frame.
     */
    private AnimationDrawable lastPlayDrawable;
    /**
     * Copy/delete menu for text and link rows, created on the first long press at 120 x 46 dp and
     * reused afterwards. Its buttons get new listeners on every show, so they act on the message
     * that was just pressed.
     */
    PopupWindow popupWindow;
    /**
     * Shared by the voice, location, unknown and image long-press menus, created lazily and
     * recreated when the other menu's layout is needed.
     */
    PopupWindow deletePopupWindow;
    /**
     * Receives taps on the send buttons of commodity and goods-list cards. It may be null, and the
     * click handlers check for that.
     */
    OnLinkClickListener mOnLinkClickListener;

    /**
     * The listener may be null; card send buttons then do nothing.
     */
    public MessageAdapter(Context context, List<LsMessage> dataList, OnLinkClickListener listener) {
        super(context, dataList);
        mOnLinkClickListener = listener;
    }

    /**
     * Linear scan that compares with LsMessage.match rather than equals. It returns the first
     * matching index, or -1 when nothing matches or the list is empty.
     */
    @Override
    public int indexOf(LsMessage msg){
        for (int i = 0; i < getItemCount(); i++){
            if ( getItem(i).match(msg)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the message at index i and redraws only that row; i must be within the current
     * list.
     */
    public void set(int i,LsMessage msg){
        getDataList().set(i,msg);
        notifyItemChanged(i);
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Codes 0 to 4 are text, image, voice, link and location sent to toUserId, and 100 to 104 are
     * the same kinds received from it; -1 and -2 are unknown kinds in each direction. Messages
     * involving neither side, and every message while toUserId is null, fall through to the card
     * checks: 666 commodity, 667 goods list, 668 status, otherwise -1. Example: a Voice message
     * whose msgFrom equals toUserId returns 102.
     */
    @Override
    public int getItemViewType(int position) {
        LsMessage item = getItem(position);
        if (toUserId != null){
            if (toUserId.equals(item.msgTo)) {
                if (item.chatType.equals("Text")) {
                    return 0;
                } else if (item.chatType.equals("Image")) {
                    return 1;
                } else if (item.chatType.equals("Voice")) {
                    return 2;
                } else if (item.chatType.equals("Link")) {
                    return 3;
                }else if (item.chatType.equals("Location")) {
                    return 4;
                }else {
                    return -1;
                }
            } else if (toUserId.equals(item.msgFrom)) {
                if (item.chatType.equals("Text")) {
                    return 100;
                } else if (item.chatType.equals("Image")) {
                    return 101;
                } else if (item.chatType.equals("Voice")) {
                    return 102;
                } else if (item.chatType.equals("Link")) {
                    return 103;
                }else if (item.chatType.equals("Location")) {
                    return 104;
                }else {
                    return -2;
                }
            }
        }
        // Card codes also require their payload to be present, so onBindViewHolder can read it
        // without a check; a card without its payload falls to -1 and shows as an unknown sent
        // row.
        if ("tem_commodity".equals(item.chatType)&& item.getCommodityLink() != null){
            return 666;
        }
        if ("tem_goods_list".equals(item.chatType)&& item.goodsListLink != null){
            return 667;
        }
        if ("Contact_Server".equals(item.chatType)){
            return 668;
        }
        return -1;
    }


    /**
     * Every code that getItemViewType returns has a branch here, so the final null is not reached
     * for those codes. Sent and received kinds share a holder class and differ only in layout.
     */
    @SuppressLint("InflateParams")
    @Override
    public BaseMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_text_send, parent, false);
            return new MessageViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_img_send, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_voice_send, parent, false);
            return new VoiceViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_link_send, parent, false);
            return new LinkMessageViewHolder(view);
        }else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_location_send, parent, false);
            return new LocationMessageViewHolder(view);
        }else if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_unknown_send, parent, false);
            return new UnknownMessageViewHolder(view);
        }else if (viewType == 100) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_text_recieve, parent, false);
            return new MessageViewHolder(view);
        } else if (viewType == 101) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_img_recieve, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == 102) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_voice_recieve, parent, false);
            return new VoiceViewHolder(view);
        } else if (viewType == 103) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_link_recieve, parent, false);
            return new LinkMessageViewHolder(view);
        }else if (viewType == 104) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_location_recieve, parent, false);
            return new LocationMessageViewHolder(view);
        }else if (viewType == 666) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_commodity, parent, false);
            return new CommodityMessageViewHolder(view);
        } else if (viewType == 667) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_goods_list, parent, false);
            return new GoodsListMessageViewHolder(view);
        } else if (viewType == 668) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_status, parent, false);
            return new StatusViewHolder(view);
        } else if (viewType == -2) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_item_unknown_recieve, parent, false);
            return new UnknownMessageViewHolder(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(final BaseMessageHolder holder, final int i) {
        // The message, the time label and the last-row padding below all use the bind index i.
        final LsMessage lsMessage = getItem(i);
        // Holders are recycled and the voice branch may set an item click listener, so that
        // listener is cleared first for every row.
        holder.itemView.setOnClickListener(null);
        holder.initHead(context,lsMessage);
        // needTimeLabel is true when this message is within 30 seconds of the previous row, and
        // initTime then receives false. The first row always passes true.
        boolean needTimeLabel = (i > 0 && isNearTime(lsMessage, getItem(i - 1)));
        holder.initTime(!needTimeLabel, DateUtil.getDateForMessage(lsMessage.chatTime));
        holder.initStatus(this,context,lsMessage,holder.getLayoutPosition());

        if (holder instanceof MessageViewHolder) {
            // 文本消息
            Spannable span = SmileUtils.getSmiledText(context, lsMessage.msgContent);
            final MessageViewHolder viewHolder = (MessageViewHolder) holder;
            viewHolder.tv_chatcontent.setText(span, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod lets the clickable spans on the text receive taps.
            viewHolder.tv_chatcontent.setMovementMethod(LinkMovementMethod.getInstance());
            // 设置内容
            CharSequence text = viewHolder.tv_chatcontent.getText();
            // Any URLSpans on the text are replaced by MyUrlSpan over the same range and with the
            // same flags, so link taps go through this adapter's routing. clearSpans removes every
            // span, the smiley ones included, which is why getSmiledText runs again on the rebuilt
            // text.
            if (text instanceof Spannable) {
                Spannable s = (Spannable) text;
                URLSpan[] us = s.getSpans(0, s.length(),
                        URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(s);
                style.clearSpans(); // should clear old spans
                if (us != null) {
                    for (URLSpan url : us) {
                        style.setSpan(new MyUrlSpan(url.getURL()), s.getSpanStart(url),
                                s.getSpanEnd(url), s.getSpanFlags(url));
                    }
                }
                viewHolder.tv_chatcontent.setText(SmileUtils.getSmiledText(context, style));
            }
            // A long press offers copy or delete for this message; returning true marks the press
            // as handled.
            viewHolder.tv_chatcontent.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int width = DensityUtils.dp2px(context, 120);
                    int height = DensityUtils.dp2px(context, 46);
                    if (popupWindow == null) {
                        View popView = LayoutInflater.from(context).inflate(R.layout.popup_chat_long_click, null);
                        popupWindow = new PopupWindow(popView, width, height);
                        popupWindow.setFocusable(true);
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        popupWindow.setOutsideTouchable(true);
                    }
                    // The offsets centre the popup on the bubble and place it above: x = view
                    // width / 2 - popup width / 2, y = -(view height + popup height). Example: a
                    // 400 px bubble and a 240 px popup give an x offset of 80.
                    popupWindow.showAsDropDown(v, v.getWidth() / 2 - width / 2, -v.getHeight() - height);
                    View popupContentView = popupWindow.getContentView();
                    popupContentView.findViewById(R.id.tvCopy).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Any exception while copying is swallowed, and the popup still
                                // closes.
                                @SuppressLint("WrongConstant") ClipboardManager clipboardManager =
                                        (ClipboardManager)context.getSystemService("clipboard");
                                // The message text serves as both the clip label and the copied
                                // content.
                                ClipData clipData = ClipData.newPlainText(lsMessage.msgContent, lsMessage.msgContent);
                                clipboardManager.setPrimaryClip(clipData);
                            } catch (Exception e) {

                            }
                            popupWindow.dismiss();
                        }
                    });
                    popupContentView.findViewById(R.id.tvDelete).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The layout position is read when the button is tapped, so the index
                            // reflects the row's place at that moment rather than at bind time.
                            deleteMessage(lsMessage,holder.getLayoutPosition());
                            popupWindow.dismiss();
                        }
                    });
                    return true;
                }
            });
        }
        if (holder instanceof LinkMessageViewHolder) {
            // 链接消息
            final LinkData linkData = GsonUtil.getGson().fromJson(lsMessage.chatExtra, LinkData.class);
            if (linkData != null) {
            ImageLoaderUtil.load(context, linkData.previewUrl, R.drawable.default_image_holder, ((LinkMessageViewHolder) holder).ivLinkPreview);
            ((LinkMessageViewHolder) holder).tvLinkTitle.setText(linkData.title);
            ((LinkMessageViewHolder) holder).tvLinkSubTitle.setText(linkData.subTitle);
            ((LinkMessageViewHolder) holder).tv_chatcontent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the in-app web window with the payload's window parameters.
                    context.startActivity(new Intent(context, MultiWebActivity.class).putExtra("window_params", linkData.windowParams));
                }
            });
            } else {
                ((LinkMessageViewHolder) holder).tvLinkTitle.setText(null);
                ((LinkMessageViewHolder) holder).tvLinkSubTitle.setText(null);
                ((LinkMessageViewHolder) holder).tv_chatcontent.setOnClickListener(null);
            }
            ((LinkMessageViewHolder) holder).tv_chatcontent.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int width = DensityUtils.dp2px(context, 120);
                    int height = DensityUtils.dp2px(context, 46);
                    if (popupWindow == null) {
                        View popView = LayoutInflater.from(context).inflate(R.layout.popup_chat_long_click, null);
                        popupWindow = new PopupWindow(popView, width, height);
                        popupWindow.setFocusable(true);
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        popupWindow.setOutsideTouchable(true);
                    }
                    popupWindow.showAsDropDown(v, v.getWidth() / 2 - width / 2, -v.getHeight() - height);
                    View popupContentView = popupWindow.getContentView();
                    popupContentView.findViewById(R.id.tvCopy).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                @SuppressLint("WrongConstant") ClipboardManager clipboardManager =
                                        (ClipboardManager)context.getSystemService("clipboard");
                                // Copies the full address built from windowParams.webUrl rather
                                // than the visible text; msgContent is used only as the clip
                                // label.
                                ClipData clipData = ClipData.newPlainText(lsMessage.msgContent, PathUtil.getUrl(linkData.windowParams.webUrl));
                                clipboardManager.setPrimaryClip(clipData);
                            } catch (Exception e) {

                            }
                            popupWindow.dismiss();
                        }
                    });
                    popupContentView.findViewById(R.id.tvDelete).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteMessage(lsMessage,holder.getLayoutPosition());
                            popupWindow.dismiss();
                        }
                    });
                    return true;
                }
            });
        }

        if (holder instanceof VoiceViewHolder) {
            // 语音消息
            final VoiceViewHolder h = ((VoiceViewHolder) holder);
            String content = lsMessage.chatExtra;
            // Voice rows come only from codes 2 and 102, which both require toUserId to be set, so
            // the toUserId.equals calls below always have a value.
            final VoiceData voiceData = GsonUtil.getGson().fromJson(content, VoiceData.class);

            // With no payload, the length shows as zero and tapping the row shows a failure toast
            // instead of playing.
            if(voiceData == null){
                h.tvVoiceLength.setText("0''");
                h.fl_chatcontent.setOnClickListener(null);
                h.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context,R.string.play_voice_failed,Toast.LENGTH_SHORT).show();
                    }
                });
            }else {
            if (toUserId.equals(lsMessage.msgFrom)) {
                // The unplayed dot appears only on received clips whose hasBeenPlay is neither
                // null nor "true".
                if (voiceData.hasBeenPlay == null || voiceData.hasBeenPlay.equals("true")){
                    h.ivPlayFlag.setVisibility(View.GONE);
                }else {
                    h.ivPlayFlag.setVisibility(View.VISIBLE);
                }
            }
            // 显示语音长度
            h.tvVoiceLength.setText(voiceData.length + "''");

            // 根据时间长短设置语音条的长度
            int bASE_LENGTH = DensityUtils.dp2px(context, 100);// 最短的长度
            int mAX_LENGTH = DensityUtils.dp2px(context, 225);// 最长的长度
            int rightLength;// 实际长度
            // Bar width starts at 100 dp, adds 50 px for each second beyond 5, and is capped at
            // 225 dp. Example at density 2: an 8 s clip gives 200 + 3 x 50 = 350 px, and a 20 s
            // clip gives 950 px, which is cut to 450.
            rightLength = bASE_LENGTH;
            if (voiceData.length > 5) {
                rightLength += (voiceData.length - 5) * 50;// 每秒为语音条长度加50
            }
            rightLength = Math.min(rightLength, mAX_LENGTH);
            LayoutParams lp = h.tv_chatcontent.getLayoutParams();
            lp.width = rightLength;
            h.tv_chatcontent.setLayoutParams(lp);

            // 语音消息 监听动画
            h.fl_chatcontent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 语音播放动画
                    playVoice(voiceData,h.ivVoiceAnim);

                    // 改变读取状态
                    if (toUserId.equals(lsMessage.msgFrom) && "false".equals(voiceData.hasBeenPlay)){
                        // Only the first play of a received clip does this: it sets hasBeenPlay,
                        // rewrites chatExtra locally, hides the dot and sends the new extra
                        // through updateMsg. Later taps only play the clip.
                        voiceData.hasBeenPlay = "true";
                        lsMessage.chatExtra = new Gson().toJson(voiceData);
                        h.ivPlayFlag.setVisibility(View.GONE);
                        updateMsg(lsMessage);
                    }
                }
            });
            }
            ((VoiceViewHolder) holder).fl_chatcontent.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteWindow(v,lsMessage,holder.getLayoutPosition());
                    return true;
                }
            });
        }
        if (holder instanceof ImageViewHolder) {
            // 图片消息
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            String imgUrl = null;
            String content = lsMessage.chatExtra;

            LayoutParams layoutParams = imageViewHolder.ivContent.getLayoutParams();
            // isRight is true for messages sent to toUserId. It selects the placeholder bubble and
            // the side value passed to ShardBitmapTransformation.
            final boolean isRight = lsMessage.msgTo.equals(toUserId);

            ImageData data = GsonUtil.getGson().fromJson(content, ImageData.class);
            if (data!= null){
                String url;
                // The server path is used only when localPath is empty or its file no longer
                // exists.
                if (!TextUtils.isEmpty(data.localPath) && new File(data.localPath).exists()){
                    url = "file://" + data.localPath;
                }else {
                    url = PathUtil.getUrl(data.serverPath);
                }
                final String finalImgUrl = imgUrl = url;

                // The longer side is clamped to 56–225 dp and the other side scales to keep the
                // aspect ratio. Example at density 2 (112–450 px): an 800 x 600 image gets width
                // 450 and height 450 x 600 / 800 = 337, and a 40 x 80 image gets height 112 and
                // width 56. If either dimension is 0, the view becomes a 56 dp square.
                int min = DensityUtils.dp2px(context,56);
                int max = DensityUtils.dp2px(context,225);
                if (data.width != 0 && data.height != 0){
                    if (data.height >= data.width){
                        layoutParams.height =(int) Math.min(max,Math.max(min,data.height));
                        layoutParams.width = (int)(layoutParams.height * data.width /data.height);
                    }else {
                        layoutParams.width = (int)Math.min(max,Math.max(min,data.width));
                        layoutParams.height = (int)(layoutParams.width * data.height/data.width);
                    }
                }else {
                    layoutParams.width = min;
                    layoutParams.height = min;
                }
                imageViewHolder.ivContent.setLayoutParams(layoutParams);

                // The bitmap is cropped to the bubble shape at the computed size, and dontAnimate
                // shows it without Glide's transition.
                GlideApp.with(context)
                        .asBitmap()
                        .load(imgUrl)
                        .apply(RequestOptions.placeholderOf(isRight?R.drawable.ic_dialog_box_g_n:R.drawable.ic_dialog_box_n).dontAnimate().transform(new ShardBitmapTransformation(context,isRight?1:0,layoutParams.width,layoutParams.height)))
                        .into(imageViewHolder.ivContent);
                final ImageViewHolder h = (ImageViewHolder)holder;
                // Darkens the image with a translucent black filter while it is pressed and clears
                // the filter on release or cancel. Returning false leaves the event to the click
                // and long-click listeners.
                imageViewHolder.ivContent.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            h.ivContent.setColorFilter(Color.parseColor("#50000000"));
                        }
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            h.ivContent.setColorFilter(null);
                        }
                        return false;
                    }
                });
                imageViewHolder.ivContent.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // Opens the full-screen viewer. Its long press offers save (item 0) or forward
                    // (item 1), and forward closes the viewer first.
                    new ImageBrowser.Builder(context)
                            .url(finalImgUrl)
                            .photoLongClickListener(new ImageBrowser.OnPhotoLongClickListener() {
                                @Override
                                public void handlerLongClick(final ImageBrowser browser, int i) {
                                    new RSAlertDialog.Builder(context).items(context.getString(R.string.save), context.getString(R.string.forward)).itemsCallback(new RSAlertDialog.ListCallback() {
                                        @Override
                                        public void onSelection(RSAlertDialog dialog, View view, int which, CharSequence text) {
                                            if (which == 0){
                                                savePic(finalImgUrl);
                                            }else if (which ==1 ){
                                                browser.dismiss();
                                                forwardMsg(lsMessage);
                                            }
                                        }
                                    }).show();
                                }
                            })
                            .show();
                    }
                });

            }else {
                // Without a payload, the view is fixed at 300 x 300 px and shows a broken-image
                // drawable, with the tap listener removed.
                layoutParams.width = 300;
                layoutParams.height = 300;
                imageViewHolder.ivContent.setOnClickListener(null);
                imageViewHolder.ivContent.setLayoutParams(layoutParams);
                GlideApp.with(context)
                        .asBitmap()
                        .load(R.drawable.ic_broken)
                        .apply(RequestOptions.placeholderOf(isRight?R.drawable.ic_dialog_box_g_n:R.drawable.ic_dialog_box_n).transform(new ShardBitmapTransformation(context,isRight?1:0,layoutParams.width,layoutParams.height)).dontAnimate())
                        .into(imageViewHolder.ivContent);

            }
            // imgUrl stays null when the payload did not parse, and this value is what the
            // long-press menu's save action receives.
            final String finalImgUrl1 = imgUrl;
            imageViewHolder.ivContent.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteAndForwardWindow(v,lsMessage,holder.getLayoutPosition(), finalImgUrl1);
                    return true;
                }
            });
        }

        if (holder instanceof LocationMessageViewHolder){
            LocationMessageViewHolder lh = (LocationMessageViewHolder)holder;
            // When the location payload is present, the address is shown, an optional description
            // follows on a second line at 10 dp in grey, and tapping opens MapActivity.
            final Location location = GsonUtil.getGson().fromJson(lsMessage.chatExtra, Location.class);
            if (location != null) {
            lh.tvAddress.setText(location.address);
            if (!TextUtils.isEmpty(location.des)) {
                SpannableStringBuilder sb = new SpannableStringBuilder(location.des);
                sb.setSpan(new AbsoluteSizeSpan(10, true), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // These appends follow the setText above, so each bind starts from the bare
                // address before the description is added.
                lh.tvAddress.append("\n");
                lh.tvAddress.append(sb);
            }
            lh.fl_content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToMapActivity(location);
                }
            });
            boolean isRight = lsMessage.msgTo.equals(toUserId);
            int mapWidth = DensityUtils.dp2px(context,200);
            int mapHeight = DensityUtils.dp2px(context,120);

            // The map image comes from the server with longitude as x and latitude as y, shaped by
            // ShardBitmapTransformation to 200 x 120 dp.
            GlideApp.with(context)
                    .asBitmap()
                    .load(PathUtil.getUrl("/apis/chat/Get_imgurl?x=" + location.longitude +"&y=" + location.latitude))
                    .apply(RequestOptions.bitmapTransform(new ShardBitmapTransformation(context,isRight?1:0,mapWidth,mapHeight)).dontAnimate())
                    .into(lh.ivMap);
            } else {
                lh.tvAddress.setText(null);
                lh.fl_content.setOnClickListener(null);
                // Cancels any pending map load and clears the image, so a recycled view shows no
                // earlier map.
                GlideApp.with(context).clear(lh.ivMap);
            }


            ((LocationMessageViewHolder) holder).fl_content.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteWindow(v,lsMessage,holder.getLayoutPosition());
                    return true;
                }
            });

        }
        // Unknown kinds get only the delete menu.
        if (holder instanceof UnknownMessageViewHolder){
            ((UnknownMessageViewHolder) holder).tvContent.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteWindow(v,lsMessage,holder.getLayoutPosition());
                    return true;
                }
            });
        }

        if (holder instanceof CommodityMessageViewHolder){
            CommodityMessageViewHolder hh = (CommodityMessageViewHolder)holder;
            final CommodityLink commodityLink = lsMessage.getCommodityLink();
            // Code 666 is chosen only when getCommodityLink() is non-null, so it is read here
            // without a check. The price row is hidden when the price is empty.
            ImageLoaderUtil.loadSimple(context,commodityLink.imgPath,hh.ivCommodity);
            hh.tvCommoditySubTitle.setText(commodityLink.subTitle);
            if (TextUtils.isEmpty(commodityLink.price)){
                hh.tvPrice.setVisibility(View.GONE);
            }else {
                hh.tvPrice.setVisibility(View.VISIBLE);
                hh.tvPrice.setText(commodityLink.price);
            }
            hh.tvSendCommodityLink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLinkClickListener != null){
                        mOnLinkClickListener.onClick(commodityLink);
                    }
                }
            });
        }
        if (holder instanceof GoodsListMessageViewHolder){
            final GoodsListMessageViewHolder h = (GoodsListMessageViewHolder)holder;
            // Code 667 guarantees goodsListLink is non-null in the same way.
            final GoodsListLink goodsListLink = lsMessage.goodsListLink;
            ImageLoaderUtil.loadSimple(context,goodsListLink.coverUrl,h.ivCommodity);
            h.tvLinkTitle.setText(goodsListLink.title);
            h.tvLinkContent.setText(goodsListLink.content);
            h.tvSendGoodsListLink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLinkClickListener != null){
                        mOnLinkClickListener.onClick(goodsListLink);
                    }
                }
            });
            // Posted so it runs after layout, when getLineCount reflects the wrapped title. A
            // title longer than one line adds 102 dp of right padding to the content; otherwise
            // the padding is reset for recycled rows.
            h.tvLinkTitle.post(new Runnable() {
                @Override
                public void run() {
                    if (h.tvLinkTitle.getLineCount()> 1){
                        h.tvLinkContent.setPadding(0,0,DensityUtils.dp2px(context,102),0);
                    }else {
                        h.tvLinkContent.setPadding(0,0,0,0);
                    }
                }
            });
        }
        if (holder instanceof StatusViewHolder){
            ((StatusViewHolder)holder).tvStatus.setText(lsMessage.msgContent);
        }

        // Only the last row gets 20 px of bottom padding. Other rows are reset to 0 because
        // holders move between positions.
        if (i == getItemCount() -1) {
            holder.itemView.setPadding(0, 0, 0, 20);
        }else {
            holder.itemView.setPadding(0,0,0,0);
        }
    }

    /**
     * Sends the message's current chatExtra to the server with operationType 3, identified by
     * serverId and the current user. The callback takes no action on success or error.
     */
    private void updateMsg(final LsMessage message){
        CallBack callBack = new CallBack<String>() {
            @Override
            public void onNext(String s) {

            }

            @Override
            public void _onError(String s) {

            }
        };
        RequestBody requestBody = new JavaRequest("msgId",message.serverId).addPair("userId", App.currentUserId).addPair("operationType","3").addPair("chatExtra",message.chatExtra).addPair("chatFrom",message.msgFrom).addPair("chatTo",message.msgTo).build();
        JavaHttpUtil.getUtil()
                .getService(MessageService.class)
                .updateMsg(requestBody)
                .flatMap(new JTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Delete-only menu, 60 dp wide, built from the same layout as the text menu with the copy
     * button and divider hidden. The width check shows whether deletePopupWindow currently holds
     * this layout or the 180 dp one, and rebuilds it if not.
     */
    private void showDeleteWindow(View v,LsMessage lsMessage,int position) {
        int width = DensityUtils.dp2px(context, 60);
        int height = DensityUtils.dp2px(context, 46);
        if (deletePopupWindow == null || deletePopupWindow.getWidth() != width) {
            // The layout is inflated with no parent because the PopupWindow sets its size
            // directly.
            View popView = LayoutInflater.from(context).inflate(R.layout.popup_chat_long_click, null);
            deletePopupWindow = new PopupWindow(popView, width, height);
            deletePopupWindow.setFocusable(true);
            deletePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            deletePopupWindow.setOutsideTouchable(true);
        }
        deletePopupWindow.showAsDropDown(v, v.getWidth() / 2 - width / 2, -v.getHeight() - height);
        View popupContentView = deletePopupWindow.getContentView();
        popupContentView.findViewById(R.id.tvCopy).setVisibility(View.GONE);
        popupContentView.findViewById(R.id.line).setVisibility(View.GONE);
        popupContentView.findViewById(R.id.tvDelete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessage(lsMessage, position);
                deletePopupWindow.dismiss();
            }
        });
    }

    /**
     * Menu for image rows with delete, save and forward, 180 dp wide and built from its own
     * layout. The same width check as in showDeleteWindow decides when to rebuild it.
     */
    private void showDeleteAndForwardWindow(View v,final LsMessage lsMessage,int position, final String imgUrl) {
        int width = DensityUtils.dp2px(context, 180);
        int height = DensityUtils.dp2px(context, 46);
        if (deletePopupWindow == null || deletePopupWindow.getWidth() != width) {
            View popView = LayoutInflater.from(context).inflate(R.layout.popup_chat_long_click2, null);
            deletePopupWindow = new PopupWindow(popView, width, height);
            deletePopupWindow.setFocusable(true);
            deletePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            deletePopupWindow.setOutsideTouchable(true);
        }
        deletePopupWindow.showAsDropDown(v, v.getWidth() / 2 - width / 2, -v.getHeight() - height);
        View popupContentView = deletePopupWindow.getContentView();
        popupContentView.findViewById(R.id.tvDelete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessage(lsMessage, position);
                deletePopupWindow.dismiss();
            }
        });
        popupContentView.findViewById(R.id.tvSave).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                savePic(imgUrl);
                deletePopupWindow.dismiss();
            }
        });
        popupContentView.findViewById(R.id.tvSend).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                forwardMsg(lsMessage);
                deletePopupWindow.dismiss();
            }
        });
    }

    /**
     * Glide fetches the image as a file, and the callback decodes it, saves it through
     * ImageUtils.saveBitmap and shows the returned value inside the success toast. context must be
     * an Activity that is also a ViewBindingActivity, because of the two casts.
     */
    private void savePic(String url){
        GlideApp.with(context)
                .asFile()
                .load(url)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(final File resource, Transition<? super File> transition) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((ViewBindingActivity)context).toast(context.getString(R.string.pic_save_success, ImageUtils.saveBitmap(BitmapFactory.decodeFile(resource.getPath()),true)));
                            }
                        });
                    }
                });
    }

    private void forwardMsg(LsMessage message){
        // The whole message goes to the conversation picker as the "forwardMsg" extra, so
        // LsMessage must be Serializable or Parcelable for putExtra to accept it.
        context.startActivity(new Intent(context, ConversationListActivity.class).putExtra("forwardMsg",message));
    }

    private void deleteMessage(final LsMessage lsMessage, final int position) {
        // A serverId of 0 means the message has no server record, and nothing happens. Otherwise
        // the server is asked to delete it with operationType 2, and only on success is the
        // message removed and the row at the position captured when the menu opened animated out.
        if (lsMessage.serverId == 0){
            return;
        }
        CallBack callBack = new CallBack<String>() {
            @Override
            public void onNext(String s) {
                remove(lsMessage);
                notifyItemRemoved(position);
            }

            @Override
            public void _onError(String s) {

            }
        };
        RequestBody requestBody = new JavaRequest("msgId", lsMessage.serverId).addPair("operationType", "2").addPair("userId", App.currentUserId).addPair("chatFrom", lsMessage.msgFrom).addPair("chatTo", lsMessage.msgTo).build();
        JavaHttpUtil.getUtil()
                .getService(MessageService.class)
                .updateMsg(requestBody)
                .flatMap(new JTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    private void jumpToMapActivity(Location location) {
        // The parsed Location goes to MapActivity as the "LOCATION" extra.
        context.startActivity(new Intent(context, MapActivity.class).putExtra("LOCATION", location));
    }


    /**
     * Plays from the local file when it still exists, otherwise from the server URL. On a
     * successful start, any other playing animation is stopped and rewound, this one starts, and a
     * delayed task stops it after the clip length. On failure or IOException the animation is
     * reset to its first frame. The view's drawable must be an AnimationDrawable.
     */
    private void playVoice(final VoiceData data, final ImageView ivVoiceAnim){
        String url;
        if (!TextUtils.isEmpty(data.localPath) && new File(data.localPath).exists()){
            url = data.localPath;
        }else {
            url = PathUtil.getUrl(data.serverPath);
        }
        final AnimationDrawable drawable = (AnimationDrawable)ivVoiceAnim.getDrawable();

        try {
            boolean succ =AudioRecordUtil.getUtil().playVoice(context,url);
            if (succ){
                if (lastPlayDrawable != null){
                    lastPlayDrawable.stop();
                    lastPlayDrawable.selectDrawable(0);
                }
                drawable.start();
                lastPlayDrawable = drawable;
                // The stop is timed from the stored length, not from the end of playback; for
                // example, a 7 s clip stops its animation after 7000 ms.
                ivVoiceAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawable.stop();
                        drawable.selectDrawable(0);
                        ivVoiceAnim.setImageDrawable(drawable);
                    }
                }, data.length * 1000);
            }else {
                drawable.stop();
                drawable.selectDrawable(0);
                ivVoiceAnim.setImageDrawable(drawable);
            }
        } catch (IOException e) {
            e.printStackTrace();
            drawable.stop();
            drawable.selectDrawable(0);
            ivVoiceAnim.setImageDrawable(drawable);
        }
    }

    /**
     * True when the two chat times differ by less than 30 seconds in either direction. Example:
     * 29999 ms apart counts as near, 30000 ms does not.
     */
    private boolean isNearTime(LsMessage current, LsMessage next) {
        long c = DateUtil.getServerTime(current.chatTime);
        long n = DateUtil.getServerTime(next.chatTime);
        long s = Math.abs(n - c);
        return s < 1000 * 30;
    }

    /**
     * Sets status 0 and redraws the row before the request, then sets 2 on error or 3 on success
     * and redraws the whole list. The request always sends msgContent to msgTo as a Text message.
     */
    public void resendMsg(final LsMessage lsMessage, final int position){
        lsMessage.setMsgStatus(0);
        notifyItemChanged(position);
        CallBack callBack = new CallBack<String>() {
            @Override
            public void _onError(String error) {
                lsMessage.setMsgStatus(2);
                notifyDataSetChanged();
            }

            @Override
            public void onNext(String s) {
                lsMessage.setMsgStatus(3);
                notifyDataSetChanged();
            }
        };
        // When the host is a ViewBindingActivity, the callback is also registered with it through
        // addRequest.
        if (context instanceof  ViewBindingActivity){
            ((ViewBindingActivity)context).addRequest(callBack);
        }
        MessageService messageService = HttpUtil.getUtil().getService(MessageService.class);
        Observable observable = messageService.sendMessage(new
                SimpleRequest("content", lsMessage.msgContent)
                .addPair("toUser", lsMessage.msgTo)
                .addPair("chatType", "Text")
                .build())
                .flatMap(new Transformer<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(callBack);

    }

    /**
     * Only the text/link menu is dismissed here; deletePopupWindow is left as it is.
     */
    public void onTouch(){
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * Implemented by the host to handle the send buttons on commodity and goods-list cards.
     */
    public interface OnLinkClickListener{
        void onClick(CommodityLink commodityLink);
        void onClick(GoodsListLink goodsListLink);
    }

    /**
     * Takes the place of URLSpan on text rows so link taps go through onClick below.
     */
    private class MyUrlSpan extends ClickableSpan {

        String url;

        public MyUrlSpan(String url){
            this.url = url;
        }

        @Override
        public void onClick(final View widget) {
            // A tap does nothing while either popup menu is showing.
            if (deletePopupWindow != null && deletePopupWindow.isShowing()){
                return;
            }
            if (popupWindow != null && popupWindow.isShowing()){
                return;
            }

            // Links on the app's own base address are sent to the server as a scan code. A
            // WindowParams reply opens MultiWebActivity, and an error falls back to opening the
            // URL like any other link.
            if (url.startsWith(URLConstants.BASE_URL)){
                CallBack callBack = new CallBack<WindowParams>() {
                    @Override
                    public void onNext(WindowParams windowParams) {
                        widget.getContext().startActivity(new Intent(widget.getContext(), MultiWebActivity.class).putExtra("window_params",windowParams));
                    }

                    @Override
                    public void _onError(String error) {
                        Uri uri = Uri.parse(url);
                        Context context = widget.getContext();
                        // Builds the same intent the platform URLSpan uses, ACTION_VIEW with this
                        // package as the browser application id extra. If no activity can handle
                        // it, a warning is logged.
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.putExtra("com.android.browser.application_id", context.getPackageName());
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
                        }
                    }
                };
                HttpUtil.getUtil()
                        .getService(AppService.class)
                        .uploadScanResult(new SimpleRequest("code", url).build())
                        .flatMap(new Transformer<WindowParams>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(callBack);
            }else {

                Uri uri = Uri.parse(url);
                Context context = widget.getContext();
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.putExtra("com.android.browser.application_id", context.getPackageName());
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
                }
            }
        }
    }
}
