/*
 * Shows a shop, its stores and the items it sells. initView reads shopId and remarkUrl and loads
 * remarkUrl into the WebView. It then sets up the refresh layout and both lists in initAll and
 * calls Api_getShopInfo; a pull-down refresh calls the same method. Each reply replaces entry and
 * refills the name, sales, hours, address, store count and both lists. The item and phone clicks
 * read from entry, so they follow the latest reply. Every callback closes the loading dialog and
 * ends the refresh.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_Shop_Item_Adapter;
import com.example.cjn.atwlsh.Adapter.AT_Shop_MenDian_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Shop_Item_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import okhttp3.Call;

/**
 * A shop's page (extras shopId, remarkUrl): shop/getShopInfo fills its name, number sold, hours,
 * address, stores and items; the phone row dials the shop, the address or store count shows or
 * hides the stores, the hours row shows or hides the shop's notes page (remarkUrl, in the WebView);
 * an item opens AT_Shop_XiangQing_Activity. Pull down reloads.
 */
public class AT_Shop_Item_Activity extends BaseActivity {
    @BindView(R.id.at_shop_item_web)
    WebView at_shop_item_web;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_shop_item_name)
    TextView at_shop_item_name;
    @BindView(R.id.at_shop_item_xiaoliang)
    TextView at_shop_item_xiaoliang;//销量
    @BindView(R.id.at_shop_item_time)
    TextView at_shop_item_time;//营业时间
    @BindView(R.id.at_shop_item_address)
    TextView at_shop_item_address;
    @BindView(R.id.at_shop_item_listsize)
    TextView at_shop_item_listsize;//门店数
    @BindView(R.id.at_shop_item_recy)
    RecyclerView at_shop_item_recy;//商品
    @BindView(R.id.at_shop_heng_recy)
    RecyclerView at_shop_heng_recy;//门店

    /**
     * Both stay empty strings until initView reads the extras.
     */
    String shopId = "", remarkUrl = "";
    AT_Shop_Item_Adapter at_shop_item_adapter;
    AT_Shop_MenDian_Adapter at_shop_mendian_adapter;
    /**
     * Holds the latest shop/getShopInfo reply. Item positions and the phone number are read from
     * it, so they match what the lists last showed.
     */
    AT_Shop_Item_Entry entry = new AT_Shop_Item_Entry();

    public static void newInstance(Context context, String shopId, String remarkUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putString("remarkUrl", remarkUrl);
        Intent intent = new Intent(context, AT_Shop_Item_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_item;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        shopId = getIntent().getExtras().getString("shopId");
        remarkUrl = getIntent().getExtras().getString("remarkUrl");
        // A plain WebViewClient keeps pages that remarkUrl links to inside this WebView instead of
        // handing them to a browser.
        at_shop_item_web.setWebViewClient(new WebViewClient());
        at_shop_item_web.loadUrl("" + remarkUrl);
        // initAll must run before the request, because the reply writes into the adapters it
        // creates.
        initAll();
        Api_getShopInfo();
    }

    public void initAll() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        // Only pull-down refresh is used. The request has no paging, and one reply carries the
        // whole shop.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reruns the full request, and its reply replaces both lists.
                Api_getShopInfo();
            }
        });
        at_shop_item_adapter = new AT_Shop_Item_Adapter(this);
        at_shop_item_recy.setLayoutManager(new LinearLayoutManager(this));
        at_shop_item_recy.setNestedScrollingEnabled(false);
        at_shop_item_recy.setAdapter(at_shop_item_adapter);
        at_shop_item_adapter.setonItemClick(new AT_Shop_Item_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // position indexes the items list of the latest reply, the same list that
                // onResponse gave to at_shop_item_adapter.
                AT_Shop_XiangQing_Activity.newInstance(AT_Shop_Item_Activity.this,
                        "" + entry.getData().getShopInfo().getItemsList().get(position).getItemId());
            }
        });
        at_shop_mendian_adapter = new AT_Shop_MenDian_Adapter(this);
        // Stores are shown as a horizontal strip.
        at_shop_heng_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        at_shop_heng_recy.setAdapter(at_shop_mendian_adapter);
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.at_title_back, R.id.at_shop_phone, R.id.at_shop_item_address, R.id.at_shop_item_listsize, R.id.at_shop_item_timecilick})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_shop_phone://拨打商家电话
                // ACTION_DIAL only opens the dialler with the number filled in; no call is placed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entry.getData().getShopInfo().getPhone()));
                startActivity(intent);
                break;
            case R.id.at_shop_item_address:
            case R.id.at_shop_item_listsize://门店列表
                // Tapping the address or the store count switches the store strip between visible
                // and gone.
                at_shop_heng_recy.setVisibility(at_shop_heng_recy.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.at_shop_item_timecilick://商家介绍
                // The notes page was loaded in initView, so this only shows or hides it and does
                // not fetch it again.
                at_shop_item_web.setVisibility(at_shop_item_web.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    public void Api_getShopInfo() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        // Joining with "" turns a null shopId into the text "null".
        map.put("shopId", "" + shopId);
        OkhttpUtil.okHttpPost("https://www.shop-backend.example/smileShopApi/shop/getShopInfo", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // finishRefresh runs in all three callbacks; without it the pull-down header would
                // keep spinning after a failure.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
                // entry is replaced as a whole, so the click handlers move to this reply.
                entry = new Gson().fromJson(response, AT_Shop_Item_Entry.class);
                AT_Shop_Item_Entry.DataBean.ShopInfoBean shop = entry.getData().getShopInfo();
                at_shop_item_name.setText("" + shop.getShopName());
                at_shop_item_xiaoliang.setText("已售" + shop.getSales());
                at_shop_item_time.setText("营业时间：" + shop.getTime());
                at_shop_item_address.setText("" + shop.getAddress());
                // The count comes from the size of the store list; for example, three stores give
                // 3家门店.
                at_shop_item_listsize.setText(shop.getStoreList().size() + "家门店");
                // The strip and the count use the same list, so they always agree.
                at_shop_mendian_adapter.setmList(shop.getStoreList());
                at_shop_item_adapter.setmList(shop.getItemsList());
            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
                // The error body is parsed as ErrorBean, and its msg is shown as a toast.
                ErrorBean errorBean = new Gson().fromJson(errorData, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
