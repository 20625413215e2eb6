/*
 * Binds loan platform entries into rows showing a logo, name, hot tag, amount, rate, borrower
 * count and remark, and reports taps to a single listener. The caller supplies the data through
 * setmList, which redraws every row. Each bind rewrites every field of the recycled row, including
 * the hot tag's visibility, so no value carries over from an earlier entry. Taps are forwarded as
 * the holder's current adapter position and do nothing when no listener is set.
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
import com.example.cjn.atwlsh.Entry.AT_Loan_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab's recommended loan platforms (cashloan/loanMarket): logo, name, hot tag, most amount,
 * daily rate, borrowers and remark; a tap reports the row's position.
 */
public class AT_Home_Loan_Adapter extends RecyclerView.Adapter<AT_Home_Loan_Adapter.ViewHolder> {
    private Context context;
    /**
     * Empty until setmList is called. It must never become null, because getItemCount calls size
     * on it.
     */
    private List<AT_Loan_Entry.DataBean.LoanMarketBean> mList = new ArrayList<>();
    private onItemClick onItemClick;

    public AT_Home_Loan_Adapter(Context context) {
        this.context = context;
    }

    public void setmList(List<AT_Loan_Entry.DataBean.LoanMarketBean> mList) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_home_loan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AT_Loan_Entry.DataBean.LoanMarketBean bean = mList.get(position);
        // If the logo URL fails to load, Glide falls back to the launcher icon. Starting a new
        // request on the view also drops one left over from a recycled row.
        Glide.with(context).load(bean.getIcon()).error(R.mipmap.ic_launcher).into(holder.img);
        holder.name.setText(bean.getDcName());
        // Visibility is set in both branches because holders are reused. Only the exact string "1"
        // shows the tag; any other value hides it. isHot must not be null, since equals is called
        // on it.
        holder.hot.setVisibility(bean.getIsHot().equals("1") ? View.VISIBLE : View.GONE);
        holder.maxAmt.setText(bean.getMaxAmt());
        // Wraps the raw rate in a label and a percent sign, so "0.05" becomes "日利率0.05%".
        holder.rate.setText("日利率" + bean.getDayInterestRate() + "%");
        // The count comes first, so 120 gives "120人已借".
        holder.people.setText(bean.getLoanPeople() + "人已借");
        holder.remark.setText(bean.getRemark());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    // Uses the holder's position at tap time, so it stays correct after rows move.
                    // With no listener set, the tap is ignored.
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
        TextView name, hot, maxAmt, rate, people, remark;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.at_home_loan_img);
            name = view.findViewById(R.id.at_home_loan_name);
            hot = view.findViewById(R.id.at_home_loan_hot);
            maxAmt = view.findViewById(R.id.at_home_loan_maxamt);
            rate = view.findViewById(R.id.at_home_loan_rate);
            people = view.findViewById(R.id.at_home_loan_people);
            remark = view.findViewById(R.id.at_home_loan_remark);
        }
    }
}
