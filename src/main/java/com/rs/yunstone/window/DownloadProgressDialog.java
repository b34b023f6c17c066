/*
 * Shows download progress as a counter text and a bar inside a dialog four fifths of the screen
 * wide. The one-argument constructor applies the dialog style and inflates the layout.
 * setMaxProgress shows a 0/max counter, and setProgress updates the counter and the bar together.
 */
package com.rs.yunstone.window;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

import java.util.Locale;

public class DownloadProgressDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView tvProgress;

    public DownloadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DownloadProgressDialog(Context context) {
        this(context, R.style.dialog_style);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_progress, null);
        // Multiplying before dividing keeps integer precision, e.g. 1080 px gives 4320 / 5 = 864
        // px.
        int width = ScreenUtil.getScreenWidth(context) * 4 / 5;
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        progressBar = view.findViewById(R.id.pb);
        tvProgress = view.findViewById(R.id.tvProgress);
    }

    public void setMaxProgress(int maxProgress) {
        tvProgress.setText(String.format(Locale.getDefault(), "0/%d", maxProgress));
    }

    public void setProgress(int current, int maxProgress) {
        tvProgress.setText(String.format(Locale.getDefault(), "%d/%d", current, maxProgress));
        // The percentage comes from float division, e.g. current 3 of 8 gives 0.375 * 100 = 37.5,
        // truncated to 37.
        progressBar.setProgress((int) (current / (float) maxProgress * 100));
    }
}
