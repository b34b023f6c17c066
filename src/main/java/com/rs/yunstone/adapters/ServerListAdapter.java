/*
 * Lists the customer-service staff tied to a cart item, showing each one's avatar, name and role.
 * Tapping the avatar opens that user's profile page in a web view. Tapping contact opens a chat
 * with that user through the hosting activity, passing along the goods link given to the
 * constructor.
 */
package com.rs.yunstone.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.R;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.model.CartItem;
import com.rs.yunstone.model.GoodsListLink;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.viewholders.CustomerServicesVH;

import java.util.List;

public class ServerListAdapter extends RSRAdapter<CartItem.CustomerServices, CustomerServicesVH> {

    /**
     * Goods link given by the caller and passed unchanged to each chat opened from this list.
     */
    GoodsListLink goodsListLink;

    public ServerListAdapter(Context context, List<CartItem.CustomerServices> items, GoodsListLink link) {
        super(context, items);
        goodsListLink = link;
    }

    @Override
    public CustomerServicesVH onCreateViewHolder(ViewGroup VG, int pos) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_server, VG, false);
        return new CustomerServicesVH(view);
    }

    @Override
    public void onBindViewHolder(CustomerServicesVH holder, int position) {
        final CartItem.CustomerServices customerServices = getItem(position);

        // The ic_hp drawable is shown both while the avatar loads and when it fails to load.
        ImageLoaderUtil.load(context, customerServices.userImg, RequestOptions.placeholderOf(R.drawable.ic_hp).error(R.drawable.ic_hp), holder.ivUserHead);
        // The profile URL is the MY_LOOK_INFO path with the user id as its id query parameter,
        // made into a page URL by PathUtil. The cast requires the adapter's context to be an
        // Activity.
        holder.ivUserHead.setOnClickListener(arg0 -> WebViewHelper.newWeb((Activity) context, PathUtil.getHtmlUrl(URLConstants.MY_LOOK_INFO + "?id=" + customerServices.userId)));
        holder.tvUserName.setText(customerServices.getName());
        holder.tvUserRole.setText(customerServices.getRole());
        holder.tvContact.setOnClickListener(arg0 -> {
            // 打开聊天窗口
            ViewBindingActivity activity = (ViewBindingActivity) context;
            // userId is turned into a string by concatenation, and "fromCart" tells the chat where
            // it was opened from. The context must be a ViewBindingActivity or the cast throws on
            // tap.
            activity.openChatWindow(customerServices.userId + "", customerServices.getName(), "fromCart", goodsListLink);
        });
    }
}
