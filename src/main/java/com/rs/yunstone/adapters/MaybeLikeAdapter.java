/*
 * Shows recommended commodities with an image, a title, a price and a marker shown only for type
 * 2. The image height is 226/750 of the screen width and is set on every call. When Glide delivers
 * the bitmap, a listener builds an image matrix. The matrix shrinks the bitmap to fit the view if
 * it is larger, leaves it unscaled otherwise, and places it at the left edge and the bottom of the
 * view. A tap passes the item's window parameters to PreloadWebViewActivity.startFragment.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.rs.yunstone.R;
import com.rs.yunstone.model.AdviceCommodityData;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

public class MaybeLikeAdapter extends RSAdapter<AdviceCommodityData> {

    public MaybeLikeAdapter(Context context, List<AdviceCommodityData> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = newView(R.layout.item_maybe_like);
        }
        final ImageView ivStoneImg = (ImageView) getView(rowView, R.id.ivStoneImg);
        TextView tvName = (TextView) getView(rowView, R.id.tvStoneName);
        TextView tvPrice = (TextView) getView(rowView, R.id.tvPrice);
        TextView tvShot = (TextView) getView(rowView, R.id.tvShot);

        ViewGroup.LayoutParams layoutParams = ivStoneImg.getLayoutParams();
        // For a 1080-pixel screen: 1080 * 226 = 244080, and 244080 / 750 = 325.
        layoutParams.height = ScreenUtil.getScreenWidth(context) * 226 / 750;
        ivStoneImg.setLayoutParams(layoutParams);

        // Reads the inherited list directly by position.
        final AdviceCommodityData adviceCommodityData = list.get(position);
        ImageLoaderUtil.loadBitmapWithListener(context, adviceCommodityData.picture, new RequestOptions()
                .placeholder(R.drawable.default_image_holder3)
                .error(R.drawable.default_image_holder3), ivStoneImg, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure as usual, including the error
                // placeholder.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                Matrix matrix = new Matrix();
                float scale;    //缩放比例
                float dx = 0, dy = 0;    //移动距离
                int vWidth = ivStoneImg.getWidth();
                int vHeight = ivStoneImg.getHeight();
                int bWidth = resource.getWidth();
                int bHeight = resource.getHeight();

                // A bitmap that already fits in both dimensions is not enlarged.
                if (bWidth <= vWidth && bHeight <= vHeight) {
                    scale = 1.0f;
                } else {
                    // Taking the smaller ratio keeps the aspect ratio. With a 300x300 view and a
                    // 600x400 bitmap, min(0.5, 0.75) = 0.5 gives 300x200.
                    scale = Math.min((float) vWidth / (float) bWidth, (float) vHeight / (float) bHeight);
                }

                dx = Math.round((vWidth - bWidth * scale) * 0.5f);
                // dx and dy are half the leftover space. In the example, dx = 0 and dy = round(100
                // * 0.5) = 50.
                dy = Math.round((vHeight - bHeight * scale) * 0.5f);
                matrix.setScale(scale, scale);
                // The horizontal shift is dropped and the vertical shift doubled. The example
                // image moves down by 100, so its 200-pixel height ends at the view's bottom edge
                // of 300.
                matrix.postTranslate(dx * 0.0f, dy * 2.0f);
                ivStoneImg.setImageMatrix(matrix);
                // Returning false lets Glide still set the bitmap on the view after the matrix is
                // applied.
                return false;
            }
        });

        tvName.setText(adviceCommodityData.title);
        tvPrice.setText(adviceCommodityData.price);
        // Type 2 shows the marker. Every other type hides it with GONE, so it takes no space.
        tvShot.setVisibility(adviceCommodityData.commoditytype == 2 ? View.VISIBLE : View.GONE);

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PreloadWebViewActivity) context).startFragment(adviceCommodityData.windowParams);
            }
        });
        return rowView;

    }
}
