/*
 * Runs as a foreground service that shows a floating log window over other apps and appends to it
 * each Events.LoggerEvent posted on EventBus. onCreate registers with EventBus, creates the
 * notification channel, enters the foreground and then adds the overlay. onDestroy unregisters and
 * removes the overlay. The window is anchored at the top right, grows or shrinks when its ivChange
 * handle is dragged, and is emptied by ivClear.
 */
package com.rs.yunstone.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.rs.yunstone.R;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogWindowService extends Service {
    private static final String TAG = "FxService";
    FrameLayout mFloatLayout;
    /**
     * Shared with the drag handler, which edits width and height in place and pushes them back to
     * the window manager.
     */
    WindowManager.LayoutParams wmParams;
    WindowManager mWindowManager;
    private TextView tvLogger;
    private NestedScrollView scrollLogger;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG,"oncreat");
        // EventBus rejects registering the same subscriber twice, so the check avoids that error.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // From Android O a notification must name an existing channel, and the id created here
        // must equal the one set in getNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建NotificationChannel
            NotificationChannel mChannel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }
        startForeground(1, getNotification());
        createFloatView();
    }
    private String notificationId="LogWindowService";
    private String notificationName="LogWindowService";
    private NotificationManager notificationManager;
    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)

                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle("测试服务")
                .setContentText("我正在运行");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(notificationId);
        }
        return builder.build();
    }
    private void createFloatView()
    {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager)getApplication().getSystemService(getApplication().WINDOW_SERVICE);

        Log.i(TAG, "mWindowManager--->" + mWindowManager);
        //设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Overlays use TYPE_APPLICATION_OVERLAY from Android O and TYPE_SYSTEM_ALERT before
            // that; both need the SYSTEM_ALERT_WINDOW permission, or addView fails.
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        }else {
            wmParams.type=WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        }

        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（実现操作除浮動窗口外的其他可见窗口的操作）
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //调整悬浮窗显示的停靠位置为右侧置顶
        wmParams.gravity = Gravity.RIGHT | Gravity.TOP;
        // 设置x、y初始值，相对于gravity
        wmParams.x = 0;
        wmParams.y = 0;
        //设置悬浮窗口长宽数据
        wmParams.width = ScreenUtil.getScreenWidth(getApplicationContext())-DensityUtils.dp2px(getApplicationContext(),50);
        wmParams.height = ScreenUtil.getScreenHeight(getApplicationContext())-DensityUtils.dp2px(getApplicationContext(),200);
        LayoutInflater inflater = LayoutInflater.from(getApplication());
        //获取浮动窗口视图所在布局
        mFloatLayout = (FrameLayout) inflater.inflate(R.layout.logger_layout,null);
        //添加mFloatLayout
        mWindowManager.addView(mFloatLayout, wmParams);
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // tvLogger is assigned only here, after the view is added, so the event handler skips any
        // event that arrives earlier.
        tvLogger = mFloatLayout.findViewById(R.id.tvLogger);
        scrollLogger = mFloatLayout.findViewById(R.id.scrollLogger);
        ImageView ivMove=mFloatLayout.findViewById(R.id.ivChange);
        ImageView ivClear=mFloatLayout.findViewById(R.id.ivClear);

        // Drag-resizes the window, using raw screen coordinates so the deltas don't depend on the
        // window's changing size. The window is pinned to the right, so moving left widens it and
        // moving down makes it taller. Moving 20px left and 30px down gives dx 20 and dy -30,
        // which adds 20 to the width and 30 to the height.
        ivMove.setOnTouchListener(new View.OnTouchListener() {
            float x,y,dx,dy;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("onTouch",event.getAction()+"   "+event.getX()+"   "+event.getY());

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    x = event.getRawX();
                    y = event.getRawY();
                }else if(event.getAction() == MotionEvent.ACTION_MOVE){
                    dx = x - event.getRawX();
                    dy = y - event.getRawY();
                    x = event.getRawX();
                    y = event.getRawY();
                    // The compound assignment cuts the float deltas to int.
                    wmParams.width += dx;
                    wmParams.height -= dy;
                    // These floors keep the window at least 100dp wide and 200dp high.
                    wmParams.width = Math.max(wmParams.width, DensityUtils.dp2px(getApplicationContext(),100));
                    wmParams.height = Math.max(wmParams.height,DensityUtils.dp2px(getApplicationContext(),200));
                }
                // This runs for every event, so DOWN and UP also reapply the current params.
                mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                // Returning true keeps the gesture's MOVE events coming to this listener.
                return true;
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLogger.setText("");

            }
        });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer holds this service; the overlay is removed only if it
        // was created.
        EventBus.getDefault().unregister(this);

        if(mFloatLayout!=null){
            mWindowManager.removeView(mFloatLayout);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * Appends "(HH:mm):", the event content and a blank line, then scrolls so the bottom of the
     * text meets the bottom of the viewport. For example, text 1200px high in an 800px viewport
     * scrolls to 400, and shorter text scrolls to 0.
     */
    @Subscribe
    public void onEventMainThread(Events.LoggerEvent event) {
        if(tvLogger!=null){
            Date date=new Date();
            SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
            String mm=sdf.format(date);
            tvLogger.append("("+mm+"):"+event.content+"\n\n");
            int textHeight = tvLogger.getHeight();
            int scrollHeight=scrollLogger.getHeight();
            int scrollY=0;
            if(textHeight>scrollHeight)
                scrollY=textHeight-scrollHeight;

            scrollLogger.smoothScrollTo(0,scrollY);
        }

    }
}
