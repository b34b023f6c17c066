/*
 * Caches a contact row's avatar, name and status views by id when the holder is created.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class ContactViewHolder extends RecyclerView.ViewHolder {

    public TextView tvName;
    public ImageView ivHeader;
    /**
     * Bound to R.id.tvStatus but typed as a plain View, so any widget under that id is accepted.
     */
    public View vBtn;

    public ContactViewHolder(@NonNull View itemView) {
        super(itemView);
        ivHeader = itemView.findViewById(R.id.ivUserHead);
        tvName = itemView.findViewById(R.id.tvName);
        vBtn = itemView.findViewById(R.id.tvStatus);
    }
}
