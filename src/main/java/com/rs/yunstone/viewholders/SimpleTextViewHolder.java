/*
 * Exposes the view with id tvAssociate under the generic name textView.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class SimpleTextViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public SimpleTextViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tvAssociate);
    }
}
