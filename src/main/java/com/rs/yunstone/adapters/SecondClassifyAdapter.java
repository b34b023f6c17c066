/*
 * Lists second-level categories in items_classify rows, each with its name and its area in m² at
 * zero decimals. A tap starts MultiWebActivity, passing window parameters built from the
 * category's url under the "window_params" extra, the same key PersonalItemAdapter uses for
 * MultiWebActivity.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.SecondClassifyData;
import com.rs.yunstone.model.WindowParams;
import com.rs.yunstone.util.NumberUtil;
import com.rs.yunstone.viewholders.SecondClassifyViewHolder;

import java.util.List;

public class SecondClassifyAdapter extends RSRAdapter<SecondClassifyData, SecondClassifyViewHolder> {

    public SecondClassifyAdapter(Context context, List<SecondClassifyData> list) {
        super(context, list);
    }

    @Override
    public SecondClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_classify, parent, false);
        return new SecondClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondClassifyViewHolder holder, int position) {
        // The category is looked up by the holder's layout position, not by the position argument.
        final SecondClassifyData data = getItem(holder.getLayoutPosition());

        holder.tvName.setText(data.name);
        holder.tvArea.setText(NumberUtil.stringValue(data.area, 0, true)+"m²");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The window parameters are created at tap time from data.url through
                // WindowParams.createForCategory, rather than being stored on the category.
                context.startActivity(new Intent(context, MultiWebActivity.class).putExtra("window_params", WindowParams.createForCategory(data.url)));
            }
        });
    }
}
