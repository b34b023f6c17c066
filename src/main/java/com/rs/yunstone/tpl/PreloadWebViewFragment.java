/*
 * Base fragment for pages hosted by PreloadWebViewActivity: a subclass supplies only a layout id,
 * which is inflated and bound with ButterKnife. startFragment passes window parameters to the
 * hosting activity.
 */
package com.rs.yunstone.tpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rs.yunstone.app.BaseFragment;
import com.rs.yunstone.model.WindowParams;

public abstract class PreloadWebViewFragment extends BaseFragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root gets no layout params from a
        // container at inflate time.
        View root = inflater.inflate(getLayoutResId(), null);
        ButterKnife.bind(this, root);
        return root;
    }

    protected abstract int getLayoutResId();

    public void startFragment(WindowParams params){
        ((PreloadWebViewActivity)getActivity()).startFragment(params);
    }
}
