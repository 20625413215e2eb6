package com.example.cjn.atwlsh.Fragment.HuanKuan;

import android.os.Bundle;

/**
 * Repay screen, second tab ("全部还款"): pays the whole loan off (repayWay clear: all principal still
 * owed plus the interest accrued to today), shown like the first tab.
 */
public class AT_HuanKuan_All_Fragment extends AT_HuanKuan_One_Fragment {

    public static AT_HuanKuan_All_Fragment newInstance(String loanNo, String repayWay) {
        AT_HuanKuan_All_Fragment fragment = new AT_HuanKuan_All_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        bundle.putString("repayWay", repayWay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    String payWay() {
        return "clear";
    }
}
