/*
 * initView builds the list and its adapter before it sends the single request, so every callback
 * can use them. Each of the three outcomes closes the loading dialog. A reply with messages hides
 * the placeholder, while a failure, an error reply or an empty list shows it.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_My_News_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_News_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 消息中心: the user's messages from appconfig/msgCenter; an empty list shows at_news_nolist.
 */
public class AT_My_News_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_news_recy)
    RecyclerView at_news_recy;
    @BindView(R.id.at_news_nolist)
    LinearLayout at_news_nolist;
    /**
     * Created in initView before the request, and the response callback relies on it.
     */
    AT_My_News_Adapter adapter;
    /**
     * Replaced by the parsed reply.
     */
    AT_News_Entry entry = new AT_News_Entry();

    /**
     * Sends an empty Bundle; the screen takes no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_My_News_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_news;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("消息中心");
        at_news_recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AT_My_News_Adapter(this);
        at_news_recy.setAdapter(adapter);
        // The request runs last, after the list and adapter exist.
        Api_msgCenter();
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    public void Api_msgCenter() {
        ShowLoadDialog();
        // Only key16 is sent, with a fresh value from Utils.getRandomValue each time.
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(API.msgCenter, map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // A network failure shows the empty state without a toast.
                at_news_nolist.setVisibility(View.VISIBLE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                entry = new Gson().fromJson(response, AT_News_Entry.class);
                adapter.setmList(entry.getData().getMsgList());
                // Worked case: 3 messages hide the placeholder, while 0 messages show it over the
                // empty list.
                at_news_nolist.setVisibility(entry.getData().getMsgList().size() > 0 ? View.GONE : View.VISIBLE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
                // An error reply shows the empty state and toasts the server's msg.
                at_news_nolist.setVisibility(View.VISIBLE);
                ErrorBean errorBean = new Gson().fromJson(data, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
