/*
 * Shows pictures as a column of bare ImageViews. Each is as wide as the screen minus 32dp and as
 * tall as the picture's own aspect ratio needs. A tap reports the row position to the inherited
 * item click listener when one is set.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.model.PictureInfo;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

public class ImageAdapter extends RSAdapter<PictureInfo> {
    int width;

    public ImageAdapter(Context context, List<PictureInfo> list) {
        super(context, list);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        width = screenWidth - DensityUtils.dp2px(context, 32);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        View rowView = convertView;

        if (rowView == null) {
            // Rows are plain ImageViews, so the later cast holds for both new and recycled rows.
            rowView = new ImageView(context);
        }

        PictureInfo pictureInfo = getItem(position);
        ViewGroup.LayoutParams layoutParams = rowView.getLayoutParams();
        if (layoutParams == null) {
            // Uses AbsListView.LayoutParams because the ImageView is itself the row placed in the
            // list view.
            layoutParams = new AbsListView.LayoutParams(width, width * pictureInfo.height / pictureInfo.width);
        }
        layoutParams.width = width;
        // Multiplies before dividing. A 984-pixel width with an 800x600 picture gives 984 * 600 /
        // 800 = 738.
        layoutParams.height = width * pictureInfo.height / pictureInfo.width;
        rowView.setLayoutParams(layoutParams);

        ImageLoaderUtil.load(context, pictureInfo.url, RequestOptions.noAnimation(), (ImageView) rowView);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time. The listener is looked up on each tap, so
                // it can be set after the rows exist.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        return rowView;
    }

}
