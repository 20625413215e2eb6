/*
 * Binds a list of shop entries into rows that show a picture, name, address and sales text, and
 * forwards taps to a single listener as adapter positions. The caller supplies the list with
 * setmList and registers the listener with setonItemClick, in either order, because the click
 * handler looks up the listener only when a row is tapped. AT_Home_YiDi_Adapter reuses this
 * binding unchanged for its own list.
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
import com.example.cjn.atwlsh.Entry.AT_Shop_List_Eentry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shops of the chosen city on the Shop tab (index/localShopInfo), of a category
 * (AT_Shop_FenLei_Activity) and of a search (AT_SouSuo_Activity), two to a row: picture, name,
 * address and number sold; a tap reports the position.
 */
public class AT_Home_FuJin_Adapter extends RecyclerView.Adapter<AT_Home_FuJin_Adapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so no rows show before data arrives. setmList must not pass null, because
     * getItemCount calls size on this list.
     */
    private List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList = new ArrayList<>();
    private onItemClick onItemClick;

    public AT_Home_FuJin_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list object, so after changing its contents the caller must call this again
     * or notify the adapter.
     */
    public void setmList(List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_home_shop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean bean = mList.get(position);
        // Glide loads the image asynchronously and replaces any earlier request on the same view,
        // so a recycled row does not end up with a previous shop's picture. If the load fails, the
        // launcher icon is shown instead.
        Glide.with(context).load(bean.getImage()).error(R.mipmap.ic_launcher).into(holder.img);
        holder.name.setText(bean.getShopName());
        holder.address.setText(bean.getAddress());
        // Built by string concatenation, so a sales value of 25 shows as the label followed by 25,
        // and a null shows as "null".
        holder.sales.setText("已售" + bean.getSales());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    // Asks the holder for its position at tap time rather than using the bound
                    // one, so the number still matches the list if rows have shifted since
                    // binding.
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
        TextView name, address, sales;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.at_shop_list_img);
            name = view.findViewById(R.id.at_shop_list_name);
            address = view.findViewById(R.id.at_shop_list_address);
            sales = view.findViewById(R.id.at_shop_list_sales);
        }
    }
}
