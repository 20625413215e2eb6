/*
 * Renders the periods of a repayment plan in a RecyclerView, one row per RepayPlanBean: the period
 * number with its due date, the amount split into principal and interest, and a status line.
 * setmList swaps in a new list and redraws all rows. onBindViewHolder picks the status text and
 * colour from the bean's status string.
 */
package com.example.cjn.atwlsh.Adapter.HuanKuan;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_My_JieKuan_Plan_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a loan's repayment plan on the loan detail screen: period, due date, principal and
 * interest, and whether it is paid (and when), overdue or still to pay.
 */
public class AT_HuanKuan_Plan_Adapter extends RecyclerView.Adapter<AT_HuanKuan_Plan_Adapter.ViewHolder> {
    private Context context;
    /**
     * Empty until setmList is called, so the list shows no rows instead of having nothing to
     * count.
     */
    private List<AT_My_JieKuan_Plan_Entry.DataBean.RepayPlanBean> mList = new ArrayList<>();

    public AT_HuanKuan_Plan_Adapter(Context context) {
        this.context = context;
    }

    public void setmList(List<AT_My_JieKuan_Plan_Entry.DataBean.RepayPlanBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_huankuan_plan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AT_My_JieKuan_Plan_Entry.DataBean.RepayPlanBean bean = mList.get(position);
        // For period 3 the row reads 第3期, then two spaces, then the due date string exactly as the
        // bean holds it.
        holder.at_plan_item_period.setText("第" + bean.getPeriod() + "期  " + bean.getDueDate());
        // An amount of 1050.00 with principal 1000.00 and interest 50.00 gives 1050.00元（本金1000.00
        // 利息50.00）. The values are joined as the strings they are, and the amount is not
        // recomputed from the parts.
        holder.at_plan_item_amount.setText(bean.getAmount() + "元（本金" + bean.getPrincipal() + " 利息" + bean.getInterest() + "）");
        // Only the exact strings "paid" and "overdue" get their own text and colour. Any other
        // status, including an empty one, shows as 待还 in cFA9000.
        if (bean.getStatus().equals("paid")) {
            // The paid date follows 已还 and a space, and the row is greyed with c999999.
            holder.at_plan_item_status.setText("已还 " + bean.getPaidDate());
            holder.at_plan_item_status.setTextColor(ContextCompat.getColor(context, R.color.c999999));
        } else if (bean.getStatus().equals("overdue")) {
            holder.at_plan_item_status.setText("已逾期");
            holder.at_plan_item_status.setTextColor(ContextCompat.getColor(context, R.color.cD56319));
        } else {
            holder.at_plan_item_status.setText("待还");
            holder.at_plan_item_status.setTextColor(ContextCompat.getColor(context, R.color.cFA9000));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView at_plan_item_period, at_plan_item_amount, at_plan_item_status;

        ViewHolder(View itemView) {
            super(itemView);
            at_plan_item_period = itemView.findViewById(R.id.at_plan_item_period);
            at_plan_item_amount = itemView.findViewById(R.id.at_plan_item_amount);
            at_plan_item_status = itemView.findViewById(R.id.at_plan_item_status);
        }
    }
}
