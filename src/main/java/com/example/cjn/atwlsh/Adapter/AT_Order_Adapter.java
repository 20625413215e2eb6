/*
 * Binds order entries into rows showing an image, item name, shop, amount, time and status text,
 * and reports taps to a single listener. The status code is turned into text by statusText, which
 * is public and static, so it can be called without an adapter instance. The click handler reports
 * the position captured when the row was bound, rather than asking the holder at tap time.
 */
package com.example.cjn.atwlsh.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.cjn.atwlsh.Entry.AT_Order_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders list (AT_Order_Fragment): item image, name, shop, amount, time and status; a tap
 * reports its position.
 */
public class AT_Order_Adapter extends RecyclerView.Adapter<AT_Order_Adapter.ViewHolder> {
    Context context;
    /**
     * Starts empty, and it must not be set to null, because getItemCount calls size on it.
     */
    List<AT_Order_Entry.DataBean.OrderInfoVOListBeanX.OrderInfoVOListBean> mList = new ArrayList<>();
    onItemClick onItemClick;

    public AT_Order_Adapter(Context context) {
        this.context = context;
    }

    public void setmList(List<AT_Order_Entry.DataBean.OrderInfoVOListBeanX.OrderInfoVOListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClick(int position);
    }

    /**
     * Text of a shopStatus: 1 unpaid, 2 paid, 3 used, 4 expired.
     */
    public static String statusText(String shopStatus) {
        // Concatenating with "" turns a null status into the string "null", which falls through to
        // default instead of making the switch throw. For example, "2" gives the second label,
        // while "5" or null give "".
        switch ("" + shopStatus) {
            case "1":
                return "待付款";
            case "2":
                return "待使用";
            case "3":
                return "已使用";
            case "4":
                return "已过期";
            default:
                // Any unknown code gives an empty string, so the status view is left blank rather
                // than showing the raw code.
                return "";
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AT_Order_Entry.DataBean.OrderInfoVOListBeanX.OrderInfoVOListBean bean = mList.get(position);
        holder.at_order_item_name.setText("" + bean.getItemName());
        holder.at_order_item_shop.setText("" + bean.getShopName());
        // The currency sign is prefixed, so an amount of 12.5 shows as "￥12.5".
        holder.at_order_item_money.setText("￥" + bean.getAmount());
        holder.at_order_item_time.setText("" + bean.getCreateTime());
        // Rewritten on every bind, so a recycled row never keeps another order's status.
        holder.at_order_item_status.setText(statusText(bean.getShopStatus()));
        // If the image fails to load, the launcher icon is shown.
        Glide.with(context).load(bean.getImage()).error(R.mipmap.ic_launcher).into(holder.at_order_item_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // Uses the position captured at bind time. It matches the row as long as every
                    // list change goes through setmList, whose notifyDataSetChanged rebinds all
                    // rows.
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView at_order_item_img;
        TextView at_order_item_name, at_order_item_shop, at_order_item_money, at_order_item_time, at_order_item_status;

        ViewHolder(View itemView) {
            super(itemView);
            at_order_item_img = itemView.findViewById(R.id.at_order_item_img);
            at_order_item_name = itemView.findViewById(R.id.at_order_item_name);
            at_order_item_shop = itemView.findViewById(R.id.at_order_item_shop);
            at_order_item_money = itemView.findViewById(R.id.at_order_item_money);
            at_order_item_time = itemView.findViewById(R.id.at_order_item_time);
            at_order_item_status = itemView.findViewById(R.id.at_order_item_status);
        }
    }
}
