/*
 * Binds OrderDataInfo entries into order cards showing the counterpart's name and logo, the date,
 * the order number, the status, the total amount and a goods summary. Rows with orderData open
 * MultiWebActivity with the order's getWindowParams() on tap; rows without it are blanked.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.model.OrderDataInfo;
import com.rs.yunstone.util.DateUtil;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.NumberUtil;
import com.rs.yunstone.util.SystemUtil;
import com.rs.yunstone.viewholders.OrderViewHolder;

import java.util.List;

public class OrderAdapter extends RSRAdapter<OrderDataInfo, OrderViewHolder> {

    public OrderAdapter(Context context, List<OrderDataInfo> mList) {
        super(context, mList);
    }


    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        final OrderDataInfo orderDataInfo = getItem(position);

        // Orders without orderData clear the recycled row and return here, before any field is
        // bound and before the click listener is set.
        if (orderDataInfo.orderData == null) {
            holder.itemView.setOnClickListener(null);
            holder.tvBusinessNick.setText("");
            holder.tvTime.setText("");
            holder.tvOrderId.setText("");
            holder.tvOrderStatus.setText("");
            holder.tvOrderCover.setImageResource(R.drawable.default_image_holder);
            holder.tvPrice.setText("");
            holder.tvOrderInfo.setText("");
            return;
        }
        // The click listener is set only on orders that have orderData and replaces any listener
        // left on the recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MultiWebActivity.class)
                        .putExtra("window_params", orderDataInfo.getWindowParams()));
            }
        });
        holder.tvBusinessNick.setText(orderDataInfo.orderData.targetName);

        // The date comes from the entry's own createTime, not from orderData.
        holder.tvTime.setText(DateUtil.getDate(orderDataInfo.createTime));

        // The order number is filled into the order_number_content format string, which decides
        // the wording around it.
        holder.tvOrderId.setText(context.getString(R.string.order_number_content, orderDataInfo.orderData.orderNo));
        holder.tvOrderStatus.setText(orderDataInfo.orderData.orderStatus);

        // The logo loads with default_image_holder as placeholder, the same image the blank branch
        // sets.
        ImageLoaderUtil.load(context, orderDataInfo.orderData.targetLogo, R.drawable.default_image_holder, holder.tvOrderCover);

        // The text is the amount label, a full-width colon, the money unit from SystemUtil, then
        // totalAmount passed through NumberUtil.stringValue with 2 and true.
        holder.tvPrice.setText(context.getString(R.string.amount) + "："
                + SystemUtil.getMoneyUnit(context)
                + NumberUtil.stringValue(orderDataInfo.orderData.totalAmount, 2, true));
        // goodsCount and the formatted totalArea are passed, in that order, as format arguments of
        // total_num_and_total_area.
        holder.tvOrderInfo.setText(context.getString(R.string.total_num_and_total_area,
                orderDataInfo.orderData.goodsCount,
                NumberUtil.stringValue(orderDataInfo.orderData.totalArea, 2, true)));

    }
}
