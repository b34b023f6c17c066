/*
 * Checks the server for a newer app version and guides the user through updating. checkUpdate
 * fetches the version record off the main thread, and queryDate compares version codes. It then
 * either opens the update prompt or deletes a leftover package. Accepting the prompt requests
 * storage permission, then opens the download dialog, which starts download. A single shared
 * instance keeps the version record, the latest dialog's progress bar and confirm button, and two
 * flags in fields, so download callbacks always act on the dialog opened last. updateMode 1 is a
 * forced update: its dialogs cannot be dismissed and cancelling ends the process.
 */
package com.rs.yunstone.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.helper.ActivityStack;
import com.rs.yunstone.helper.FilePathConstant;
import com.rs.yunstone.helper.UpGradeDataInfo;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.GetVersionService;
import com.rs.yunstone.view.NumberProgressBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpgradeUtil {

    /**
     * Lazily created shared instance; every field below lives on it, so state carries over between
     * checks and dialogs.
     */
    private static UpgradeUtil upgradeUtil;
    /**
     * Overwritten by showUpdateDialog (true for a normal update) and by downloadDialog (false for
     * a normal update), so a value set here only holds until the next dialog opens.
     */
    public void setBackgroundDownLoad(Boolean b){
        backgroundDownLoad=b;
    }

    /**
     * Double-checked creation: the unsynchronized null test skips locking once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static UpgradeUtil getInstance() {
        if (upgradeUtil == null) {
            synchronized (UpgradeUtil.class) {
                if (upgradeUtil == null) {
                    upgradeUtil = new UpgradeUtil();
                }
            }
        }
        return upgradeUtil;
    }

    /**
     * Set once a download reports success; it switches the download dialog's confirm button from
     * retry handling to installing.
     */
    private boolean isCompleted;
    /**
     * Resolved once when the instance is created; queryDate deletes the file here when no update
     * is due, and downloadDialog deletes it or compares its length.
     */
    private final String savePath = FilePathConstant.getApkDownloadPath();
    /**
     * Latest version record stored by checkUpdate; the dialogs and the download all read it, so
     * they only work after onNext has stored it.
     */
    private UpGradeDataInfo dataInfo;
    /**
     * Progress bar of the most recent download dialog, reached later from the download callbacks.
     */
    private NumberProgressBar numPro;
    //后台下载
    private boolean backgroundDownLoad;
    /**
     * Confirm button of the most recent download dialog; onFailure relabels it so that the next
     * tap restarts the download.
     */
    private TextView mSureTextView;

    /**
     * Requests the version record for appType 0 and the installed versionCode on the IO scheduler
     * and delivers the result on the main thread. The returned Subscriber is the one subscribed,
     * so the caller can unsubscribe it. If the user accepts the update, the activity must be a
     * FragmentActivity, because the permission request casts it.
     */
    public Subscriber<UpGradeDataInfo> checkUpdate(Activity context) {
        Subscriber<UpGradeDataInfo> subcriber = new CallBack<UpGradeDataInfo>() {
            @Override
            public void onNext(UpGradeDataInfo dataInfo) {
                // A response that arrives after the activity began finishing is dropped, so no
                // dialog is shown on it.
                if (context.isFinishing()) {
                    return;
                }
                // Stored on the shared instance that queryDate and the dialogs read.
                getInstance().dataInfo = dataInfo;
                UpgradeUtil.this.queryDate(context);
            }

            @Override
            public void _onError(String message) {

            }
        };
        // flatMap with Transformer turns the service response into the UpGradeDataInfo that the
        // subscriber receives.
        HttpUtil.getUtil().getService(GetVersionService.class).getUpGradeInfo(
                new SimpleRequest("appType", 0)
                        .addPair("versionCode", AppUtils.getVersionCode(context))
                        .build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subcriber);
        return subcriber;
    }

    private void queryDate(Activity activity) {
        int versionCode = AppUtils.getVersionCode(activity);
        // Only a strictly higher server versionCode prompts; local 12 against server 12 takes the
        // cleanup branch.
        if (versionCode < dataInfo.versionCode) {
            //有新的版本可以更新
            showUpdateDialog(activity);
        } else {
            // No update is due, so a package left at savePath by an earlier update is removed.
            File file = new File(savePath);
            if (file.exists()) {
                boolean delete = file.delete();
                Logger.d("lssc", "删除之前升级遗留apk文件,操作结果:" + delete);
            }
        }
    }

    /**
     * 提示更新
     */
    private void showUpdateDialog(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update_version_info, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tv_more_info = (TextView) view.findViewById(R.id.tv_content);
        // The server remark separates lines with ##, so Fixes##Speed shows as two lines.
        tv_more_info.setText(dataInfo.remark.replace("##", "\n"));

        title.setText(String.format("%s%s", activity.getString(R.string.new_version_hint), dataInfo.versionName));
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Forced updates hide the cancel button. Normal updates show it and set
        // backgroundDownLoad, which downloadDialog clears again before downloading.
        if (dataInfo.updateMode == 1) {
            tv_cancel.setVisibility(View.GONE);
            tv_cancel.setText(activity.getString(R.string.exist));
        } else {
            backgroundDownLoad = true;
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(activity.getString(R.string.not_update_now));
        }
        final Dialog dialog = new Dialog(activity, R.style.dialog_style);

        int screenWidth = ScreenUtil.getScreenWidth(activity);
        // The dialog takes 90% of the screen width in integer math, e.g. 1080 px gives 972 px.
        int width = screenWidth * 9 / 10;

        dialog.addContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        //强制升级不能点击外部消失
        dialog.setCanceledOnTouchOutside(!isImportantVersion(dataInfo.updateMode));
        dialog.show();

        // For forced updates, returning true consumes every key, back included. Normal updates
        // return false, so back closes the dialog.
        dialog.setOnKeyListener((arg0, arg1, arg2) -> isImportantVersion(dataInfo.updateMode));
        //取消
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            // Cancelling a forced update closes the activities tracked by ActivityStack and
            // terminates the process.
            if (isImportantVersion(dataInfo.updateMode)) {
                //重要版本
                ActivityStack.get().close();
                System.exit(0);
            }
        });
        //确定按钮
        TextView commitTextView = (TextView) view.findViewById(R.id.tv_commit);
        commitTextView.setText(R.string.update_right_now);
        commitTextView.setOnClickListener(v -> {
            dialog.dismiss();
            // The storage permission is requested before downloading. The prompt is already
            // dismissed, so a denial leaves no dialog and starts nothing.
            new RxPermissions((FragmentActivity) activity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            downloadDialog(activity);
                        }
                    });
        });
    }


    /**
     * Shows a progress dialog that neither outside touches nor keys can close. It then either
     * installs an existing complete package or starts download. Its progress bar and confirm
     * button replace those stored from any earlier dialog.
     */
    private void downloadDialog(final Activity activity) {
        final Dialog downloadDialog = new Dialog(activity, R.style.dialog_style);
        View downloadView = LayoutInflater.from(activity).inflate(R.layout.dialog_progress_hint, null);
        int width = ScreenUtil.getScreenWidth(activity) * 9 / 10;
        downloadDialog.addContentView(downloadView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        downloadDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        downloadDialog.setOnKeyListener((arg0, arg1, arg2) -> true);
        downloadDialog.show();
        numPro = (NumberProgressBar) downloadView.findViewById(R.id.numberbar1);
        // Starts with the package length as max; the first progress callback switches the bar to a
        // 0 to 100 scale.
        numPro.setMax(dataInfo.length);

        //取消按钮
        TextView cancelTextView = (TextView) downloadView.findViewById(R.id.tv_cancel);
        cancelTextView.setText(R.string.cancel_update);
        mSureTextView = (TextView) downloadView.findViewById(R.id.tv_commit);
        mSureTextView.setText(R.string.update_right_now);
        mSureTextView.setOnClickListener(v -> {
            // Before completion the button only acts after onFailure relabelled it to
            // download_continue: it then retries if the network is up and restores the label. Any
            // other tap just asks the user to wait. After completion it hands installation to the
            // top activity when that is a ViewBindingActivity.
            if (!isCompleted) {
                String tvString = activity.getString(R.string.download_continue);
                if (mSureTextView.getText().toString().equals(tvString)) {
                    if (!NetUtils.isConnected(activity)) {
                        Toast.makeText(activity, R.string.no_network_please_check, Toast.LENGTH_SHORT).show();
                    } else {
                        download();
                        mSureTextView.setText(R.string.update_right_now);
                    }
                } else {
                    Toast.makeText(activity, R.string.is_downloading_please_wait, Toast.LENGTH_SHORT).show();
                }
            } else {
                Activity topActivity = ActivityStack.get().getTopActivity();
                if (topActivity instanceof ViewBindingActivity) {
                    ((ViewBindingActivity) topActivity).installApk();
                }
            }
        });

        cancelTextView.setOnClickListener(v -> {
            downloadDialog.dismiss();
            // For a normal update, cancel only hides the progress. The download keeps running, and
            // backgroundDownLoad stops onLoading from drawing and onSuccess from installing.
            if (isImportantVersion(dataInfo.updateMode)) {
                //重要版本（强制更新）
                ActivityStack.get().close();
                System.exit(0);
            } else {
                backgroundDownLoad = true;
                numPro.setMax(0);
                numPro.setProgress(0);
            }
        });

        File apkFile = new File(savePath);
        //强制更新之前删除旧包
        if (isImportantVersion(dataInfo.updateMode)) {
            //强制更新 删除旧包 校验完整性
            if (apkFile.exists()) {
                apkFile.delete();
            }

        }
        //普通更新 如果本地已存在更新包 免去这步下载
        if (!isImportantVersion(dataInfo.updateMode)) {
            backgroundDownLoad = false;
            // A normal update reuses an existing package whose byte length equals the server
            // length and installs it without downloading; a 10485760-byte file with length
            // 10485760 skips the download.
            if (dataInfo.length == apkFile.length()) {
                Activity topActivity = ActivityStack.get().getTopActivity();
                if (topActivity instanceof ViewBindingActivity) {
                    ((ViewBindingActivity) topActivity).installApk();
                }
                downloadDialog.dismiss();
            } else {
                download();
            }
        } else {
            download();
        }
    }


    /**
     * The listener reads backgroundDownLoad at every callback, so a cancel made mid-download
     * changes what later callbacks do.
     */
    private void download() {
        DownloadUtil.download(dataInfo.url, new DownloadUtil.DownloadListener() {
            @Override
            public void onSuccess() {
                isCompleted = true;
                if (!backgroundDownLoad) {
                    if (numPro != null) {
                        numPro.setMax(100);
                        numPro.setProgress(100);
                    }
                    Activity topActivity = ActivityStack.get().getTopActivity();
                    if (topActivity instanceof ViewBindingActivity) {
                        ((ViewBindingActivity) topActivity).installApk();
                    }
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // Computed in long arithmetic so large sizes do not overflow, e.g. 2500000 of
                // 10000000 bytes gives 25.
                long progressNum = (current * 100) / total;
                Logger.e("UpgradeUtil", "progressNum:" + progressNum);
                if (!backgroundDownLoad) {
                    if (numPro != null) {
                        numPro.setMax(100);
                        numPro.setProgress((int) progressNum);
                    }
                }
            }

            @Override
            public void onFailure(Exception ex) {
                // Uses the application context instead of the dialog's activity. Relabelling the
                // button to download_continue enables the retry branch in the confirm handler.
                Toast.makeText(App.instance, R.string.bad_network_please_download_later, Toast.LENGTH_SHORT).show();
                if (mSureTextView != null) {
                    mSureTextView.setText(R.string.download_continue);
                }
            }

            @Override
            public void onStart() {

            }
        });
    }


    /**
     * 强制更新校验 1 强制更新   0 普通更新
     */
    private boolean isImportantVersion(int updateMode) {
        // Any value other than 1 counts as a normal update.
        return updateMode == 1;
    }
}
