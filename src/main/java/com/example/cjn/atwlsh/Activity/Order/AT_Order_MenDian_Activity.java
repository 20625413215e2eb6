/*
 * Lists the stores where one order can be used. initView reads orderId from the intent and
 * attaches an empty adapter. It then calls Api_getOrderDetails, which posts the order id with a
 * fresh key16 value. On a reply it fills the adapter with the shop's store list and puts the store
 * count in the title. Only the shopInfo part of the reply is read here; the order details screen
 * reads the orderInfo part of the same request.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_Order_MenDian_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Order_XiangQing_Entry;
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
 * 适用门店: the stores of an order's shop (from order/getOrderDetails), extra orderId.
 */
public class AT_Order_MenDian_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_order_jelu_reyc)
    RecyclerView at_order_jelu_reyc;
    AT_Order_MenDian_Adapter adapter;
    /**
     * Starts as an empty string and holds the extra once initView has read it.
     */
    public String orderId = "";

    public static void newInstance(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        Intent intent = new Intent(context, AT_Order_MenDian_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order_mendian;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("适用门店");
        // newInstance always puts the orderId extra into the bundle.
        orderId = getIntent().getExtras().getString("orderId");
        at_order_jelu_reyc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AT_Order_MenDian_Adapter(this);
        // The list starts empty and gets its rows only when the reply calls setmList.
        at_order_jelu_reyc.setAdapter(adapter);
        Api_getOrderDetails();
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    public void Api_getOrderDetails() {
        // Each of the three callbacks below dismisses this dialog, so every outcome closes it.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // Every request sends a new value from Utils.getRandomValue() as key16.
        map.put("key16", Utils.getRandomValue());
        // Joining with "" turns a null orderId into the text "null" instead of throwing.
        map.put("orderId", "" + orderId);
        OkhttpUtil.okHttpPost(API.getOrderDetails, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure only closes the dialog; the user sees no message.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Order_XiangQing_Entry entry = new Gson().fromJson(response, AT_Order_XiangQing_Entry.class);
                // For example, a store size of 3 makes the title 适用门店(3).
                at_title_tv.setText("适用门店(" + entry.getData().getShopInfo().getStoreSize() + ")");
                adapter.setmList(entry.getData().getShopInfo().getStoreList());
            }

            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
                // The error body is parsed as ErrorBean, and its msg is shown as a toast.
                ErrorBean errorBean = new Gson().fromJson(data, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
