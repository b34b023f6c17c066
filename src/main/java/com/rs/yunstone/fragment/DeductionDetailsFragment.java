/*
 * Fragment that only inflates the deduction details layout; newInstance returns a fresh instance
 * with no arguments.
 */
package com.rs.yunstone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.app.BaseFragment;

public class DeductionDetailsFragment extends BaseFragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout attributes get no parent layout
        // params at inflate time.
        View view = inflater.inflate(R.layout.fragment_deduction_details, null);
        return view;
    }

    public static DeductionDetailsFragment newInstance() {
        return new DeductionDetailsFragment();
    }

}
