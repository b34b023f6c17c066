/*
 * Binds case records into cards whose cover image is sized from half the screen width, with its
 * height scaled to the cover's aspect ratio. Tapping a card passes through ClickEventDispatcher
 * before it reaches the listener registered with setOnItemClickListener. Tapping the star area
 * behaves in one of three ways: it opens the login page when no user is logged in, it does nothing
 * while the star animation runs, and otherwise it sends a praise request through star. The
 * server's reply changes hasPraise and praiseCount on the shared CaseDataInfo, so a later full
 * bind or payload bind shows the same praise state.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.R;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.helper.ClickEventDispatcher;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.AppService;
import com.rs.yunstone.model.CaseDataInfo;
import com.rs.yunstone.model.User;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.util.StringUtils;
import com.rs.yunstone.view.StarAnimView;
import com.rs.yunstone.viewholders.CaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CaseAdapter extends RSRAdapter<CaseDataInfo, CaseViewHolder> {
    /**
     * Glide options shared by every cover load: all variants are cached on disk, the avatar
     * drawable shows while loading, and no transition animation is played.
     */
    RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.icon_default_avatar)
            .dontAnimate();
    /**
     * Computed once in the constructor from the screen width, and used on every bind as the basis
     * for the cover width.
     */
    int halfScreenWidth;
    OnItemClickListener mOnItemClickListener;

    public CaseAdapter(Context context, List<CaseDataInfo> list) {
        super(context, list);
        halfScreenWidth = ScreenUtil.getScreenWidth(context) / 2;
    }


    @Override
    public CaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.app_recycleview_item, parent, false);
        return new CaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CaseViewHolder holder, int position) {
        final CaseDataInfo caseDataInfo = getItem(holder.getLayoutPosition());

        ImageView ivProjectCover = holder.ivProjectCover;
        ViewGroup.LayoutParams layoutParams = ivProjectCover.getLayoutParams();
        // Cover width is half the screen minus 4dp and the card's left and right padding. For
        // example, a 1080px screen at density 3 with 12px padding on each side gives 540 − 12 − 12
        // − 12 = 504px.
        layoutParams.width = halfScreenWidth - DensityUtils.dp2px(context, 4) - holder.cardView.getPaddingLeft() - holder.cardView.getPaddingRight();
        if (caseDataInfo.coverImg == null) {
            // Without cover dimensions the image falls back to a square.
            layoutParams.height = layoutParams.width;
        } else {
            // Height keeps the cover's aspect ratio in integer math, multiplying before dividing.
            // For example, width 504 with an 800×1200 cover gives 504 × 1200 / 800 = 756.
            layoutParams.height = layoutParams.width * caseDataInfo.coverImg.height / caseDataInfo.coverImg.width;
        }
        ivProjectCover.setLayoutParams(layoutParams);


        holder.itemView.setOnClickListener(view -> {
            // The tap is dropped when the dispatcher reports a continuous click; otherwise this
            // click is recorded before the listener is called.
            if (ClickEventDispatcher.handlerClickEventContinuous()) return;
            ClickEventDispatcher.markSingleClickEvent();
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(holder, caseDataInfo);
            }
        });
        holder.tvProjectName.setText(caseDataInfo.projectName);

        holder.tvPriseCount.setText(String.valueOf(caseDataInfo.praiseCount));
        // hasPraise is a Boolean that may be null, and null is shown as not praised.
        holder.starView.setStartSelected(caseDataInfo.hasPraise != null && caseDataInfo.hasPraise);
        holder.tvPriseCount.setSelected(caseDataInfo.hasPraise != null && caseDataInfo.hasPraise);
        holder.llStar.setOnClickListener(view -> {

            // The cast requires the adapter to have been created with a ViewBindingActivity as its
            // context.
            if (!User.isLogin()) {
                ((ViewBindingActivity) context).openLoginPage();
            } else if (holder.starView.isChanging()) {
                // ignore clicks while the star animation is running
            } else {

                // A request is sent only when the user is logged in and no star animation is
                // running, so a burst of taps during the animation sends nothing extra.
                star(caseDataInfo, holder.tvPriseCount, holder.starView);
            }

        });

        if (caseDataInfo.coverImg != null) {

            // The thumbnail URL gets 196dp and 256dp, converted to pixels, as size arguments.
            String coverUrl = StringUtils.getUrlWithArgs(caseDataInfo.coverImg.thumbUrl, DensityUtils.dp2px(context, 196), DensityUtils.dp2px(context, 256));
            ImageLoaderUtil.load(context, coverUrl, options, ivProjectCover);
        } else {

            // The image is reset explicitly so a recycled holder never keeps the previous card's
            // cover.
            ivProjectCover.setImageResource(R.drawable.default_image_holder);
        }

    }

    @Override
    public void onBindViewHolder(CaseViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full rebind. Any payload refreshes only the praise count and star
        // state, leaving the cover and click listeners as they were.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        final CaseDataInfo caseDataInfo = getItem(holder.getLayoutPosition());
        holder.tvPriseCount.setText(String.valueOf(caseDataInfo.praiseCount));
        holder.starView.setStartSelected(caseDataInfo.hasPraise != null && caseDataInfo.hasPraise);
        holder.tvPriseCount.setSelected(caseDataInfo.hasPraise != null && caseDataInfo.hasPraise);
    }

    /**
     * Sends a praise toggle for the case. Only a reply of "1" means the case is now praised; any
     * other reply counts as un-praised.
     */
    private void star(CaseDataInfo caseDataInfo, TextView tvPriseCount, StarAnimView starAnimView) {

        CallBack<String> callBack = new CallBack<String>() {
            private void toast(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void _onError(String message) {
                toast(message);

            }

            @Override
            public void onNext(String star) {

                // For example, a count of 5 and a reply of "1" become 6 with hasPraise true. Any
                // other reply subtracts one and sets hasPraise false.
                caseDataInfo.hasPraise = "1".equals(star);

                caseDataInfo.praiseCount += "1".equals(star) ? 1 : -1;
                tvPriseCount.setText(String.valueOf(caseDataInfo.praiseCount));
                tvPriseCount.setSelected("1".equals(star));

                // The star animation starts after the model and count text are updated, so its
                // target state matches hasPraise.
                starAnimView.change(caseDataInfo.hasPraise);
            }
        };
        // The request carries the case id with type "Project" and is unwrapped by Transformer. It
        // runs on the IO scheduler and delivers on the main thread, because the callback touches
        // views and shows toasts.
        HttpUtil.getUtil().getService(AppService.class)
                .getToPraise(new SimpleRequest("id", caseDataInfo.id).addPair("type", "Project").build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }


    /**
     * Only one listener is kept, and calling this again replaces it.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CaseViewHolder viewHolder, CaseDataInfo item);

    }
}
