/*
 * Shows one category's shops as a paged two-column grid. newInstance passes ip, menuId and title
 * through the Intent. initView reads them, calls initAll to set up the refresh layout, adapter and
 * item clicks, and then requests the first page. Api_getCategory posts the current page and
 * appends the returned shops to entrylist, which the adapter also holds. Pull-to-refresh resets
 * page to 1 and clears the list, while load-more increments page. Load-more is switched off when a
 * page comes back empty, is flagged last, or fails, and a refresh switches it back on.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_Home_FuJin_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Shop_List_Eentry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AT_Shop_FenLei_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_shop_fenlei_recy)
    RecyclerView at_shop_fenlei_recy;
    @BindView(R.id.at_no_list)
    RelativeLayout at_no_list;
    AT_Home_FuJin_Adapter at_home_fuJin_adapter;
    /**
     * All three come from the launching Intent; ip and menuId go out with every request, while
     * title is only displayed.
     */
    String ip = "",menuId = "",title = "";
    /**
     * Pages start at 1, and onRefresh sets this back to 1 before re-requesting.
     */
    int page = 1;//分页
    /**
     * Replaced by each parsed response, so it only ever holds the latest page; shops from earlier
     * pages live in entrylist.
     */
    AT_Shop_List_Eentry shop_list_entry = new AT_Shop_List_Eentry();//商品列表实体

    /**
     * Accumulates shops across pages. The adapter receives this same list, and item clicks index
     * into it, so clearing or appending here changes what the grid shows and what a click opens.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entrylist = new ArrayList<>();//store

    /**
     * The extra keys set here must match the ones initView reads back.
     */
    public static void newInstance(Context context, String ip,String menuid, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("ip", ip);
        bundle.putString("menuId",menuid);
        bundle.putString("title", title);
        Intent intent = new Intent(context, AT_Shop_FenLei_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shop_fenlei;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        // The extras are read without a null check, so the activity must be started with the
        // extras that newInstance supplies.
        ip = getIntent().getExtras().getString("ip");
        menuId = getIntent().getExtras().getString("menuId");
        title = getIntent().getExtras().getString("title");
        // Concatenating with "" turns a missing title into the text "null" rather than passing
        // null to setText.
        at_title_tv.setText("" + title);
        initAll();
        Api_getCategory();
    }

    public void initAll(){
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the request, so until the response arrives the
                // adapter shows the emptied list.
                page = 1;
                entrylist.clear();
                at_home_fuJin_adapter.notifyDataSetChanged();
                Api_getCategory();
                smartRefreshLayout.resetNoMoreData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page advances before the request. On failure, load-more is disabled, so the
                // skipped page is only revisited after a refresh resets page to 1.
                page += 1;
                Api_getCategory();
                LogE.LogE("数据集合  "+entrylist.size());
            }
        });
        at_home_fuJin_adapter = new AT_Home_FuJin_Adapter(this);
        // Two columns, so shops fill the grid in rows of two.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        at_shop_fenlei_recy.setLayoutManager(manager);
        at_shop_fenlei_recy.setAdapter(at_home_fuJin_adapter);
        at_home_fuJin_adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // The position indexes entrylist directly; this relies on the adapter displaying
                // that same list in the same order.
                if (entrylist.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", "" + entrylist.get(position).getShopId());
                    bundle.putString("remarkUrl", "" + entrylist.get(position).getRemarkUrl());
                    Intent intent = new Intent(AT_Shop_FenLei_Activity.this, AT_Shop_Item_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                }

            }
        });
    }

    /**
     * Only the back view is bound here, and it simply closes the activity.
     */
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    public void Api_getCategory() {
        //参数
        Map<String, String> params = new HashMap<String, String>();
        // A fresh random value from Utils.getRandomValue is sent as key16 on every request.
        params.put("key16", Utils.getRandomValue());
        // For one build flavor, aip is sent empty; every other flavor sends the ip from the
        // Intent.
        if (Utils.getFlavor(this).equals("huawei")) {
            params.put("aip", "");
        } else {
            params.put("aip", "" + ip);
        }
        params.put("menuId", "" + menuId);
        params.put("page", "" + page);
        OkhttpUtil.okHttpPost("https://www.shop-service.example/shopApi/index/getCategory", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Failure stops both spinners and disables load-more until the next
                // pull-to-refresh calls resetNoMoreData.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }


            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                Gson gson = new Gson();
                shop_list_entry = gson.fromJson(response, AT_Shop_List_Eentry.class);
                // An empty page stops load-more; the empty-state view shows only when no earlier
                // page is shown.
                if(shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList().size()>0){
                    at_no_list.setVisibility(View.GONE);
                    entrylist.addAll(shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList());
                    // Each call hands the adapter the same growing list, so earlier pages stay
                    // visible after new shops are appended.
                    at_home_fuJin_adapter.setmList(entrylist);
                }else{
                    // For example, if page 3 returns no shops while 40 are already shown, the
                    // empty view stays hidden and only load-more stops.
                    at_no_list.setVisibility(entrylist.size() > 0 ? View.GONE : View.VISIBLE);
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                // This check is independent of the size check, so a non-empty final page, say 5
                // shops with isLast 1, is appended and then load-more stops.
                if (shop_list_entry.getData().getLocalShopInfo().getIsLast() == 1) {//判断是否最后一页
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }

            }

            @Override
            public void Errordata(String message) {
                // A server-side error message is handled the same way as a network failure.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }

        });
    }
}
