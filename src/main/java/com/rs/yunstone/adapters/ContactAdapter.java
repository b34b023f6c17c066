/*
 * Lists address-book contacts with a name and avatar. Each row's button opens a messaging app
 * addressed to that contact's phone number, with the invitation text prefilled.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.fragment.AddressBookFragment;
import com.rs.yunstone.viewholders.ContactViewHolder;

import java.util.List;

public class ContactAdapter extends RSRAdapter<AddressBookFragment.ContactInfo, ContactViewHolder> {

    public ContactAdapter(Context context, List<AddressBookFragment.ContactInfo> list) {
        super(context, list);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {

        final AddressBookFragment.ContactInfo contactInfo = getItem(position);

        holder.tvName.setText(contactInfo.getContactName());
        // Uses the contact's own photo bitmap when present, and the default drawable otherwise.
        // Both branches set the image, so a reused row never shows another contact's photo.
        if (null != contactInfo.getContactHead()) {// 头像是通讯录中的
            holder.ivHeader.setImageBitmap(contactInfo.getContactHead());
        } else { // 头像是默认的
            holder.ivHeader.setImageResource(R.drawable.ic_hp);
        }

        holder.vBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通过短信发送邀请
                Uri uri = Uri.parse("smsto:" + contactInfo.getContactPhone());
                // An smsto: URI with ACTION_SENDTO targets messaging apps, and the sms_body extra
                // prefills the message text.
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", context.getString(R.string.invite_friend_sms_content));
                context.startActivity(intent);
            }
        });
    }
}
