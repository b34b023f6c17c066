/*
 * Shows one of two images depending on the view's selected state. setSelector turns two file names
 * into URLs and shows the normal image. Each later setSelected call loads the matching URL through
 * ImageLoaderUtil. reload fetches the current one again.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.util.ImageLoaderUtil;

public class WebSelectorImageView extends AppCompatImageView {

    String normalUrl;
    String checkedUrl;

    /**
     * Only stored by setCorners.
     */
    private int corners;

    public WebSelectorImageView(Context context) {
        super(context);
    }

    public WebSelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebSelectorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelector(String normalFileName, String checkedFileName) {
        this.normalUrl = getRealUrl(normalFileName);
        this.checkedUrl = getRealUrl(checkedFileName);

        // Loads the normal image right away.
        setSelected(false);
    }

    private String getRealUrl(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }

        if (fileName.startsWith("http")) {
            return fileName;
        } else {
            return "file://" + PathUtil.getPathByFileName(fileName) + fileName;
        }
    }

    public void setCorners(int corners) {
        this.corners = corners;
    }

    @Override
    public void setSelected(boolean selected) {
        // Both URLs stay null until setSelector has been called.
        super.setSelected(selected);

        if (selected) {
            ImageLoaderUtil.loadSimple(getContext(), checkedUrl, this);
        } else {
            ImageLoaderUtil.loadSimple(getContext(), normalUrl, this);
        }
    }

    /**
     * 图片更新时，手动刷新一下
     */
    public void reload() {
        // post queues the load on the view's UI-thread message queue, so it can be called from any
        // thread.
        post(new Runnable() {
            @Override
            public void run() {
                if (isSelected()) {
                    ImageLoaderUtil.loadSimple(getContext(), checkedUrl, WebSelectorImageView.this);
                } else {
                    ImageLoaderUtil.loadSimple(getContext(), normalUrl, WebSelectorImageView.this);
                }
            }
        });
    }
}
