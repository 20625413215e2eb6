/*
 * Binds introduction entries, each with a name, count and price, into rows without tap handling.
 * setmList replaces the list and redraws every row.
 */
package com.example.cjn.atwlsh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_Shop_JieShao;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An item's introduction on AT_Shop_XiangQing_Activity: what is included, how many, and its value.
 */
public class AT_Shop_XQ_JieShao_Adapter extends RecyclerView.Adapter<AT_Shop_XQ_JieShao_Adapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, and it must not be set to null, since getItemCount calls size on it.
     */
    private List<AT_Shop_JieShao> mList = new ArrayList<>();

    public AT_Shop_XQ_JieShao_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself, so any later edits to it need a notify.
     */
    public void setmList(List<AT_Shop_JieShao> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_shop_xq_jieshao_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AT_Shop_JieShao bean = mList.get(position);
        holder.name.setText(bean.getName());
        holder.num.setText(bean.getNum());
        // Only the price gets a prefix, the currency sign, so 30 shows as "￥30". The name and
        // count go to setText unchanged.
        holder.price.setText("￥" + bean.getPrice());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, num, price;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.at_jieshao_item_name);
            num = view.findViewById(R.id.at_jieshao_item_num);
            price = view.findViewById(R.id.at_jieshao_item_price);
        }
    }
}
