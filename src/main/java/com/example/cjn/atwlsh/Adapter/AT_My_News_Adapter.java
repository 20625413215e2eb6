/*
 * Shows messages as rows of title, time and content, with no tap handling. setmList replaces the
 * list and redraws it. Each bind copies the three fields into the row's text views.
 */
package com.example.cjn.atwlsh.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_News_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre list (AT_My_News_Activity): title, time and text of each message.
 */
public class AT_My_News_Adapter extends RecyclerView.Adapter<AT_My_News_Adapter.ViewHolder> {
    Context context;
    /**
     * These fields are package-private. The list starts empty so nothing shows before data
     * arrives, and it must not be set to null, because getItemCount reads its size.
     */
    List<AT_News_Entry.DataBean.MsgListBean> mList = new ArrayList<>();

    public AT_My_News_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list object itself, so any later change to its contents needs a notify before it
     * shows.
     */
    public void setmList(List<AT_News_Entry.DataBean.MsgListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_my_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AT_News_Entry.DataBean.MsgListBean bean = mList.get(position);
        // Prefixing an empty string turns any value into a String for setText, so a null title
        // shows as the text "null" rather than blank.
        holder.at_news_item_title.setText("" + bean.getTitle());
        holder.at_news_item_time.setText("" + bean.getTime());
        holder.at_news_item_content.setText("" + bean.getContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView at_news_item_title, at_news_item_time, at_news_item_content;

        ViewHolder(View itemView) {
            super(itemView);
            at_news_item_title = itemView.findViewById(R.id.at_news_item_title);
            at_news_item_time = itemView.findViewById(R.id.at_news_item_time);
            at_news_item_content = itemView.findViewById(R.id.at_news_item_content);
        }
    }
}
