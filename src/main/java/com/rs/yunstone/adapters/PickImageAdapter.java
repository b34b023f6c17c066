/*
 * Drives a grid for choosing up to nine images. list holds the paths shown, and a trailing camera
 * cell opens an ImagePicker while fewer than nine are chosen. localPathList keeps locally picked
 * paths and is handed to the picker as its already-selected set. addLocalPath appends to it, and
 * filter strips paths already held from a new picker result. Deleting a thumbnail removes that
 * index from both lists and refreshes the grid. The picker is shown through the context cast to
 * ViewBindingActivity.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rs.yunstone.R;
import com.rs.yunstone.app.GlideApp;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.talvonia.imagepicker.ImagePicker;

public class PickImageAdapter extends RSAdapter<String> {
    /**
     * Side length in pixels of each square cell: screen width less 72dp, split into five columns.
     * For example, a 1080px screen at density 3 gives (1080 - 216) / 5 = 172px.
     */
    int size;
    List<String> localPathList = new ArrayList<>();

    public PickImageAdapter(Context context, List<String> list) {
        super(context, list);
        // 5列
        size = (ScreenUtil.getScreenWidth(context) - DensityUtils.dp2px(context, 72)) / 5;
    }

    @Override
    public int getCount() {
        // Cell count: a null or empty list gives 1, the camera cell alone. Nine paths give 9, with
        // no camera because the limit is reached. Otherwise the count is size + 1, so 4 paths give
        // 5 cells with the camera last.
        if (list == null || list.size() == 0) {
            return 1;
        } else {
            if (list.size() == 9) {
                return 9;
            } else {
                return list.size() + 1;
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = convertView == null ? newView(R.layout.item_pick_image) : convertView;

        ImageView ivContent = getView(convertView, R.id.ivContent);
        ViewGroup.LayoutParams layoutParams = ivContent.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;
        ivContent.setLayoutParams(layoutParams);

        ImageView ivDel = getView(convertView, R.id.ivDel);
        // Picks the camera cell when it is the only cell, or the last cell while under nine paths.
        // The getCount() == 1 test short-circuits before list.size(), so a null list never reaches
        // that call.
        if (getCount() == 1 || (list.size() != 9 && position == getCount() - 1)) {
            ivDel.setVisibility(View.GONE);
            ivContent.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivContent.setBackgroundColor(Color.parseColor("#f5f5f5"));
            GlideApp.with(context).load(R.drawable.ic_camera).into(ivContent);
            ivContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker allows nine pictures in total and starts with localPathList
                    // preselected. Its result is delivered outside this adapter.
                    ImagePicker imagePicker = new ImagePicker.Builder().maxPictureNumber(9)
                            .selectedImages(localPathList)
                            .openCamera(true)
                            .build();
                    imagePicker.show(((ViewBindingActivity) context).getSupportFragmentManager(), "imagepicker");
                }
            });
        } else {
            ivDel.setVisibility(View.VISIBLE);
            ivContent.setBackgroundColor(Color.TRANSPARENT);
            ivContent.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoaderUtil.loadSimple(context, list.get(position), ivContent);

            // Clears the camera listener that a recycled view may still carry.
            ivContent.setOnClickListener(null);
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the same index from both lists, which keeps them aligned index by
                    // index. notifyDataSetChanged then rebinds every cell, so each captured
                    // position is renewed.
                    list.remove(position);
                    localPathList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * Appends in array order without checking for duplicates.
     */
    public void addLocalPath(String[] paths) {
        for (int i = 0; i < paths.length; i++) {
            localPathList.add(paths[i]);
        }
    }

    /**
     * Mutates the caller's list: every path already in localPathList is removed from newPaths, so
     * only newly picked paths remain. List.remove(Object) drops only the first match. Example:
     * local [a, b] and new [b, c] leave new as [c]. Nothing changes while localPathList is empty.
     */
    public void filter(List<String> newPaths) {
        if (localPathList == null || localPathList.size() == 0) {
            return;
        }
        for (int i = 0; i < localPathList.size(); i++) {
            if (newPaths.contains(localPathList.get(i))) {
                newPaths.remove(localPathList.get(i));
            }
        }
    }
}
