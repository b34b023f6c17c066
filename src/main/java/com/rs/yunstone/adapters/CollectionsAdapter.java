/*
 * Lists saved collection items with a cover, title and subtitle. Tapping an item opens a
 * confirmation dialog naming its share title. Confirming posts a CollectionsEvent with the item's
 * link data on the default EventBus, and whichever subscriber receives it does the sending.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.model.ICollections;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.viewholders.CollectionViewHolder;
import com.rs.yunstone.window.RSAlertDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectionsAdapter extends RSRAdapter<ICollections, CollectionViewHolder> {

    public CollectionsAdapter(Context context, List<ICollections> list) {
        super(context, list);
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_collections, parent, false);

        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {

        // ICollections is an interface, so each item supplies its image path, titles, share title
        // and link data through its own implementation.
        final ICollections iCollections = getItem(position);

        ImageLoaderUtil.load(context, iCollections.getImagePath(), R.drawable.default_image_holder, holder.ivCover);

        holder.tvTitle.setText(iCollections.getTitle());
        holder.tvSubTitle.setText(iCollections.getSubTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog fills send_to_someone with the item's share title. The cancel button
                // has no handler, so cancelling only closes the dialog.
                new RSAlertDialog.Builder(context)
                        .positiveText(R.string.send)
                        .title(R.string.hint)
                        .content(context.getString(R.string.send_to_someone, iCollections.getShareTitle()))
                        .onPositive(new RSAlertDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(RSAlertDialog dialog) {
                                // The event is posted only from the positive button.
                                EventBus.getDefault().post(new Events.CollectionsEvent(iCollections.getLinkData()));
                            }
                        })
                        .negativeText(R.string.cancel)
                        .show();
            }
        });
    }
}
