/*
 * Checks a server for a newer app build and, when one exists, offers an update dialog, downloads
 * the APK to a fixed external-storage path and hands it to the system installer. checkUpdate sends
 * the installed versionCode; on the main thread queryDate copies the reply into the shared
 * dataInfo, records a newVersion flag and either shows the dialog or tells the listener no update
 * is needed. Mandatory updates (updateMode 1) download behind a blocking progress dialog, while
 * other updates report progress in a custom notification. download() serves both paths and picks
 * which UI to update from backGroungDownLoad. All state sits on the single instance, so a later
 * check replaces the listener and dataInfo of an earlier one.
 */
package com.rs.yunstone.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import androidx.core.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.ActivityStack;
import com.rs.yunstone.helper.UpGradeDataInfo;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.GetVersionService;
import com.rs.yunstone.http.services.UpgradeCompltedListener;
import com.rs.yunstone.view.NumberProgressBar;

import java.io.File;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpGradUtils {

    /**
     * The one shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static UpGradUtils upGradUtils = null;

    /**
     * Last server reply, copied field by field in queryDate and read later by the dialogs and the
     * download callbacks.
     */
    private UpGradeDataInfo dataInfo = new UpGradeDataInfo();

    /**
     * Progress bar of the mandatory-update dialog; it stays null until downloadDialog runs, which
     * is why the download callbacks check it.
     */
    private NumberProgressBar numPro;

    /**
     * Confirm button of the download dialog; its text also acts as state, because onFailure sets
     * the resume label that the click handler tests before restarting a download.
     */
    private TextView mSureTextView;

    private NotificationManager notiMgr;
    private Notification notification;
    /**
     * Fixed notification id, so each notify call replaces the same entry instead of adding a new
     * one.
     */
    private int NOTIFICATION_UPDATE = 555;
    /**
     * Fixed target file; both download entry points delete any existing file here before starting.
     */
    private String savePath = Environment.getExternalStorageDirectory() .getPath() + "/Download/AppStone.apk";
    /**
     * True from onStart until onSuccess or onFailure.
     */
    public boolean isUpgrade = false;
    /**
     * Set only in onSuccess, so after one finished download the download dialog's confirm button
     * opens the installer instead of downloading.
     */
    private boolean isCompate;
    /**
     * Chooses where progress goes: true updates the notification, false updates numPro;
     * showUpdateDialog sets it true for optional updates and leaves it unchanged for mandatory
     * ones.
     */
    private boolean backGroungDownLoad;

    /**
     * Callback from the latest checkUpdate call; every use is null-checked.
     */
    private UpgradeCompltedListener listener;

    /**
     * Takes a boxed Boolean, so passing null throws when it is unboxed into the primitive field.
     */
    public void setBackGroungDownLoad(Boolean backGroungDownLoad) {
        this.backGroungDownLoad = backGroungDownLoad;
    }

    public static UpGradUtils getInstance() {
        // The second null test inside the lock stops two threads that both passed the first test
        // from each creating an instance.
        if (null == upGradUtils) {
            synchronized (UpGradUtils.class) {
                if (null == upGradUtils) {
                    upGradUtils = new UpGradUtils();
                }
            }
        }
        return upGradUtils;
    }

    // 查询最新的APK版本
    public Subscriber<UpGradeDataInfo> checkUpdate(final Activity context, UpgradeCompltedListener l) {
        // Stored before the request so the dialog buttons and download callbacks report to this
        // caller.
        listener = l;
        Subscriber<UpGradeDataInfo> subscriber = new CallBack<UpGradeDataInfo>() {

            // Errors are swallowed: no dialog appears and the listener is not called.
            @Override
            public void _onError(String errorMsg) {
            }

            @Override
            public void onNext(UpGradeDataInfo data) {
                // A Dialog cannot be shown on a finishing Activity's window, so the reply is
                // dropped in that case.
                if (!context.isFinishing())
                queryDate(context, data);
            }
        };
        // The request carries appType 0 and the installed versionCode; it runs on the IO scheduler
        // and delivers on the main thread because queryDate builds views.
        HttpUtil.getUtil().getService(GetVersionService.class)
                .getUpGradeInfo(new SimpleRequest("appType", 0).addPair("versionCode", getVersionCode(context)).build())
                .flatMap(new Transformer())

                .subscribeOn(Schedulers.io()) // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(subscriber);
        // Returning the subscriber lets the caller unsubscribe, for example when the screen goes
        // away before the reply arrives.
        return subscriber;
    }


    // 查询版本后显示的数据
    private void queryDate(Activity context, UpGradeDataInfo data) {

        dataInfo.versionCode = data.versionCode;
        dataInfo.versionName = data.versionName;
        dataInfo.url = data.url;
        dataInfo.length = data.length;
        dataInfo.updateMode = data.updateMode;
        dataInfo.remark = data.remark;
        int CurrentCode = getVersionCode(context);

        // Example: installed 12 and server 13 sets the flag and shows the dialog; a server value
        // of 12 or lower clears the flag and calls onNotToUpdate.
        if (CurrentCode < dataInfo.versionCode) {
            saveNewVersionNotify(context);
            showUpdateDialog(context);
        } else {
            deleteNewVersionNotify(context);
            if(listener!=null)
            listener.onNotToUpdate();
        }
    }

    // 获取版本信息
    private int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails, so any server versionCode above 0 then counts as
        // newer.
        int versionCode = 0;
        try {
            // 获取软件版本号
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    private void deleteNewVersionNotify(Context context) {
        SPUtils.put(context, "newVersion", false);
    }


    private void saveNewVersionNotify(Context context) {
        SPUtils.put(context, "newVersion", true);
    }


    private boolean isImportantVersion(int updateMode) {
        // Only 1 marks a mandatory update; every other value is treated as optional.
        return updateMode == 1;
    }


    /**
     * 显示软件更新对话框
     */
    private void showUpdateDialog(final Activity context) {
        // 构造对话框
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_version_info, null);

        //更新标题
        TextView view1 = (TextView) view.findViewById(R.id.tv_dialog_title);

        //显示更新的内容
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(dataInfo.remark);

        //退出或者取消
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        final String cancelStr;
        if (dataInfo.updateMode == 1) {
            // Hiding cancel leaves the update button as the only way out of a mandatory dialog.
            tv_cancel.setVisibility(View.GONE);
            cancelStr = "退出";
        } else {
            backGroungDownLoad = true;
            tv_cancel.setVisibility(View.VISIBLE);
            cancelStr = "忽略此版本";
        }
        tv_cancel.setText(cancelStr);

        final Dialog dialog = new Dialog(context, R.style.dialog_style);

        // Dialog width is 90 percent of the screen, e.g. 1080 px gives 1080 * 90 / 100 = 972 px.
        int width = getScreenWidth(context) * 90 / 100;
        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.addContentView(view, params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Consuming every key, Back included, keeps the dialog open until one of its buttons is
        // pressed.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel(dataInfo.updateMode);
                }
            }
        });
        TextView tvSure = (TextView) view.findViewById(R.id.tv_commit);
        tvSure.setText("立即更新");
        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Mandatory updates get the foreground progress dialog; others download with
                // notification progress.
                if (isImportantVersion(dataInfo.updateMode)) {
                    // 显示下载对话框
                    downloadDialog(context);
                } else {
                    downloadNewVersionAPK();
                }
            }
        });
    }


    /**
     * Width in pixels of the default display, from the WindowManager's current metrics.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    /**
     * 显示软件下载对话框
     */
    private void downloadDialog(final Activity context) {
        // 构造软件下载对话框
        final Dialog dialog = new Dialog(context, R.style.dialog_style);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_hint, null);
        int width = getScreenWidth(context) * 90 / 100;

        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.addContentView(view, params);

        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

        dialog.show();

        numPro = (NumberProgressBar) view.findViewById(R.id.numberbar1);
        // This maximum is only a start; onLoading and onSuccess reset it to 100 because they
        // report percentages.
        numPro.setMax(dataInfo.length);

        TextView mCancelTextView = (TextView) view.findViewById(R.id.tv_cancel);
        mCancelTextView.setText("取消更新");

        mSureTextView = (TextView) view.findViewById(R.id.tv_commit);
        mSureTextView.setText("立即更新");
        mSureTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Three cases: finished opens the installer; unfinished with the resume label
                // retries if the network is up; otherwise a toast says a download is already
                // running.
                if (!isCompate) {

                    if (mSureTextView.getText().toString().equals("继续下载")) {

                        boolean netWorking = NetUtils.isConnected(context);
                        if (!netWorking) {
                            Toast.makeText(context, "没有网络，请检查网络", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            download();
                            // Restoring the label means further taps only show the
                            // already-downloading toast instead of starting another download.
                            mSureTextView.setText("立即更新");
                        }
                    } else {
                        Toast.makeText(context, "正在下载，请稍后", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(new File(savePath)),
                            "application/vnd.android.package-archive");
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.instance.startActivity(intent);
                }
            }
        });

        mCancelTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With a listener, cancelling only reports the update mode; without one,
                // cancelling a mandatory update closes every tracked activity and ends the
                // process.
                if (listener != null) {
                    listener.onCancel(dataInfo.updateMode);
                } else {
                    if (isImportantVersion(dataInfo.updateMode)) {
                        ActivityStack.get().close();
                        System.exit(0);
                    }
                }
            }
        });

        // Removing any older file first means the installer never picks up a stale APK.
        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }
        download();
    }

    private void download() {
        DownloadUtil.download(dataInfo.url, savePath,
                new DownloadUtil.DownloadListener() {

                    @Override
                    public void onSuccess() {
                        // Flags are set before any UI work so a tap on the dialog button after
                        // this point opens the installer.
                        isCompate = true;
                        isUpgrade = false;

                        // Background mode fills the notification bar, changes its text and
                        // attaches a PendingIntent, so tapping the notification starts the
                        // install; setAutoCancel then removes it.
                        if (backGroungDownLoad == true) {
                            notification.contentView.setProgressBar(
                                    R.id.progressBar1,
                                    dataInfo.length,
                                    dataInfo.length, false);
                            notification.contentView.setTextViewText(R.id.textView1, "下载完成，点击更新");
                            notification.contentView.setTextViewText(R.id.textView2, "100%");

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(
                                    Uri.fromFile(new File(savePath)),
                                    "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PendingIntent ci = PendingIntent.getActivity(App.instance, 0, intent, 0);
                            notification.contentIntent = ci;


                            notiMgr.notify(NOTIFICATION_UPDATE, notification);

                            Toast.makeText(App.instance, "下载完成，点击通知栏更新", Toast.LENGTH_SHORT).show();
                        } else {
                            // Foreground mode shows 100 percent and launches the installer
                            // directly.
                            if (numPro != null) {
                                numPro.setMax(100);
                                numPro.setProgress(100);
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(
                                    Uri.fromFile(new File(savePath)),
                                    "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.instance.startActivity(intent);
                        }

                        if (listener != null) {
                            listener.onCompleted();
                        }
                    }

                    @Override
                    public void onStart() {
                        isUpgrade = true;
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        // Percentage of bytes received, e.g. 512 of 2048 gives 51200 / 2048 = 25;
                        // the multiplication happens in long before the cast, and a total of 0
                        // would throw ArithmeticException.
                        int progressNum = (int) ((current * 100) / total);
                        Log.e("", "progressNum:" + progressNum);

                        if (backGroungDownLoad == true) {
                            notification.contentView.setProgressBar(R.id.progressBar1, 100, progressNum, false);
                            notification.contentView.setTextViewText(R.id.textView2, progressNum + "%");
                            notification.contentView.setTextViewText(R.id.textView1, "正在下载中...");
                            // Re-posting under the same id is what pushes the changed RemoteViews
                            // to the status bar.
                            notiMgr.notify(NOTIFICATION_UPDATE, notification);
                        } else {
                            if (numPro != null) {
                                numPro.setMax(100);
                                numPro.setProgress(progressNum);
                            }
                        }

                        // The listener is called on every progress callback, not only once per
                        // download.
                        if (listener != null) {
                            listener.onDownLoading();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Failure clears isUpgrade and switches the dialog button to the resume
                        // label; only that button restarts a download.
                        isUpgrade = false;
                        Toast.makeText(App.instance, "当前网络不稳定,请网络稍好后继续下载",  Toast.LENGTH_SHORT).show();
                        if (mSureTextView != null) {
                            mSureTextView.setText("继续下载");
                        }
                    }
                });
    }


    /**
     * 下载最新版本的APK
     */
    private void downloadNewVersionAPK() {
        // The manager and notification are created once and reused by every later background
        // download.
        if (notiMgr == null) {
            notiMgr = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notification == null) {
            RemoteViews views = new RemoteViews(App.instance.getPackageName(), R.layout.notification_update_layout);
            notification = new NotificationCompat.Builder(App.instance)
                    .setContent(views)
                    .setSmallIcon(R.drawable.down_arrows_white)
                    .setAutoCancel(true)
                    .build();
        }
        // Posting before the download starts makes the entry appear before the first progress
        // update.
        notiMgr.notify(NOTIFICATION_UPDATE, notification);

        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }

        download();
    }

}
