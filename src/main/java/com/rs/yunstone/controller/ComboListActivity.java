package com.rs.yunstone.controller;

import com.rs.yunstone.app.BaseFragment;
import com.rs.yunstone.databinding.ActivityPreloadWebviewBinding;
import com.rs.yunstone.fragment.ComboListFragment;
import com.rs.yunstone.tpl.PreloadWebViewActivity;

/**
 * Hosts ComboListFragment as its native page: the fragment brings its own title bar and list, and
 * its banners open their pages in this window's stack.
 */
public class ComboListActivity extends PreloadWebViewActivity<ActivityPreloadWebviewBinding> {

    @Override
    public BaseFragment generateNativeFragment() {
        return ComboListFragment.newInstance();
    }

    @Override
    protected String getPreloadPosition() {
        return null;
    }
}
