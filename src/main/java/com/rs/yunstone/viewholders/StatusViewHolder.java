/*
 * A BaseMessageHolder that adds one status text view, looked up by id after the superclass
 * constructor has run.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import com.rs.yunstone.R;

public class StatusViewHolder extends BaseMessageHolder{

    public TextView tvStatus;

    public StatusViewHolder(View itemView) {
        super(itemView);
        tvStatus = itemView.findViewById(R.id.tvStatus);
    }
}
