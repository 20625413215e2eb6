/*
 * Lists a shop's stores as rows of name, address and phone, with no tap handling. setmList
 * replaces the list and redraws every row. Each bind copies three fields into the row's text
 * views.
 */
package com.example.cjn.atwlsh.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_Shop_Item_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's stores (AT_Order_MenDian_Activity): name, address and phone of each.
 */
public class AT_Order_MenDian_Adapter extends RecyclerView.Adapter<AT_Order_MenDian_Adapter.ViewHolder> {
    Context context;
    /**
     * Package-private, and it starts empty so no rows show before data arrives. It must not be set
     * to null, because getItemCount reads its size.
     */
    List<AT_Shop_Item_Entry.DataBean.ShopInfoBean.StoreListBean> mList = new ArrayList<>();

    public AT_Order_MenDian_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object, so edits made to it afterwards need another call here or a
     * notify before they appear.
     */
    public void setmList(List<AT_Shop_Item_Entry.DataBean.ShopInfoBean.StoreListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_order_mendian_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AT_Shop_Item_Entry.DataBean.ShopInfoBean.StoreListBean bean = mList.get(position);
        // The "" prefix turns each value into a String whatever its type, so a phone stored as a
        // number still shows, and a null shows as the text "null".
        holder.at_mendian_item_name.setText("" + bean.getName());
        holder.at_mendian_item_address.setText("" + bean.getAddress());
        holder.at_mendian_item_phone.setText("" + bean.getPhone());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView at_mendian_item_name, at_mendian_item_address, at_mendian_item_phone;

        ViewHolder(View itemView) {
            super(itemView);
            at_mendian_item_name = itemView.findViewById(R.id.at_mendian_item_name);
            at_mendian_item_address = itemView.findViewById(R.id.at_mendian_item_address);
            at_mendian_item_phone = itemView.findViewById(R.id.at_mendian_item_phone);
        }
    }
}
