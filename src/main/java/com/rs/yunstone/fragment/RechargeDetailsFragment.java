package com.rs.yunstone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.app.BaseFragment;

/**
 * Shows the recharge details layout as it is, with no arguments, state or data loading.
 */
public class RechargeDetailsFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recharge_details, container, false);
    }

    public static RechargeDetailsFragment newInstance() {
        return new RechargeDetailsFragment();
    }
}
