package com.example.cjn.atwlsh.Fragment.HuanKuan;

import android.os.Bundle;

import com.example.cjn.atwlsh.Entry.AT_MY_JieKuan_Entry;

import java.util.List;

/**
 * My loans, tab "已结清": the user's settled loans from repay/cashList, shown like the "还款中" tab.
 */
public class AT_My_JieKuan_JieQing_Fragment extends AT_My_JieKuan_HuanKuan_Fragment {

    public static AT_My_JieKuan_JieQing_Fragment newInstance() {
        AT_My_JieKuan_JieQing_Fragment fragment = new AT_My_JieKuan_JieQing_Fragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    String emptyText() {
        return "暂无已结清的借款";
    }

    @Override
    List<AT_MY_JieKuan_Entry.DataBean.CashListBean> loans(AT_MY_JieKuan_Entry entry) {
        return entry.getData().getSettleList();
    }
}
