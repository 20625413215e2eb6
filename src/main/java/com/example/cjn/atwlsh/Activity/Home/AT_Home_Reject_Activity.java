/*
 * Shows a list of loan-market offers fetched from the server on a reject screen, and opens the
 * chosen offer's path once its click has been reported. initView first builds the bottom dialog,
 * then sets up the RecyclerView and adapter, and only then fires Api_loanMarket. Api_loanMarket
 * replaces the shared entry field and gives its loan-market list to the adapter. A tap on a row
 * reads the same list by position and posts the click through Api_clickLoanMarket. Only a
 * successful click response hands the offer's dcPath to downloadByBrowser. The title's right image
 * shows the dialog that TDialog prepared.
 */
package com.example.cjn.atwlsh.Activity.Home;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_Home_Reject_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Loan_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

//拒绝页面
public class AT_Home_Reject_Activity extends BaseActivity {
    @BindView(R.id.at_home_reject_recy)
    RecyclerView at_home_reject_recy;
    AT_Home_Reject_Adapter adapter;
    /**
     * Starts as an empty entry so the field is never null before the first response, and each
     * successful load replaces it.
     */
    public AT_Loan_Entry entry = new AT_Loan_Entry();
    /**
     * Reused for every error body; each error response overwrites it before its message is
     * toasted.
     */
    ErrorBean errorBean=new ErrorBean();
    @Override
    public int getLayoutId() {
        return R.layout.at_home_reject;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color. cFFC273)
                .statusBarDarkFont(false)
                .init();
        // The dialog must exist before any click on the right title image, because onclick only
        // calls show() on it.
        TDialog();
        LinearLayoutManager manager = new LinearLayoutManager(AT_Home_Reject_Activity.this);
        at_home_reject_recy.setLayoutManager(manager);
        adapter = new AT_Home_Reject_Adapter(AT_Home_Reject_Activity.this);
        at_home_reject_recy.setAdapter(adapter);
        // Turns off the list's own nested scrolling so scrolling is left to the surrounding
        // layout.
        at_home_reject_recy.setNestedScrollingEnabled(false);
        adapter.setonItemClick(new AT_Home_Reject_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list passed to the adapter in Api_loanMarket, so
                // taps stay in step with the rows shown. The "" prefix turns a null value into the
                // text "null" rather than passing null on.
                Api_clickLoanMarket(
                                "" + entry.getData().getLoanMarket().get(position).getLoanMarketId(),
                                "" + entry.getData().getLoanMarket().get(position).getDcPath(),
                                "" + entry.getData().getLoanMarket().get(position).getDcName(),
                                "" + entry.getData().getLoanMarket().get(position).getMaxAmt()
                );
            }
        });
        Api_loanMarket();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_title_right_img})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_title_right_img:
                // This refers to the BottomDialog field built in TDialog, which shares its name
                // with the class.
                BottomDialog.show();
                break;
        }
    }

    public void Api_loanMarket() {
        // Every path of the callback (failure, response and error data) dismisses this loading
        // dialog.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.loanapp.example/loanApi/cashloan/loanMarket", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("借款数据" + response);
                Gson gson = new Gson();
                // Replaces the whole entry, so later row taps read the newly loaded list.
                entry = gson.fromJson(response, AT_Loan_Entry.class);
                adapter.setmList(entry.getData().getLoanMarket());
            }

            @Override
            public void Errordata(String errorMessage) {
                DismissLoadDialog();
                LogE.LogE("请求失败: " + errorMessage);
                Gson gson = new Gson();
                // The error text is parsed as JSON. The toast shows its msg, or "null" when the
                // body has none.
                errorBean = gson.fromJson(errorMessage,ErrorBean.class);
                AT_Toast.AT_Toast(""+errorBean.getMsg());
            }
        });
    }

    public void Api_clickLoanMarket(String loanMarketId,String dcPath,String dcName,String maxAmt) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanMarketId", "" + loanMarketId);
        // Sends the value held in Constant.IP together with the chosen offer's id.
        map.put("ip", "" + Constant.IP);
        OkhttpUtil.okHttpPost("https://www.loanapp.example/loanApi/cashloan/clickLoanMarket", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The browser is opened only after the server accepts the click. A failure or
                // error response just closes the loading dialog, and an error also shows a toast.
                downloadByBrowser(""+dcPath);
            }

            @Override
            public void Errordata(String errorMessage) {
                DismissLoadDialog();
                LogE.LogE("请求失败: " + errorMessage);
                Gson gson = new Gson();
                errorBean = gson.fromJson(errorMessage,ErrorBean.class);
                AT_Toast.AT_Toast(""+errorBean.getMsg());
            }
        });
    }

    BottomDialog BottomDialog;

    /**
     * Inflates the dialog layout, makes its back view close the dialog, and stops a touch outside
     * the dialog from dismissing it.
     */
    public void TDialog() {
        View view = View.inflate(AT_Home_Reject_Activity.this, R.layout.at_home_reject_dialg, null);
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomDialog.dismiss();
            }
        });
        //实例化对话框  设置视图 设置点击屏幕外部时对话框是否消失
        BottomDialog = new BottomDialog(AT_Home_Reject_Activity.this);
        BottomDialog.setContentView(view);
        BottomDialog.setCanceledOnTouchOutside(false);
    }
}
