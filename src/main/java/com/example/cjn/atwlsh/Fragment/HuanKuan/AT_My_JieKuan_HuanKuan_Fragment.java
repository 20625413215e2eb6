/*
 * Shows the user's loans that are still being repaid. initView sets up the list and its empty
 * text, then makes one repay/cashList request. A reply replaces the list the adapter shows, and a
 * tap opens the detail of the loan at that position. After every outcome, success, failure or
 * server error, the empty state is shown when the current list is empty and hidden otherwise.
 * Failures keep the previous list. emptyText() and loans() are package-private, so a subclass in
 * this package can change the empty message and which list of the reply is shown.
 */
package com.example.cjn.atwlsh.Fragment.HuanKuan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_XiangQing_Activity;
import com.example.cjn.atwlsh.Adapter.HuanKuan.AT_My_JieKuan_Adapter;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Entry.AT_MY_JieKuan_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * My loans, tab "还款中": the user's loans still being repaid from repay/cashList, with an empty state; a tap opens the loan's detail.
 */
public class AT_My_JieKuan_HuanKuan_Fragment extends BaseFragment {
    @BindView(R.id.at_jk_recy)
    RecyclerView at_jk_recy;
    @BindView(R.id.at_jk_nolist)
    LinearLayout at_jk_nolist;
    @BindView(R.id.at_jk_nolist_tv)
    TextView at_jk_nolist_tv;
    /**
     * The adapter is created in initView, so it is null until the view exists.
     */
    AT_My_JieKuan_Adapter adapter;
    AT_MY_JieKuan_Entry entry = new AT_MY_JieKuan_Entry();
    /**
     * This is the same list object given to the adapter, so a tapped position maps to the same
     * loan in the click handler.
     */
    List<AT_MY_JieKuan_Entry.DataBean.CashListBean> list = new ArrayList<>();
    ErrorBean errorBean = new ErrorBean();

    public static AT_My_JieKuan_HuanKuan_Fragment newInstance() {
        AT_My_JieKuan_HuanKuan_Fragment fragment = new AT_My_JieKuan_HuanKuan_Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_my_jiekuan_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The text comes from emptyText(), so an override takes effect before any request is made.
        at_jk_nolist_tv.setText(emptyText());
        at_jk_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AT_My_JieKuan_Adapter(getActivity());
        at_jk_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_My_JieKuan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The detail screen gets only the loanNo of the tapped row.
                AT_My_JieKuan_XiangQing_Activity.newInstance(getActivity(), list.get(position).getLoanNo());
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        // This is the only request; the list is fetched once per initView.
        Api_cashList();
    }

    public void Api_cashList() {
        Map<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.loanapp.example/loanApi/repay/cashList", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure keeps the old list, so the empty state appears only if nothing
                // was loaded before, as on a failed first load.
                at_jk_nolist.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                entry = gson.fromJson(response, AT_MY_JieKuan_Entry.class);
                // The list is replaced, not appended to: a reply with 3 loans shows 3 rows and
                // hides the empty state, and a reply with 0 loans shows the empty state.
                list = loans(entry);
                adapter.setmList(list);
                at_jk_nolist.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void Errordata(String error) {
                // The empty state is set before the error is parsed and toasted, matching the
                // other two outcomes.
                at_jk_nolist.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                Gson gson = new Gson();
                errorBean = gson.fromJson(error, ErrorBean.class);
                // The "" + turns a null message into the text "null" rather than throwing.
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    String emptyText() {
        return "暂无还款中的借款";
    }

    /** The loans of this tab in the cashList reply. */
    List<AT_MY_JieKuan_Entry.DataBean.CashListBean> loans(AT_MY_JieKuan_Entry entry) {
        // This tab takes repayList from the reply.
        return entry.getData().getRepayList();
    }
}
