/*
 * Binds PersonalDataNew.Item entries into personal-page menu cells, each with a title, an icon and
 * a count badge, and maps each item's action string to what a tap does. The badge shows the
 * adapter-wide unreadCount for the custom_service item and the item's own count for the others.
 * setUnreadCount changes that value and rebinds every row. Icons reload only when the URL stored
 * in the view's tag differs. Some click handlers cast the context to Activity or
 * ViewBindingActivity, so the adapter must be built with such an activity.
 */
package com.rs.yunstone.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.controller.AboutUsActivity;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.model.PersonalDataNew;
import com.rs.yunstone.model.QiYUKfHelper;
import com.rs.yunstone.util.CacheUtil;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.viewholders.PersonalItemViewHolder;
import com.rs.yunstone.window.RSAlertDialog;

import java.util.List;

public class NewPersonalItemAdapter extends RSRAdapter<PersonalDataNew.Item, PersonalItemViewHolder> {

    /**
     * Pixel size handed to each PersonalItemViewHolder. It stays 0 with the two-argument
     * constructor and is converted from dp in the three-argument one.
     */
    int itemSize = 0;
    // 未读消息
    int unreadCount = 0;

    public NewPersonalItemAdapter(Context context, List<PersonalDataNew.Item> mList) {
        super(context, mList);
    }

    public NewPersonalItemAdapter(Context context, List<PersonalDataNew.Item> mList, int itemSize) {
        super(context, mList);
        this.itemSize = DensityUtils.dp2px(context, itemSize);
    }
    
    /**
     * Rebinds every row, although only the custom_service row reads unreadCount.
     */
    public void setUnreadCount(int count) {
        this.unreadCount = count;
        notifyDataSetChanged();
    }

    @Override
    public PersonalItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_personal, parent, false);
        return new PersonalItemViewHolder(view, itemSize);
    }

    @Override
    public void onBindViewHolder(PersonalItemViewHolder holder, int position) {
        final ImageView ivIcon = holder.ivIcon;
        TextView tvTitle = holder.tvTitle;
        final PersonalDataNew.Item item = getItem(holder.getLayoutPosition());
        tvTitle.setText(item.title);
        if ("custom_service".equals(item.action)) {
            // The badge is hidden when the count is zero or negative. The text is still set, so it
            // is current whenever the badge shows.
            holder.tvCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
            holder.tvCount.setText(String.valueOf(unreadCount));
        } else {
            holder.tvCount.setVisibility(item.count > 0 ? View.VISIBLE : View.GONE);
            holder.tvCount.setText(String.valueOf(item.count));
        }
        // The icon URL is kept in a tag keyed by R.id.ivIcon, so rebinding the same URL skips the
        // load. A new load uses the current drawable as its placeholder, so the old icon stays
        // until the new one arrives. A null icon leaves the tag null, so it is requested again on
        // every bind.
        if (ivIcon.getTag(R.id.ivIcon) == null || !ivIcon.getTag(R.id.ivIcon).equals(item.icon)) {
            ImageLoaderUtil.load(context, item.icon,
                    RequestOptions.noAnimation()
                            .skipMemoryCache(false)
                            .placeholder(ivIcon.getDrawable()), ivIcon);
            ivIcon.setTag(R.id.ivIcon, item.icon);
        }
        // An empty action opens a web window with the item's params. Actions not listed below clear
        // the listener.
        if (TextUtils.isEmpty(item.action)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MultiWebActivity.class)
                            .putExtra("window_params", item.windowParams));
                }
            });
        } else if (item.action.equals("clear_cache")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new RSAlertDialog.Builder(context)
                            .title(R.string.hint)
                            .content(R.string.clear_cache_hint)
                            .positiveText(R.string.yes)
                            .onPositive((dialog) -> {
                                // The cast requires the context to be an Activity. The cache is
                                // cleared only after the user picks the positive button.
                                CacheUtil.clear((Activity) context);
                            })
                            .negativeText(R.string.no)
                            .show();
                }
            });
        } else if (item.action.equals("contact_server")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is the base URL, the port and the contact path joined in that order.
                    WebViewHelper.newWeb(context, URLConstants.BASE_JAVA_URL
                            + URLConstants.JAVA_SERVER_PORT
                            + URLConstants.CONTACT_SERVER);
                }
            });
        } else if (item.action.equals("please_star_ls")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "market://details?id=" + context.getPackageName();
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        ((ViewBindingActivity) context).toast(R.string.store_not_found);
                    }
                }
            });
        } else if (item.action.equals("about_us")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AboutUsActivity.class));
                }
            });
        } else if (item.action.equals("custom_service")) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the customer-service chat through QiYUKfHelper; the unread badge for
                    // this row comes from setUnreadCount, not from the item.
                    QiYUKfHelper.openKfChat(context);
                }
            });
        } else {
            // Clearing the listener stops a recycled row from keeping the handler of the item it
            // showed before.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public void onBindViewHolder(PersonalItemViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }
}
