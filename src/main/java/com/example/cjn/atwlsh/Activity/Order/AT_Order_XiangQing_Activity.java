/*
 * Shows one order and lets the user use it. initView reads orderId and shopStatus from the intent.
 * It applies showStatus at once, so the stamps and bottom bar match the status the list passed in,
 * then sets up both lists and calls Api_getOrderDetails. The reply replaces entry, fills the text
 * views and lists, and calls showStatus again with the server's status. The next button posts
 * order/orderConfirm; on success it reloads the details, so the uses left and the status come from
 * the server. The phone and address actions read the shop from entry, which always holds the last
 * reply.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_Shop_XQ_JieShao_Adapter;
import com.example.cjn.atwlsh.Adapter.AT_Shop_XQ_XuZhi_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Order_XiangQing_Entry;
import com.example.cjn.atwlsh.Entry.AT_Shop_JieShao;
import com.example.cjn.atwlsh.Entry.AT_Shop_XuZhi;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 订单详情: the order's item, shop, amount, time, uses left, introduction and rules
 * (order/getOrderDetails); the next button uses the order once (order/orderConfirm). Extras
 * orderId, shopStatus (1 unpaid, 2 paid, 3 used, 4 expired).
 */
public class AT_Order_XiangQing_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_title_right_img)
    ImageView at_title_right_img;
    @BindView(R.id.at_order_xq_item_mame)
    TextView at_order_xq_item_mame;
    @BindView(R.id.at_order_xq_shop_mame)
    TextView at_order_xq_shop_mame;
    @BindView(R.id.at_order_xq_money)
    TextView at_order_xq_money;
    @BindView(R.id.at_order_xiangqing_time)
    TextView at_order_xiangqing_time;
    @BindView(R.id.at_order_mendian_rl)
    RelativeLayout at_order_mendian_rl;
    @BindView(R.id.at_order_mendian_size)
    TextView at_order_mendian_size;
    @BindView(R.id.at_order_liet_shop_name)
    TextView at_order_liet_shop_name;
    @BindView(R.id.at_order_list_shop_adderss)
    TextView at_order_list_shop_adderss;
    //剩余次数
    @BindView(R.id.at_order_xq_cishu)
    TextView at_order_xq_cishu;
    //礼包介绍
    @BindView(R.id.at_shop_xiangqing_jieshao_recy)
    RecyclerView at_shop_xiangqing_jieshao_recy;
    //使用规则
    @BindView(R.id.at_order_guze_recy)
    RecyclerView at_order_guze_recy;
    @BindView(R.id.at_order_sqzk_text)
    TextView at_order_sqzk_text;
    @BindView(R.id.at_order_sqzk_img)
    ImageView at_order_sqzk_img;
    @BindView(R.id.at_order_bottom)
    RelativeLayout at_order_bottom;
    @BindView(R.id.at_order_xq_next)
    TextView at_order_xq_next;
    //已过期
    @BindView(R.id.at_order_xq_guoqi)
    ImageView at_order_xq_guoqi;
    //已使用
    @BindView(R.id.at_order_xq_shiyong)
    ImageView at_order_xq_shiyong;

    AT_Shop_XQ_JieShao_Adapter jieshao_adapter;
    AT_Shop_XQ_XuZhi_Adapter guize_adapter;
    /**
     * Holds the last order/getOrderDetails reply; until one arrives it is a new, unfilled
     * instance. The phone and address clicks read the shop from it.
     */
    AT_Order_XiangQing_Entry entry = new AT_Order_XiangQing_Entry();
    /**
     * Sent with both order/getOrderDetails and order/orderConfirm, and passed on to the store list
     * screen.
     */
    public String orderId = "";
    /**
     * Set from the extra first, then replaced by the server's value after each load.
     */
    public String shopStatus = "";

    public static void newInstance(Context context, String orderId, String shopStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("shopStatus", shopStatus);
        Intent intent = new Intent(context, AT_Order_XiangQing_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order_xiangqing;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("订单详情");
        orderId = getIntent().getExtras().getString("orderId");
        shopStatus = getIntent().getExtras().getString("shopStatus");
        // This runs before the request, so a used or expired order does not show the button while
        // the page loads.
        showStatus(shopStatus);
        at_shop_xiangqing_jieshao_recy.setLayoutManager(new LinearLayoutManager(this));
        jieshao_adapter = new AT_Shop_XQ_JieShao_Adapter(this);
        at_shop_xiangqing_jieshao_recy.setAdapter(jieshao_adapter);
        // With nested scrolling off, the two lists move with the page instead of scrolling on
        // their own.
        at_shop_xiangqing_jieshao_recy.setNestedScrollingEnabled(false);
        at_order_guze_recy.setLayoutManager(new LinearLayoutManager(this));
        guize_adapter = new AT_Shop_XQ_XuZhi_Adapter(this);
        at_order_guze_recy.setAdapter(guize_adapter);
        at_order_guze_recy.setNestedScrollingEnabled(false);
        Api_getOrderDetails();
    }

    /**
     * Unpaid and paid orders keep the bottom button; a used or expired one shows its stamp instead.
     */
    @SuppressLint("WrongConstant")
    public void showStatus(String status) {
        // For example, "0" or an empty status matches none of these checks, so both stamps and the
        // bottom bar are hidden.
        at_order_xq_shiyong.setVisibility("3".equals(status) ? View.VISIBLE : View.GONE);
        at_order_xq_guoqi.setVisibility("4".equals(status) ? View.VISIBLE : View.GONE);
        at_order_bottom.setVisibility("1".equals(status) || "2".equals(status) ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.at_title_back, R.id.at_title_right_img, R.id.at_order_mendian_rl, R.id.at_order_xq_next,
            R.id.at_order_xq_phone, R.id.at_order_sq_zk, R.id.at_order_jilu, R.id.at_order_xq_adderss})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_title_right_img:
                //客服
                gzh_dialog.show();
                break;
            case R.id.at_order_mendian_rl:
            // The store row and at_order_jilu both open the store list for this order.
            case R.id.at_order_jilu:
                //适用门店
                AT_Order_MenDian_Activity.newInstance(this, orderId);
                break;
            case R.id.at_order_xq_next:
                Api_orderConfirm();
                break;
            case R.id.at_order_xq_phone:
                // ACTION_DIAL only opens the dialler with the shop's number filled in. It places
                // no call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entry.getData().getShopInfo().getPhone())));
                break;
            case R.id.at_order_xq_adderss:
                // geo:0,0?q= asks a map app to search for the address. Uri.encode escapes
                // characters such as spaces (a space becomes %20), and the chooser titled 选择地图
                // lets the user pick the map app.
                Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(entry.getData().getShopInfo().getAddress())));
                startActivity(Intent.createChooser(map, "选择地图"));
                break;
            case R.id.at_order_sq_zk:
                //收起/展开 使用规则
                if (at_order_guze_recy.getVisibility() == View.VISIBLE) {
                    at_order_guze_recy.setVisibility(View.GONE);
                    at_order_sqzk_text.setText("展开");
                    at_order_sqzk_img.setRotation(180);
                } else {
                    at_order_guze_recy.setVisibility(View.VISIBLE);
                    at_order_sqzk_text.setText("收起");
                    at_order_sqzk_img.setRotation(0);
                }
                break;
        }
    }

    public void Api_getOrderDetails() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // Every request sends a new value from Utils.getRandomValue() as key16.
        map.put("key16", Utils.getRandomValue());
        map.put("orderId", "" + orderId);
        OkhttpUtil.okHttpPost(API.getOrderDetails, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // entry is replaced as a whole, so later phone and address clicks use this reply.
                entry = gson.fromJson(response, AT_Order_XiangQing_Entry.class);
                AT_Order_XiangQing_Entry.DataBean.OrderInfoBean order = entry.getData().getOrderInfo();
                AT_Order_XiangQing_Entry.DataBean.ShopInfoBean shop = entry.getData().getShopInfo();
                // The server's status replaces the one passed in, so a change since the list was
                // loaded still shows.
                shopStatus = order.getShopStatus();
                at_order_xq_item_mame.setText("" + order.getItemName());
                at_order_xq_shop_mame.setText("" + order.getShopName());
                // For example, an amount of 99 shows as ￥99.
                at_order_xq_money.setText("￥" + order.getAmount());
                at_order_xiangqing_time.setText("下单时间：" + order.getCreateTime());
                // For example, 2 uses left shows as 剩余2次.
                at_order_xq_cishu.setText("剩余" + order.getUses() + "次");
                // For example, a store size of 3 shows as 3家门店.
                at_order_mendian_size.setText(shop.getStoreSize() + "家门店");
                at_order_liet_shop_name.setText("" + shop.getShopName());
                at_order_list_shop_adderss.setText("" + shop.getAddress());
                // content and sellRemark are JSON arrays inside strings, as in the item's details.
                List<AT_Shop_JieShao> jieshao_list = gson.fromJson(order.getContent(), new TypeToken<List<AT_Shop_JieShao>>() {
                }.getType());
                jieshao_adapter.setmList(jieshao_list);
                List<AT_Shop_XuZhi> guize_list = gson.fromJson(order.getSellRemark(), new TypeToken<List<AT_Shop_XuZhi>>() {
                }.getType());
                guize_adapter.setmList(guize_list);
                // Runs after the views are filled, so the stamps and bar follow the status just
                // loaded.
                showStatus(shopStatus);
            }

            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
                ErrorBean errorBean = new Gson().fromJson(data, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Uses the order once; the reply's state is shown by loading the details again.
     */
    public void Api_orderConfirm() {
        // Each of the three callbacks dismisses the dialog.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("orderId", "" + orderId);
        OkhttpUtil.okHttpPost(API.orderConfirm, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The toast appears for any reply that is not an error; the new state comes from
                // the reload below.
                AT_Toast.AT_Toast("使用成功");
                // Reloading instead of editing the views keeps the uses left and the status as the
                // server now has them. A reply with status 3 or 4 hides the button through
                // showStatus.
                Api_getOrderDetails();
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
