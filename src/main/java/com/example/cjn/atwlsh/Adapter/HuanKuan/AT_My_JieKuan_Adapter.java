/*
 * Lists the user's loans in a RecyclerView, one CashListBean per row, and reports taps by
 * position. The caller sets the data through setmList and a listener through setonItemClick. Each
 * bind fills in the amount, the loan date with its term and the periods paid, and the status. It
 * also fills a repay line whose wording depends on whether the loan is settled.
 */
package com.example.cjn.atwlsh.Adapter.HuanKuan;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_MY_JieKuan_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of my loans (both tabs): amount, status, date and term, and the next period due or, for a
 * settled loan, the day it was settled. A tap reports the row's position.
 */
public class AT_My_JieKuan_Adapter extends RecyclerView.Adapter<AT_My_JieKuan_Adapter.ViewHolder> {
    private Context context;
    private List<AT_MY_JieKuan_Entry.DataBean.CashListBean> mList = new ArrayList<>();
    /**
     * Optional tap listener. Taps do nothing while it is null.
     */
    private onItemClick onItemClick;

    public AT_My_JieKuan_Adapter(Context context) {
        this.context = context;
    }

    public void setmList(List<AT_MY_JieKuan_Entry.DataBean.CashListBean> mList) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_my_jiekuan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AT_MY_JieKuan_Entry.DataBean.CashListBean bean = mList.get(position);
        holder.at_jk_item_amount.setText("借款金额 " + bean.getLoanAmount() + "元");
        // A loan of 12 periods with 4 paid reads 共12期，已还4期 after the loan date and two spaces.
        holder.at_jk_item_date.setText("借款日期 " + bean.getLoanDate() + "  共" + bean.getLoanDeadline() + "期，已还" + bean.getPaidPeriods() + "期");
        // The same two fields, repayDate and repayAmount, are worded by status. For a settled loan
        // they show as the settle date and the amount paid. For any other status they show as the
        // next due date and the amount due.
        if (bean.getStatus().equals("settled")) {
            holder.at_jk_item_status.setText("已结清");
            holder.at_jk_item_status.setTextColor(ContextCompat.getColor(context, R.color.c999999));
            holder.at_jk_item_repay.setText("结清日期 " + bean.getRepayDate() + "  已还" + bean.getRepayAmount() + "元");
        } else {
            // Any status other than "settled" or "overdue" shows as 还款中 in cFA9000. "overdue" gets
            // 已逾期 in cD56319, and the same test is made separately for the text and for the
            // colour.
            holder.at_jk_item_status.setText(bean.getStatus().equals("overdue") ? "已逾期" : "还款中");
            holder.at_jk_item_status.setTextColor(ContextCompat.getColor(context, bean.getStatus().equals("overdue") ? R.color.cD56319 : R.color.cFA9000));
            holder.at_jk_item_repay.setText("下期还款日 " + bean.getRepayDate() + "  应还" + bean.getRepayAmount() + "元");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so a listener set after the rows were bound
                // still receives their taps.
                if (onItemClick != null) {
                    // Passes the index into the list given to setmList, which the caller can use
                    // to fetch the tapped bean.
                    onItemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView at_jk_item_amount, at_jk_item_status, at_jk_item_date, at_jk_item_repay;

        ViewHolder(View itemView) {
            super(itemView);
            at_jk_item_amount = itemView.findViewById(R.id.at_jk_item_amount);
            at_jk_item_status = itemView.findViewById(R.id.at_jk_item_status);
            at_jk_item_date = itemView.findViewById(R.id.at_jk_item_date);
            at_jk_item_repay = itemView.findViewById(R.id.at_jk_item_repay);
        }
    }
}
