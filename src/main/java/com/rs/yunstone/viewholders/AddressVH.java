/*
 * Address list row that looks up its receiver, phone, default badge, address, edit and delete text
 * views once, when the holder is created.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class AddressVH extends RecyclerView.ViewHolder {
    public TextView tvReceiver;
    public TextView tvPhoneNumber;
    public TextView tvDefault;
    public TextView tvAddress;
    public TextView tvEdit;
    public TextView tvDelete;
    /**
     * findViewById returns null for an id that is not in the item layout, so any of these fields
     * can be null with a different layout.
     */
    public AddressVH(View itemView) {
        super(itemView);
        tvReceiver = itemView.findViewById(R.id.tvReceiver);
        tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);
        tvEdit = itemView.findViewById(R.id.tvEdit);
        tvDelete = itemView.findViewById(R.id.tvDelete);
        tvAddress = itemView.findViewById(R.id.tvAddress);
        tvDefault = itemView.findViewById(R.id.tvDefault);
    }
}
