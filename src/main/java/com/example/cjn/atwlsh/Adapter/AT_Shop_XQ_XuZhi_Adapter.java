/*
 * Shows a list of AT_Shop_XuZhi notes in a RecyclerView, one row per note with its title and
 * content. The owner passes the list through setmList, which replaces the held list and redraws
 * every row; onBindViewHolder then reads the bean at each position into the two text views.
 */
package com.example.cjn.atwlsh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_Shop_XuZhi;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An item's notes on AT_Shop_XiangQing_Activity: a title and its text per note.
 */
public class AT_Shop_XQ_XuZhi_Adapter extends RecyclerView.Adapter<AT_Shop_XQ_XuZhi_Adapter.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 and nothing is bound before setmList is
     * called.
     */
    private List<AT_Shop_XuZhi> mList = new ArrayList<>();

    public AT_Shop_XQ_XuZhi_Adapter(Context context) {
        this.context = context;
    }

    public void setmList(List<AT_Shop_XuZhi> mList) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show only
        // after another notifyDataSetChanged.
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_shop_xq_xuzhi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AT_Shop_XuZhi bean = mList.get(position);
        holder.title.setText(bean.getTitle());
        holder.content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, content;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.at_xuzhi_item_title);
            content = view.findViewById(R.id.at_xuzhi_item_content);
        }
    }
}
