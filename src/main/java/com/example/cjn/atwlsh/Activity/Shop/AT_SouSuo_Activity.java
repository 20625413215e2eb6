/*
 * A search screen that pages through shops matching the typed words. search() trims the box,
 * resets the paging state (keyword, page, entrylist and the no-more flag) and calls Api_search.
 * Api_search posts keyword, page, aip and a fresh key16, then appends the returned shops to
 * entrylist. Load-more only raises page and calls Api_search again with the stored keyword, so
 * later pages follow the last submitted words even if the box was edited since. Item taps index
 * entrylist, the list handed to the adapter after every change, and each response decides the
 * empty view and the no-more state.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Search (from the Shop tab's search bar, extra ip): the typed words go to index/search (with the
 * chosen city's aip) and the matching shops are listed two to a row, 10 a page with load-more; a
 * tap opens the shop's page.
 */
public class AT_SouSuo_Activity extends BaseActivity {
    @BindView(R.id.at_sousuo_et)
    EditText at_sousuo_et;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_sousuo_recy)
    RecyclerView at_sousuo_recy;
    @BindView(R.id.at_no_list)
    RelativeLayout at_no_list;

    /**
     * Filled from the "ip" extra in initView and sent unchanged as aip with every page.
     */
    String ip = "";
    /** The words of the search being shown; load-more pages through it. */
    String keyword = "";
    /**
     * Page number for the next request: search() sets it to 1, and it is raised by one before each
     * load-more call.
     */
    int page = 1;
    AT_Home_FuJin_Adapter at_home_fuJin_adapter;
    /**
     * Last parsed response, replaced by each successful onResponse.
     */
    AT_Shop_List_Eentry shop_list_entry = new AT_Shop_List_Eentry();
    /**
     * Every shop loaded so far for the current keyword, page after page; only search() clears it.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> entrylist = new ArrayList<>();

    /**
     * initView reads the extras bundle directly, so the screen expects to be started this way with
     * the ip extra present.
     */
    public static void newInstance(Context context, String ip) {
        Bundle bundle = new Bundle();
        bundle.putString("ip", ip);
        Intent intent = new Intent(context, AT_SouSuo_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_sousuo;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        ip = getIntent().getExtras().getString("ip");
        // Pull-to-refresh is off, so only load-more at the bottom fetches; a new first page comes
        // only from search().
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the call because Api_search reads page; after page 1, the first
                // load-more asks for page 2.
                page++;
                Api_search();
            }
        });
        at_home_fuJin_adapter = new AT_Home_FuJin_Adapter(this);
        // Two shops per row.
        at_sousuo_recy.setLayoutManager(new GridLayoutManager(this, 2));
        at_sousuo_recy.setAdapter(at_home_fuJin_adapter);
        at_home_fuJin_adapter.setonItemClick(new AT_Home_FuJin_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // position indexes entrylist, the same list last given to the adapter, so the
                // tapped cell and the opened shop match.
                AT_Shop_Item_Activity.newInstance(AT_SouSuo_Activity.this, "" + entrylist.get(position).getShopId(), "" + entrylist.get(position).getRemarkUrl());
                // Called right after the next screen is started, so the slide animation applies to
                // that transition.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
            }
        });
        // The keyboard's search key searches too.
        at_sousuo_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false and get
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.at_title_back, R.id.at_sousuo_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_sousuo_btn:
                search();
                break;
        }
    }

    /** Starts a new search for the typed words from page 1. */
    public void search() {
        // Trimmed, so a box of only spaces counts as empty and is rejected with a toast before any
        // request.
        String words = at_sousuo_et.getText().toString().trim();
        if (words.equals("")) {
            AT_Toast.AT_Toast("请输入商家或商品名称");
            return;
        }
        // The keyboard is closed, then the state is reset: keyword is fixed for paging, page
        // returns to 1, old results leave the list and the adapter, and the no-more flag is lifted
        // so load-more works again after an earlier search reached its last page.
        hideInput();
        keyword = words;
        page = 1;
        entrylist.clear();
        at_home_fuJin_adapter.setmList(entrylist);
        smartRefreshLayout.resetNoMoreData();
        // Each of the three callbacks dismisses this dialog.
        ShowLoadDialog();
        Api_search();
    }

    public void Api_search() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("aip", "" + ip);
        map.put("keyword", keyword);
        map.put("page", "" + page);
        OkhttpUtil.okHttpPost("https://www.shop-backend.example/smileShopApi/index/search", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // The footer spinner is ended on every outcome so it does not stay loading.
                smartRefreshLayout.finishLoadmore();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                smartRefreshLayout.finishLoadmore();
                shop_list_entry = new Gson().fromJson(response, AT_Shop_List_Eentry.class);
                // Appends rather than replaces, so each page adds to the list; for a first page
                // the list was already cleared by search().
                entrylist.addAll(shop_list_entry.getData().getLocalShopInfo().getOtherShopsVOList());
                at_home_fuJin_adapter.setmList(entrylist);
                // The empty view shows only when nothing has loaded at all; an empty page 3 after
                // 20 shops keeps the grid visible.
                at_no_list.setVisibility(entrylist.size() > 0 ? View.GONE : View.VISIBLE);
                // isLast == 1 marks the final page; load-more then stays off until search() calls
                // resetNoMoreData.
                if (shop_list_entry.getData().getLocalShopInfo().getIsLast() == 1) {
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
                smartRefreshLayout.finishLoadmore();
            }
        });
    }
}
