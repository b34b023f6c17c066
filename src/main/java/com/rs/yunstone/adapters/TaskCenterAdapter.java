/*
 * Shows task notifications, each with a title, content, date and a row of action buttons built
 * from its btns list. A date is shown only when it differs from the previous item's formatted
 * date, so items with the same date fall under one header. Tapping a button posts the task's
 * activityExtras to the button's taskUrl, after a confirm dialog when the button asks for one. The
 * task the server returns then replaces the list entry with the same id. The context must be a
 * ViewBindingActivity, since requests, the progress dialog and toasts all go through it.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.MessageService;
import com.rs.yunstone.model.TaskButtonDataInfo;
import com.rs.yunstone.model.TaskDataInfo;
import com.rs.yunstone.util.DateUtil;
import com.rs.yunstone.viewholders.TaskViewHolder;
import com.rs.yunstone.window.RSAlertDialog;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskCenterAdapter extends RSRAdapter<TaskDataInfo, TaskViewHolder> {

    public TaskCenterAdapter(Context context, List<TaskDataInfo> items) {
        super(context, items);
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_notification, viewGroup, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {

        final TaskDataInfo dataInfo = getItem(holder.getLayoutPosition());
        if (dataInfo != null) {
            // An empty title is hidden rather than left as a blank line. Both branches set
            // visibility because holders are recycled.
            if (TextUtils.isEmpty(dataInfo.title)) {
                holder.tvTitle.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setVisibility(View.VISIBLE);
            }

            // The failure tag shows only for the exact status AUTO_OPERATION_PROHIBITED.
            holder.tvFailure.setVisibility("AUTO_OPERATION_PROHIBITED".equals(dataInfo.status) ? View.VISIBLE : View.GONE);
            holder.tvTitle.setText(dataInfo.title);
            holder.tvContent.setText(dataInfo.msgContent);

            boolean isShowTime = true;
            // The first row always shows its date. Each later row hides it when its date formats
            // the same as the row above, so dates X, X, Y show as date, hidden, date.
            if (position > 0) {
                TaskDataInfo last = getItem(position - 1);
                if (isNearTime(dataInfo, last)) {
                    isShowTime = false;
                }
            }
            holder.tvTime.setText(DateUtil.getDate(dataInfo.createTime));
            holder.tvTime.setVisibility(isShowTime ? View.VISIBLE : View.GONE);

            // The container is cleared first because a recycled holder still holds the previous
            // task's buttons; without this they would pile up.
            holder.llTaskBtnContainer.removeAllViews();
            if (dataInfo.btns != null && dataInfo.btns.size() > 0) {
                for (int i = 0; i < dataInfo.btns.size(); i++) {
                    final TaskButtonDataInfo taskButtonDataInfo = dataInfo.btns.get(i);
                    View buttonView = LayoutInflater.from(context).inflate(R.layout.item_task_btn, null);
                    TextView tvTaskBtn = buttonView.findViewById(R.id.tvTaskBtn);
                    tvTaskBtn.setText(taskButtonDataInfo.btnText);
                    buttonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Any nonzero needConfirm means the user must confirm first, and
                            // cancelling the dialog sends nothing.
                            if (taskButtonDataInfo.needConfirm != 0) {
                                new RSAlertDialog.Builder(context)
                                        .title(taskButtonDataInfo.confirmDialogTitle)
                                        .content(taskButtonDataInfo.confirmDialogContent)
                                        .positiveText(R.string.sure)
                                        .onPositive((dialog) -> {
                                            doRequest(taskButtonDataInfo, dataInfo);
                                        })
                                        .negativeText(R.string.cancel)
                                        .show();

                            } else {
                                doRequest(taskButtonDataInfo, dataInfo);
                            }
                        }
                    });
                    holder.llTaskBtnContainer.addView(buttonView);
                }
            }
        }
    }

    /**
     * Compares the strings that DateUtil.getDate produces, so two tasks count as near whenever
     * their formatted dates match, however their raw createTime values differ.
     */
    private boolean isNearTime(TaskDataInfo first, TaskDataInfo last) {
        String time1 = DateUtil.getDate(first.createTime);
        String time2 = DateUtil.getDate(last.createTime);
        return time1.equals(time2);
    }

    private void doRequest(TaskButtonDataInfo taskButtonDataInfo, TaskDataInfo dataInfo) {
        ViewBindingActivity activity = (ViewBindingActivity) context;
        CallBack<TaskDataInfo> observer = new CallBack<TaskDataInfo>() {
            @Override
            public void _onError(String message) {
                // On error the progress dialog is closed and the message shown as a toast; the
                // list is left unchanged.
                activity.dismissProgressDialog();
                activity.toast(message);
            }

            @Override
            public void onNext(TaskDataInfo result) {
                activity.dismissProgressDialog();
                // On success the returned task replaces its old entry in place.
                replace(result);
            }
        };

        // The observer is registered with the activity before the request is subscribed.
        activity.addRequest(observer);
        // The call runs on the io scheduler and results come back on the main thread, so the
        // callbacks can touch views and dialogs. Transformer is applied through flatMap to the raw
        // response before the observer sees it.
        HttpUtil.getUtil()
                .getService(MessageService.class)
                .commitTask(taskButtonDataInfo.taskUrl, new SimpleRequest("taskPars", dataInfo.activityExtras).build())
                .flatMap(new Transformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 替换消息时更新消息列表
     */
    private void replace(TaskDataInfo dataInfo) {
        // Searches by id in list order; only the first match is replaced and redrawn. A result
        // whose id is not in the list changes nothing.
        for (int i = 0; i < getItemCount(); i++) {
            TaskDataInfo data = getItem(i);
            if (data.id == dataInfo.id) {
                List<TaskDataInfo> dataList = getDataList();
                // The result is written into the list returned by getDataList, then only row i is
                // redrawn.
                dataList.set(i, dataInfo);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
