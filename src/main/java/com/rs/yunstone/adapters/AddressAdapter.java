/*
 * Lists the user's delivery addresses, each with delete, edit and set-default actions. Delete and
 * set-default call UserService through RxJava, doing the work on the io scheduler and delivering
 * results on the main thread. Each CallBack is handed to the host activity with addRequest before
 * it subscribes. On success the adapter changes its own list in place and notifies only the
 * affected rows, so nothing is reloaded. Because context is cast to ViewBindingActivity, and to
 * AddressManagerActivity after a delete, the adapter must be built with such an activity.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.app.ViewBindingActivity;
import com.rs.yunstone.controller.AddressInfoActivity;
import com.rs.yunstone.controller.AddressManagerActivity;
import com.rs.yunstone.http.CallBack;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.Transformer;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.AddressInfo;
import com.rs.yunstone.viewholders.AddressVH;
import com.rs.yunstone.window.RSAlertDialog;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressAdapter extends RSRAdapter<AddressInfo, AddressVH> {
    public AddressAdapter(Context context, List<AddressInfo> items) {
        super(context, items);
    }

    @Override
    public AddressVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new AddressVH(view);
    }

    @Override
    public void onBindViewHolder(AddressVH holder, int position) {
        final AddressInfo addressInfo = getItem(position);
        // Province, city, optional area and detail are joined with no separators; an empty area
        // name is left out.
        holder.tvAddress.setText("收货地址：" + addressInfo.provinceName + addressInfo.cityName + (TextUtils
                .isEmpty(addressInfo.areaName) ? "" : addressInfo
                .areaName) + addressInfo
                .addressDetail);
        holder.tvReceiver.setText("收货人：" + addressInfo.contactName);
        holder.tvPhoneNumber.setText("手机号：" + addressInfo.mobilePhone);
        // The label is selected only when status is exactly "default"; the status values used in
        // this adapter are "default" and "normal".
        holder.tvDefault.setSelected("default".equals(addressInfo.status));

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only from the positive button; cancelling leaves the list and
                // server untouched.
                new RSAlertDialog.Builder(context)
                        .title("删除地址")
                        .content("确定删除该地址吗？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .onPositive(new RSAlertDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(RSAlertDialog dialog) {
                                delete(addressInfo);
                            }
                        })
                        .show();
            }
        });

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AddressInfoActivity.class)
                        .putExtra("data", addressInfo));
            }
        });

        holder.tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultOrNot(addressInfo);
            }
        });
    }

    /**
     * Sends the address id. On success it demotes the first entry marked "default" to "normal",
     * promotes the tapped entry, and bumps rec on both. Example: list [A default, B normal], tap
     * B: old = 1, the loop finds A so now = 0; A becomes normal, B default, and rows 1 and 0 are
     * redrawn.
     */
    private void setDefaultOrNot(final AddressInfo addressInfo) {
        CallBack<String> call = new CallBack<String>() {
            @Override
            public void _onError(String msg) {
                ((ViewBindingActivity) context).toast(msg);
            }

            @Override
            public void onNext(String o) {
                ((ViewBindingActivity) context).toast("设置成功");
                List<AddressInfo> dataList = getDataList();
                // The old index is read before any status changes.
                int old = dataList.indexOf(addressInfo);
                int now = -1;
                for (int i = 0; i < dataList.size(); i++) {
                    if ("default".equals(dataList.get(i).status)) {
                        dataList.get(i).status = "normal";
                        // rec goes up on every local status change, and its current value is sent
                        // with delete requests.
                        dataList.get(i).rec++;
                        now = i;
                        break;
                    }
                }
                // If the tapped address is already the default, the loop finds it first, so its
                // rec rises twice and the same row is notified twice.
                addressInfo.rec++;
                addressInfo.status = "default";

                notifyItemChanged(old);
                notifyItemChanged(now);
            }
        };
        ((ViewBindingActivity) context).addRequest(call);
        HttpUtil.getUtil().getService(UserService.class)
                .setDefault(new SimpleRequest("id", addressInfo.id).build())
                .flatMap(new Transformer<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(call);
    }

    /**
     * Sends the id with the current rec. On success the entry is removed, and the position
     * returned by remove drives the removal animation.
     */
    private void delete(final AddressInfo addressInfo) {
        CallBack<String> call = new CallBack<String>() {
            @Override
            public void _onError(String msg) {
                ((ViewBindingActivity) context).toast(msg);
            }

            @Override
            public void onNext(String o) {
                ((ViewBindingActivity) context).toast("删除成功");
                notifyItemRemoved(remove(addressInfo));
                // When the last address is gone, the host activity switches to its empty layout.
                if (getItemCount() == 0)
                    ((AddressManagerActivity) context).showEmptyLayout();
            }
        };
        ((ViewBindingActivity) context).addRequest(call);
        HttpUtil.getUtil().getService(UserService.class)
                .delAddress(new SimpleRequest("id", addressInfo.id)
                        .addPair("rec", addressInfo.rec)
                        .build())
                .flatMap(new Transformer<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(call);
    }
}
