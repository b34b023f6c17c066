/*
 * Binds personal-page menu entries into item_personal rows that show an icon, a title and a
 * subtitle, and gives each row its click behaviour. An entry with an empty action is a web link:
 * its icon is loaded as given, and a tap opens MultiWebActivity with the entry's window
 * parameters. An entry with an action has its icon parsed as an integer resource id. The action
 * string then picks one of four behaviours: clear the cache, contact the server, open the app
 * store, or open the about page. Any other action leaves the row unclickable. Several branches
 * cast the context to Activity or ViewBindingActivity, so the adapter needs an activity context.
 */
package com.rs.yunstone.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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
import com.rs.yunstone.model.PersonalData;
import com.rs.yunstone.util.CacheUtil;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.window.RSAlertDialog;

import java.util.List;

public class PersonalItemAdapter extends RSAdapter<PersonalData.Item> {

    public PersonalItemAdapter(Context context, List<PersonalData.Item> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given, otherwise inflates item_personal. Because
        // rows are reused, every branch below either sets or clears the click listener, so no
        // listener from a previously bound entry survives.
        convertView = convertView == null ? newView(R.layout.item_personal) : convertView;

        ImageView ivIcon = getView(convertView, R.id.ivIcon);
        TextView tvTitle = getView(convertView, R.id.tvTitle);
        TextView tvSubTitle = getView(convertView, R.id.tvSubTitle);

        final PersonalData.Item item = getItem(position);
        tvTitle.setText(item.title);
        tvSubTitle.setText(item.subTitle);
        // TextUtils.isEmpty is true for both null and "", so a missing action is treated the same
        // as an empty one.
        if (TextUtils.isEmpty(item.action)) {
            ImageLoaderUtil.load(context,item.icon, RequestOptions.noAnimation(),ivIcon);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MultiWebActivity.class).putExtra("window_params", item.windowParams));
                }
            });
        } else {
            // Integer.valueOf throws NumberFormatException unless icon is a decimal integer
            // string, so entries with an action must carry a numeric drawable id in icon.
            ImageLoaderUtil.load(context,Integer.valueOf(item.icon), RequestOptions.noAnimation(),ivIcon);
            if (item.action.equals("clear_cache")) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing happens only from the positive button of this confirmation
                        // dialog; the negative button just closes it.
                        new RSAlertDialog.Builder(context).title(R.string.hint).content(R.string.clear_cache_hint)
                                .positiveText(R.string.yes).onPositive(new RSAlertDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(RSAlertDialog dialog) {
                                CacheUtil.clear((Activity) context);
                            }
                        }).negativeText(R.string.no).show();
                    }
                });
            } else if (item.action.equals("contact_server")) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL is built by plain concatenation of base, port and path
                        // constants, so each constant must already carry its own separators.
                        WebViewHelper.newWeb((Activity)context, URLConstants.BASE_JAVA_URL+URLConstants.JAVA_SERVER_PORT+ URLConstants.CONTACT_SERVER);
                    }
                });
            } else if (item.action.equals("please_star_ls")) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = "market://details?id=" + context.getPackageName();
                        try {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse(url));
                            context.startActivity(marketIntent);
                        } catch (Exception e) {
                            ((ViewBindingActivity) context).toast(R.string.store_not_found);
                        }
                    }
                });
            } else if (item.action.equals("about_us")) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, AboutUsActivity.class));
                    }
                });
            } else {
                // Unknown action: the row gets no click handling, which also drops any listener
                // left from an earlier binding of this reused view.
                convertView.setOnClickListener(null);
            }
        }

        return convertView;
    }
}
