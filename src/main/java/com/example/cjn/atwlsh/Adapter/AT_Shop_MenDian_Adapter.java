/*
 * Binds store entries into rows of name, address and phone, without tap handling. setmList swaps
 * in a new list and redraws every row. Each bind overwrites all three text views, so recycled rows
 * show only the current store.
 */
package com.example.cjn.atwlsh.Adapter;

import android.content.Context;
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
 * A shop's stores on AT_Shop_Item_Activity, side by side: name, address and phone of each.
 */
public class AT_Shop_MenDian_Adapter extends RecyclerView.Adapter<AT_Shop_MenDian_Adapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, and it must not be set to null, because getItemCount reads its size.
     */
    private List<AT_Shop_Item_Entry.DataBean.ShopInfoBean.StoreListBean> mList = new ArrayList<>();

    public AT_Shop_MenDian_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list object passed in, so changes made to it later need a notify.
     */
    public void setmList(List<AT_Shop_Item_Entry.DataBean.ShopInfoBean.StoreListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_shop_mendian_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AT_Shop_Item_Entry.DataBean.ShopInfoBean.StoreListBean bean = mList.get(position);
        // Values go to setText exactly as returned. Unlike the order screen's store list, there is
        // no "" prefix, so a null is not turned into the text "null".
        holder.name.setText(bean.getName());
        holder.address.setText(bean.getAddress());
        holder.phone.setText(bean.getPhone());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, address, phone;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.at_shop_mendian_name);
            address = view.findViewById(R.id.at_shop_mendian_address);
            phone = view.findViewById(R.id.at_shop_mendian_phone);
        }
    }
}
