/*
 * Binds a PickLocationFragment's map view, empty-state text and list from a source view in the
 * constructor. unbind clears those fields and drops the held target, so the fragment no longer
 * refers to the views.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.rs.yunstone.R;
import com.rs.yunstone.view.WrapRecyclerView;

public class PickLocationFragment_ViewBinding implements Unbinder {
    private PickLocationFragment target;

    public PickLocationFragment_ViewBinding(PickLocationFragment target, View source) {
        this.target = target;

        // Each lookup is required: the Butterknife helper throws if the id is missing or the view
        // has the wrong type, and names the field in the message.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", WrapRecyclerView.class);
    }

    @Override
    public void unbind() {
        PickLocationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind fails at the check above.
        this.target = null;

        target.mapView = null;
        target.tvEmpty = null;
        target.recyclerView = null;
    }
}
