/*
 * Caches the avatar, name, role and contact views of one customer service row. Each is looked up
 * by id once in the constructor.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class CustomerServicesVH extends RecyclerView.ViewHolder {

    public ImageView ivUserHead;
    /**
     * A null from findViewById, when the id is absent, is stored as is.
     */
    public TextView tvUserName, tvUserRole, tvContact;

    public CustomerServicesVH(View itemView) {
        super(itemView);
        tvContact = itemView.findViewById(R.id.tvContact);
        tvUserName = itemView.findViewById(R.id.tvUserName);
        tvUserRole = itemView.findViewById(R.id.tvUserRole);
        ivUserHead = itemView.findViewById(R.id.ivUserHead);
    }
}
