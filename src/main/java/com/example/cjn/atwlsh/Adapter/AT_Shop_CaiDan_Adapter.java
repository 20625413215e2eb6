/*
 * Fills a menu grid with category icons and names, and passes taps to a single listener as adapter
 * positions. The caller supplies the menu entries with setmList and reacts to taps through
 * setonItemClick. The adapter keeps no other state, so the row at a position always shows that
 * entry of the current list, and a tap on it reports that same index.
 */
package com.example.cjn.atwlsh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.cjn.atwlsh.Entry.AT_Shop_Top_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop tab's menu grid (index/homeMenu systemMenuList): icon and name of each category; a tap
 * reports the position.
 */
public class AT_Shop_CaiDan_Adapter extends RecyclerView.Adapter<AT_Shop_CaiDan_Adapter.ViewHolder> {
    private Context context;
    /**
     * Empty until setmList is called. It must not become null, since getItemCount calls size on
     * it.
     */
    private List<AT_Shop_Top_Entry.DataBean.HomeMenuBean.SystemMenuListBean> mList = new ArrayList<>();
    private onItemClick onItemClick;

    public AT_Shop_CaiDan_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list itself rather than a copy, and redraws the whole grid.
     */
    public void setmList(List<AT_Shop_Top_Entry.DataBean.HomeMenuBean.SystemMenuListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_shop_caidan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AT_Shop_Top_Entry.DataBean.HomeMenuBean.SystemMenuListBean bean = mList.get(position);
        // Glide replaces any earlier request on this view, so a recycled cell does not show
        // another category's icon. If loading fails, the launcher icon is shown instead.
        Glide.with(context).load(bean.getImage()).error(R.mipmap.ic_launcher).into(holder.img);
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    // Reads the position at tap time, so the index matches the current list. A tap
                    // before a listener is registered is ignored.
                    onItemClick.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.at_caidan_item_img);
            name = view.findViewById(R.id.at_caidan_item_name);
        }
    }
}
