package com.example.cjn.atwlsh.Fragment.HuanKuan;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Entry.AT_HuanKuan_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Repay screen, first tab ("逾期还款" / "本期还款"): pays the way the loan detail chose, the overdue periods or the current period; the activity shows its principal large beside all the principal still owed.
 * It asks repay/payTrial for its own way (shown here and handed up as the entry the activity pays
 * with) and for the other way (whose principal the activity shows beside it), and hands the result
 * up whenever it is the tab in view, so the activity pays what the visible tab shows.
 */
public class AT_HuanKuan_One_Fragment extends BaseFragment {
    @BindView(R.id.at_hk_period)
    TextView at_hk_period;
    @BindView(R.id.at_hk_principal)
    TextView at_hk_principal;
    @BindView(R.id.at_hk_interest)
    TextView at_hk_interest;
    @BindView(R.id.at_hk_total)
    TextView at_hk_total;
    String loanNo = "";
    /** The way the loan detail chose: "overdue" or "period". */
    String repayWay = "";
    /** The way this tab pays. */
    String selectedRepayWay = "";
    AT_HuanKuan_Entry entry = new AT_HuanKuan_Entry();
    AT_HuanKuan_Entry otherEntry = new AT_HuanKuan_Entry();
    boolean loaded = false;
    F_TO_A f_to_a;
    ErrorBean errorBean = new ErrorBean();

    public interface F_TO_A {
        void onf_to_a(String currentAmount, String totalAmount, AT_HuanKuan_Entry entry, String selectedRepayWay);
    }

    public void setF_TO_A(F_TO_A f_to_a) {
        this.f_to_a = f_to_a;
    }

    public static AT_HuanKuan_One_Fragment newInstance(String loanNo, String repayWay) {
        AT_HuanKuan_One_Fragment fragment = new AT_HuanKuan_One_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("loanNo", loanNo);
        bundle.putString("repayWay", repayWay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_huankuan_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loanNo = getArguments().getString("loanNo");
        repayWay = getArguments().getString("repayWay");
        selectedRepayWay = payWay();
        Api_payTrial(selectedRepayWay);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ToActivity();
        }
    }

    /** Hands the trial up once both replies are in and this tab is the one in view. */
    public void ToActivity() {
        if (loaded && f_to_a != null && getUserVisibleHint()) {
            boolean clear = selectedRepayWay.equals("clear");
            f_to_a.onf_to_a((clear ? otherEntry : entry).getData().getRepayTrial().getPrincipal(), (clear ? entry : otherEntry).getData().getRepayTrial().getPrincipal(), entry, selectedRepayWay);
        }
    }

    public void Api_payTrial(final String way) {
        Map<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanNo", "" + loanNo);
        map.put("repayWay", "" + way);
        OkhttpUtil.okHttpPost("https://www.repayapp.example/smileCashLoanApi/repay/payTrial", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                if (way.equals(selectedRepayWay)) {
                    entry = gson.fromJson(response, AT_HuanKuan_Entry.class);
                    at_hk_period.setText("第" + entry.getData().getRepayTrial().getPeriod() + "期");
                    at_hk_principal.setText(entry.getData().getRepayTrial().getPrincipal() + "元");
                    at_hk_interest.setText(entry.getData().getRepayTrial().getInterest() + "元");
                    at_hk_total.setText(entry.getData().getRepayTrial().getTotalAmount() + "元");
                    Api_payTrial(selectedRepayWay.equals("clear") ? repayWay : "clear");
                } else {
                    otherEntry = gson.fromJson(response, AT_HuanKuan_Entry.class);
                    loaded = true;
                    ToActivity();
                }
            }

            @Override
            public void Errordata(String error) {
                Gson gson = new Gson();
                errorBean = gson.fromJson(error, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /** The way this tab pays; the other of it and "clear" is trialled for the principal shown beside it. */
    String payWay() {
        return repayWay;
    }
}
