/*
 * Binds NotifyDataInfo entries into notification cards with a title, content, an optional inline
 * link and a date header. The date header shows only on the first of a run of entries whose
 * formatted dates match, by comparing each item with the one before it through isNearTime. Tapping
 * a card opens a web window from the item's JSON windowParams when it has a web URL, and otherwise
 * a chat window from chatParams.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.model.NotifyDataInfo;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.DateUtil;
import com.rs.yunstone.util.GsonUtil;
import com.rs.yunstone.viewholders.NotifyViewHolder;

import java.util.List;

public class NotifyListAdapter extends RSRAdapter<NotifyDataInfo, NotifyViewHolder> {

    public NotifyListAdapter(Context context, List<NotifyDataInfo> notifyDataInfos) {
        super(context, notifyDataInfos);
    }

    @Override
    public NotifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_active, parent, false);
        return new NotifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotifyViewHolder holder, int position) {
        // A null item clears the holder's text and click listener, then returns.
        final NotifyDataInfo dataInfo = getItem(holder.getLayoutPosition());
        if (dataInfo == null) {
            holder.tvTitle.setText("");
            holder.tvContent.setText("");
            holder.tvTime.setText("");
            holder.cardContent.setOnClickListener(null);
            return;
        }
        holder.tvTitle.setText(dataInfo.title);
        holder.tvContent.setText(dataInfo.content);
        if (!TextUtils.isEmpty(dataInfo.actionHint)) {
            // A ClickableSpan only receives touches when its TextView uses LinkMovementMethod.
            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder ssb = new SpannableStringBuilder(dataInfo.actionHint);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#029964")), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new UnderlineSpan(), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    context.startActivity(new Intent(context, MultiWebActivity.class)
                            .putExtra("window_params", dataInfo.actionParams));
                }
            }, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The link goes after the content and a space. It is green, underlined and clickable
            // over its whole length, and opens actionParams in MultiWebActivity.
            holder.tvContent.append(" ");
            holder.tvContent.append(ssb);
        }
        boolean isNearTime = false;
        // position > 0 keeps the first row's date visible, and a null previous item also leaves
        // the date shown.
        if (position > 0 && getItem(position - 1) != null && isNearTime(dataInfo, getItem(position - 1))) {
            isNearTime = true;
        }
        holder.tvTime.setText(DateUtil.getDate(dataInfo.createTime));
        holder.tvTime.setVisibility(isNearTime ? View.GONE : View.VISIBLE);
        holder.cardContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataInfo.windowParams != null) {
                    // windowParams holds JSON that Gson turns into a WindowParams. The window
                    // opens only when its webUrl is non-empty; otherwise the tap does nothing.
                    WindowParams windowParams = GsonUtil.getGson().fromJson(dataInfo.windowParams, WindowParams.class);
                    if (!TextUtils.isEmpty(windowParams.webUrl)) {
                        context.startActivity(new Intent(context, MultiWebActivity.class)
                                .putExtra("window_params", windowParams));
                    }
                } else { //打开通讯窗口
                    // chatTo is turned into a string by concatenation, and the cast requires the
                    // context to be a ViewBindingActivity. With neither windowParams nor
                    // chatParams, the tap does nothing.
                    if (dataInfo.chatParams != null) {
                        ((ViewBindingActivity) context).openChatWindow("" + dataInfo.chatParams.chatTo,
                                dataInfo.chatParams.chatTitle);
                    }
                }
            }
        });
    }

    /**
     * Two entries count as near when DateUtil.getDate turns both createTime values into the same
     * string, so closeness follows that format's granularity.
     */
    private boolean isNearTime(NotifyDataInfo data1, NotifyDataInfo data2) {
        return DateUtil.getDate(data1.createTime).equals(DateUtil.getDate(data2.createTime));
    }
}
