/*
 * Shows a list of city names and keeps one selected name, which the caller passes in with the list
 * and which a tap replaces. Each bind compares a row's name with that selection to pick its text
 * color. A tap stores the new selection, rebinds every row so the colors match it, and then calls
 * the registered listener with the row's current position. The selection is held only here, so the
 * caller learns of a change through that callback.
 */
package com.example.cjn.atwlsh.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The city list of the Shop tab's city dialog (btmdialog): one row per city, the selected city in
 * orange; a tap reports the position.
 */
public class AT_Bottom_Dialog_Adapter extends RecyclerView.Adapter<AT_Bottom_Dialog_Adapter.ViewHolder> {
    private Context context;
    private List<String> mList = new ArrayList<>();
    /**
     * Compared with equals, so every row whose name matches is colored, and a selection that is
     * not in the list colors no row.
     */
    private String selected = "";
    private onItemClick onItemClick;

    public AT_Bottom_Dialog_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list object itself rather than a copy, then rebinds every row so the
     * colors follow the new selection.
     */
    public void setmList(List<String> mList, String selected) {
        this.mList = mList;
        this.selected = selected;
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_bottom_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String city = mList.get(position);
        holder.text.setText(city);
        holder.text.setTextColor(ContextCompat.getColor(context, city.equals(selected) ? R.color.cFA9000 : R.color.c333333));
        // Each bind sets a new listener that replaces the holder's old one. It reads onItemClick
        // only at tap time, so a listener registered after binding still receives taps. With no
        // listener set, a tap changes nothing, not even the selection.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    int pos = holder.getAdapterPosition();
                    // The tapped city becomes the selected one.
                    selected = mList.get(pos);
                    // Rebinding all rows is what clears the color from the previously selected row
                    // before the callback runs.
                    notifyDataSetChanged();
                    onItemClick.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.at_btm_item_text);
        }
    }
}
