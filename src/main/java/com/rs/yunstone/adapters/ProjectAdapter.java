/*
 * Lists projects under a single view type. Each row loads an image, shows the title and a
 * description cut to fit two lines, followed by a colored "查看专题" (view topic) link. Tapping the
 * row opens the project's window params through the hosting PreloadWebViewActivity. Truncation
 * measures text with the content view's paint against the screen width minus 24 dp.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.ProjectDataInfo;
import com.rs.yunstone.tpl.PreloadWebViewActivity;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.viewholders.NormalProjectViewHolder;

import java.util.List;

/**
 * 项目列表的适配器
 */

public class ProjectAdapter extends RSRAdapter<ProjectDataInfo, RecyclerView.ViewHolder> {
    public ProjectAdapter(Context context, List<ProjectDataInfo> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
      // Every position reports type 0, the one type onCreateViewHolder inflates.
      return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==0) {
            return new NormalProjectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_normal_project, parent, false));
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProjectDataInfo projectDataInfo = getItem(position);
        if(holder instanceof  NormalProjectViewHolder) {
            ImageLoaderUtil.loadSimple(context, projectDataInfo.imgPath, ((NormalProjectViewHolder) holder).ivProject);
            TextView tvProjectContent = ((NormalProjectViewHolder) holder).tvProjectContent;
            if (!TextUtils.isEmpty(projectDataInfo.description)) {
                // The usable line width is the screen width less 24 dp. Twice this value is the
                // two-line budget for the description plus the link.
                int viewWidth = ScreenUtil.getScreenWidth(context) - DensityUtils.dp2px(context, 24);
                float text = tvProjectContent.getPaint().measureText(projectDataInfo.description);
                float text1 = tvProjectContent.getPaint().measureText("查看专题");
                float text2 = tvProjectContent.getPaint().measureText("......");
                // 文字超过两行时截断并加省略号
                if (text + text1 > viewWidth * 2) {
                    // Example: 1008 px width gives a 2016 px budget. A 2100 px description plus a
                    // 150 px link exceeds it, so the text is cut to fit 2016 - 150 - the dots'
                    // width, then gets "......" and the link.
                    tvProjectContent.setText(projectDataInfo.generateThumbText(tvProjectContent.getPaint(), viewWidth * 2 - text1 - text2) + "......");
                    SpannableStringBuilder ssb = new SpannableStringBuilder("查看专题");
                    // The span covers all four link characters. Appending the spanned builder
                    // keeps the color on the link only.
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#009a62")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvProjectContent.append(ssb);
                } else {
                    tvProjectContent.setText(projectDataInfo.description);
                    SpannableStringBuilder ssb = new SpannableStringBuilder("查看专题");
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#009a62")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvProjectContent.append(ssb);
                }
            }else {
                // An empty description still shows the link on its own and clears text left by a
                // recycled row.
                tvProjectContent.setText("");
                SpannableStringBuilder ssb = new SpannableStringBuilder("查看专题");
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#009a62")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvProjectContent.append(ssb);
            }

            ((NormalProjectViewHolder) holder).tvProjectName.setText(projectDataInfo.title);

            // The context is cast to PreloadWebViewActivity on every click without a check, so the
            // adapter must be created with that activity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PreloadWebViewActivity) context).startFragment(projectDataInfo.WindowParams);
                }
            });
        }

    }
}
