/*
 * Shows plain strings in a RecyclerView and reports taps to the listener given at construction.
 * The listener is called without a null check, so one must always be supplied.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.viewholders.SimpleTextViewHolder;

import java.util.List;

public class AssociateAdapter extends RSRAdapter<String, SimpleTextViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    public AssociateAdapter(Context context, List<String> items, OnItemClickListener listener) {
        super(context, items);
        mOnItemClickListener = listener;
    }

    @Override
    public SimpleTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_associate, parent, false);
        return new SimpleTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleTextViewHolder holder, int position) {
        final String item = getItem(position);
        holder.textView.setText(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at click time rather than captured at bind time, so
                // the index stays correct if rows shift after binding.
                mOnItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    /**
     * Receives the tapped row's index in the adapter's list.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
