/*
 * Fills an adapter-backed list or grid with up to 12 shop tiles, each a logo and a shop name. The
 * logo height is 124/750 of the screen width. It is computed once and applied again to every row,
 * because rows are recycled. A tap passes the shop's window parameters to PreloadWebViewActivity
 * when a web URL exists.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.GoodShopData;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

public class DirectTypeAdapter extends RSAdapter<GoodShopData> {
    int height;

    public DirectTypeAdapter(Context context, List<GoodShopData> list) {
        super(context, list);
        int width = ScreenUtil.getScreenWidth(context);
        // For a 1080-pixel screen: 1080 * 124 = 133920, and 133920 / 750 = 178 after integer
        // truncation.
        height = width * 124 / 750;
    }

    private int getDataSize() {
        List list = this.getList();
        // A null list counts as empty instead of throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getCount() {
        int i = getDataSize();
        if (i > 0) {
            // Caps the count at 12: 5 items show 5, and 20 items show 12.
            return i >= 12 ? 12 : i;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = newView(R.layout.item_case_type);
        }
        ImageView ivTypeImg = (ImageView) getView(rowView, R.id.ivStoneType);
        final TextView tvTypeName = (TextView) getView(rowView, R.id.tvStoneType);

        ViewGroup.LayoutParams layoutParams = ivTypeImg.getLayoutParams();
        layoutParams.height = height;
        // The params object is changed in place, so requestLayout is needed for the new height to
        // take effect.
        ivTypeImg.requestLayout();

        final GoodShopData goodShopData = getItem(position);
        ImageLoaderUtil.loadSimple(context, goodShopData.shopLogo, ivTypeImg);
        tvTypeName.setText(goodShopData.shopName);

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodShopData.WindowParams == null || TextUtils.isEmpty(goodShopData.WindowParams.webUrl)) {
                    return;
                }
                if (context instanceof PreloadWebViewActivity) {
                    ((PreloadWebViewActivity) context).startFragment(goodShopData.WindowParams);
                }

            }
        });
        return rowView;
    }
}
