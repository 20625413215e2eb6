/*
 * Binds a shop's items into rows showing a picture, name, two prices and a status mark, and
 * reports taps to a single listener. Each bind picks the mark from two fields in a fixed order,
 * off sale before sold out, and hides it when neither applies, so a recycled row never keeps an
 * old mark. Taps reach the listener for marked rows too.
 */
package com.example.cjn.atwlsh.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.cjn.atwlsh.Entry.AT_Shop_Item_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop's items on AT_Shop_Item_Activity: picture, name, price to pay, original price (crossed
 * out) and a mark when off sale or sold out; a tap reports the position.
 */
public class AT_Shop_Item_Adapter extends RecyclerView.Adapter<AT_Shop_Item_Adapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, and it must not be set to null, because getItemCount calls size on it.
     */
    private List<AT_Shop_Item_Entry.DataBean.ShopInfoBean.ItemsListBean> mList = new ArrayList<>();
    private onItemClick onItemClick;

    public AT_Shop_Item_Adapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object and redraws all rows.
     */
    public void setmList(List<AT_Shop_Item_Entry.DataBean.ShopInfoBean.ItemsListBean> mList) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_shop_item_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AT_Shop_Item_Entry.DataBean.ShopInfoBean.ItemsListBean bean = mList.get(position);
        Glide.with(context).load(bean.getImage()).error(R.mipmap.ic_launcher).into(holder.img);
        holder.name.setText(bean.getItemName());
        // The discounted price gets a currency sign, so 9.9 shows as "￥9.9".
        holder.money.setText("￥" + bean.getPriceDiscount());
        // Sets the paint flags to strike-through alone on every bind. Every row of this list is
        // struck through, so recycled views need no reset.
        holder.allmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.allmoney.setText("￥" + bean.getPriceNormal());
        // Off sale wins over sold out. onSale 0 with stock 0 shows "已下架"; onSale 1 with stock 0
        // shows "已售罄"; onSale 1 with stock 3 hides the mark. Any onSale value other than 1 counts
        // as off sale.
        if (bean.getOnSale() != 1) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText("已下架");
        } else if (bean.getStock() == 0) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText("已售罄");
        } else {
            // Hiding the mark here is needed because the holder may still carry one from an
            // earlier item.
            holder.state.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    // Uses the holder's position at tap time, which stays right even if rows have
                    // shifted.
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
        TextView name, money, allmoney, state;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.at_shop_item_item_img);
            name = view.findViewById(R.id.at_shop_item_item_name);
            money = view.findViewById(R.id.at_shop_item_item_money);
            allmoney = view.findViewById(R.id.at_shop_item_item_allmoney);
            state = view.findViewById(R.id.at_shop_item_item_state);
        }
    }
}
