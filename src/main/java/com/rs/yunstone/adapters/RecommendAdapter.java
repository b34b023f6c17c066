/*
 * Fills item_recommend rows for recommended stone products: picture, title, block number, price,
 * area in ㎡ and thickness in mm. The image height is fixed to 226/750 of the screen width. Once
 * Glide delivers the bitmap, a listener builds a scale-and-translate matrix and sets it on the
 * ImageView. Products whose shopType is "Lszy" get the img_price drawable left of the title. A tap
 * casts the context to PreloadWebViewActivity and opens the product's window parameters.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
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
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.List;

public class RecommendAdapter extends RSAdapter<AdviceCommodityData> {

    int dp4;
    int dp15;

    public RecommendAdapter(Context context, List<AdviceCommodityData> list) {
        super(context, list);
        dp4 = DensityUtils.dp2px(context, 4);
        dp15 = DensityUtils.dp2px(context, 15);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = convertView == null ? newView(R.layout.item_recommend) : convertView;
        final ImageView ivStoneImg = getView(convertView, R.id.ivStoneImg);
        TextView tvTypes = getView(convertView, R.id.tvTypes);
        TextView tvTypes1 = getView(convertView, R.id.tvTypes1);
        TextView tvArea = getView(convertView, R.id.tvArea);
        TextView tvPrice = getView(convertView, R.id.tvPrice);
        TextView tvArea1 = getView(convertView, R.id.tvArea1);

        ViewGroup.LayoutParams layoutParams = ivStoneImg.getLayoutParams();
        // Integer arithmetic truncates the height: a 1080px-wide screen gives 1080 * 226 / 750 =
        // 325px.
        layoutParams.height = ScreenUtil.getScreenWidth(context) * 226 / 750;
        ivStoneImg.setLayoutParams(layoutParams);

        // Reads the backing list directly rather than through getItem.
        final AdviceCommodityData goodLikeCommodityData = list.get(position);

        // The same holder drawable serves as both placeholder and error image.
        ImageLoaderUtil.loadBitmapWithListener(context, goodLikeCommodityData.picture, new RequestOptions().placeholder(R.drawable.default_image_holder3).error(R.drawable.default_image_holder3), ivStoneImg, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false lets Glide go on to show its error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // 如果图片小于ImageView控件,图片会默认居中显示,并不拉伸图片，居中显示与Matrix需要换算
                Matrix matrix = new Matrix();
                // These are the ImageView's laid-out size in pixels, which reads 0 before the view
                // has been measured.
                int sw = ivStoneImg.getWidth();
                int sh = ivStoneImg.getHeight();
                int dh = bitmap.getHeight();
                int dw = bitmap.getWidth();
                float scale = 1;//缩放因子
                // Bitmaps that already fit keep scale 1. Larger ones shrink by the smaller of the
                // two ratios so that the whole bitmap fits. Example: a 300x200 view and a 600x300
                // bitmap give min(0.5, 0.667) = 0.5, so the image becomes 300x150, with dx = 0 and
                // dy = round(50 * 0.5) = 25.
                if (dw <= sw && dh <= sh) { // 图片长宽都不超过控件长宽,则不缩放
                    scale = 1.0f;
                } else {
                    // 计算缩放的比例,原理：1、计算出图片原始宽度与ImageView的宽度比；2、计算出图片原始高度与ImageView的高度比；取较大值为缩小值
                    scale = Math.min((float) sw / (float) dw, (float) sh / (float) dh);
                }

                int dx = Math.round((sw - dw * scale) * 0.5f);
                int dy = Math.round((sh - dh * scale) * 0.5f);
                matrix.setScale(scale, scale);
                // The horizontal offset is multiplied by 0 and the vertical by 2. In the example
                // above the translation is (0, 50), which puts the 150px-tall image at rows 50 to
                // 200, flush with the view's bottom edge.
                matrix.postTranslate(dx * 0, dy * 2);
                ivStoneImg.setImageMatrix(matrix);
                // Returning false lets Glide set the bitmap on the target itself after the matrix
                // is applied.
                return false;
            }
        });

        tvTypes.setText(goodLikeCommodityData.title);
        tvTypes1.setText(goodLikeCommodityData.blockNo);
        tvPrice.setText(goodLikeCommodityData.price);
        tvArea.setText(goodLikeCommodityData.area+"㎡");
        tvArea1.setText(goodLikeCommodityData.fHeight+"mm");
        // Every path sets the title's compound drawables, so a reused row never keeps the price
        // badge from another product.
        if (goodLikeCommodityData.shopType != null) {
            if (goodLikeCommodityData.shopType.equals("Lszy")) {
                // setCompoundDrawables draws with the bounds as given, so the bounds are set to
                // the drawable's intrinsic size first.
                Drawable drawable = context.getResources().getDrawable(R.drawable.img_price);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvTypes.setCompoundDrawables(drawable, null, null, null);
            } else {
                tvTypes.setCompoundDrawables(null, null, null, null);
            }
        } else {
            tvTypes.setCompoundDrawables(null, null, null, null);
        }


            // The cast is unguarded, so the hosting context has to be a PreloadWebViewActivity.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((PreloadWebViewActivity) context).startFragment(goodLikeCommodityData.windowParams);
                }
            });
        return convertView;
    }
}
