/*
 * Shows the home screen: on setup it styles the status bar, sets the title and posts a refresh
 * request whose JSON reply, parsed with Gson into AT_Home_Entry, fills the usable and total credit
 * amount fields. A loading dialog is shown before the request and dismissed in each of the three
 * callback paths. One button returns to MainActivity and closes this screen, the other opens
 * AT_My_JieKuan_Activity on top of it.
 */
package com.example.cjn.atwlsh.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Home_Entry;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

public class AT_Home_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_home_money)
    TextView at_home_money;
    @BindView(R.id.at_home_moneyall)
    TextView at_home_moneyall;
    /**
     * Starts as an empty entry and is replaced by the parsed reply in onResponse.
     */
    AT_Home_Entry at_home_entry= new AT_Home_Entry();
    /**
     * Launches this screen from any context; the attached bundle is empty, so no extras are
     * passed.
     */
    public static void newInstance(Context context){
        Bundle bundle=new Bundle();
        Intent intent=new Intent(context,AT_Home_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.app_name);
        // The request starts on every initView call, so each new instance of the screen fetches
        // fresh amounts.
        Api_bindConfirm();
    }
    @Override
    public int getLayoutId() {
        return R.layout.at_home;
    }

    @OnClick({R.id.at_main_jiekuan,R.id.at_main_huankuan,})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.at_main_jiekuan:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task, removing
                // screens above it and handing it this intent instead of creating a second copy;
                // finish then drops this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                this.finish();

                break;
            case R.id.at_main_huankuan:
                AT_My_JieKuan_Activity.newInstance(this);
                break;

            default:
                break;
        }
    }
    public void Api_bindConfirm() {
        ShowLoadDialog();
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.cashloan.example/cashLoanApi/customer/refresh", mMap, new CallBackUtil.CallBackString
                () {
            @Override
            public void onFailure(Call call, Exception e) {
                // Failure and Errordata only hide the dialog, so the amount fields keep whatever
                // text they had.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson=new Gson();
                at_home_entry=gson.fromJson(response, AT_Home_Entry.class);
                // Concatenating with an empty string turns each amount into text, so setText takes
                // a string rather than a numeric resource id.
                at_home_money.setText(at_home_entry.getData().getCreditInfo().getUsableAmount() +"");
                at_home_moneyall.setText(at_home_entry.getData().getCreditInfo().getCreditAmount() +"");

            }

            @Override
            public void Errordata(String msg) {
                DismissLoadDialog();
            }
        });
    }
}
