package com.rs.yunstone.controller;

import android.os.Bundle;

import com.rs.yunstone.R;
import com.rs.yunstone.app.BaseActivity;
import com.rs.yunstone.fragment.ComboListFragment;

/**
 * Hosts ComboListFragment, which brings its own title bar and list.
 */
public class ComboListActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preload_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment already in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, ComboListFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }
}
