/*
 * Holder for the ad carousel row. It wires a looping pager adapter to a ViewPager and an indicator
 * strip, then sizes the whole row from the screen width. Each page is an ImageView that loads its
 * ad image. A tap opens the ad's window parameters through the hosting PreloadWebViewActivity.
 */
package com.rs.yunstone.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.TopAdvertisingDataInfo;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.view.LoopViewPagerAdapter;
import com.rs.yunstone.view.RequestTouchViewPager;

public class RecommendPageAdVH extends RecyclerView.ViewHolder {
    public RequestTouchViewPager vpAd;
    public LinearLayout llIndicators;
    public LoopViewPagerAdapter mAdPagerAdapter;

    public RecommendPageAdVH(View itemView) {
        super(itemView);

        vpAd = (RequestTouchViewPager) itemView.findViewById(R.id.vpAd);
        llIndicators = (LinearLayout) itemView.findViewById(R.id.ll_indicators);

        // One adapter per holder; it takes both the pager and the indicator container.
        mAdPagerAdapter = new LoopViewPagerAdapter<TopAdvertisingDataInfo>(vpAd, llIndicators) {
            @Override
            protected void initView(View v, TopAdvertisingDataInfo dataInfo) {
                // Casts the page view straight to ImageView, so the pages this adapter supplies
                // must be ImageViews.
                ImageView ivAd = (ImageView) v;
                ImageLoaderUtil.loadSimple(itemView.getContext(), dataInfo.imgPath, ivAd);
                ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing unless the ad has window parameters with a non-empty
                        // webUrl.
                        if (dataInfo.WindowParams != null && !TextUtils.isEmpty(dataInfo.WindowParams.webUrl)) {
                            ((PreloadWebViewActivity) itemView.getContext()).startFragment(dataInfo.WindowParams);
                        }
                    }
                });
            }
        };
        // The same object is both the pager's page-change listener and its adapter, so it receives
        // every page switch.
        vpAd.addOnPageChangeListener(mAdPagerAdapter);
        // One page on each side of the current one stays built.
        vpAd.setOffscreenPageLimit(1);
        vpAd.setAdapter(mAdPagerAdapter);

        int width = ScreenUtil.getScreenWidth(itemView.getContext());
        // Example: a 1080-pixel-wide screen gives 320*1080/750 = 460.8, truncated to 460.
        int height = 320 * width / 750;
        setViewHeight(itemView, height);
    }

    /**
     * Changes the view's existing layout params in place, so the view must already have params.
     * requestLayout makes the new height take effect.
     */
    private void setViewHeight(View v, int height) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = height;
        v.requestLayout();
    }


}
