/*
 * Shows a paged list of orders for one status tab, using a pull-to-refresh layout around a
 * RecyclerView. newInstance stores the status in the fragment arguments. initView reads it back,
 * sends the first page request, and then wires the refresh, load-more and item-click handlers.
 * Each request posts the current page and status, and each successful response appends its orders
 * to order_list, which the adapter and the click handler share. Refresh resets page to 1 and
 * clears the list before asking again, while load-more increments page first.
 */
package com.example.cjn.atwlsh.Fragment.Order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.cjn.atwlsh.Activity.Order.AT_Order_XiangQing_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Order_Adapter;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Entry.AT_Order_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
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

public class AT_Order_Fragment extends BaseFragment {
    @BindView(R.id.at_order_nolist)
    LinearLayout at_order_nolist;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.at_order_recy)
    RecyclerView at_order_recy;
    AT_Order_Adapter adapter;
    /**
     * Stays empty until initView reads the "status" argument, and is then sent unchanged with
     * every page request.
     */
    String status = "";
    /**
     * A 1-based page number. Refresh sets it back to 1 and load-more increments it before
     * requesting, so after two load-mores the next request sends page=3.
     */
    public int page=1;
    /**
     * Overwritten by each parsed response and read only inside onResponse.
     */
    AT_Order_Entry entry = new AT_Order_Entry();
    /**
     * Holds every order loaded since the last refresh, in adapter row order, so the click handler
     * can index it directly by adapter position.
     */
    List<AT_Order_Entry.DataBean.OrderInfoVOListBeanX.OrderInfoVOListBean> order_list = new ArrayList<>();

    /**
     * The status is stored with putSerializable and read back with getString. This works because
     * the value is a String.
     */
    public static AT_Order_Fragment newInstance(String status) {
        AT_Order_Fragment fragment = new AT_Order_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        LogE.LogE("One+initView");
        // The tab status must be read before the first request, since Api_getOrderInfo sends it as
        // the "status" parameter.
        status = getArguments().getString("status");
        Api_getOrderInfo();
        initAll();
    }

    public void initAll() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // resetNoMoreData re-enables load-more after an earlier end-of-list. Clearing and
                // notifying before the request empties the screen, so page 1 is not appended after
                // the old rows.
                smartRefreshLayout.resetNoMoreData();
                page=1;
                order_list.clear();
                adapter.notifyDataSetChanged();
                Api_getOrderInfo();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page, and the response adds its orders after those already
                // shown.
                page++;
                Api_getOrderInfo();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        at_order_recy.setLayoutManager(manager);
        adapter = new AT_Order_Adapter(getActivity());
        at_order_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_Order_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                // Both values are turned into strings by concatenating with "", so a null getter
                // result arrives as the text "null".
                bundle.putString("orderId",""+order_list.get(position).getOrderId());
                bundle.putString("shopStatus",""+order_list.get(position).getShopStatus());
                Intent intent=new Intent(getActivity(), AT_Order_XiangQing_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_order_fragment;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("One+lazyLoad");
    }

    /**
     * Posts key16 (a random value), page and status. Each of the three callbacks first stops the
     * refresh and load-more spinners, then sets the empty-state view from the size of order_list.
     */
    public void Api_getOrderInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());//生成随机数
        map.put("page", "" + page);
        map.put("status", "" + status);
        OkhttpUtil.okHttpPost("https://www.demo-shop.example/shopApi/order/getOrderInfo", map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // The empty view appears only when no page has loaded anything; orders shown from
                // earlier pages stay visible.
                if(order_list.size()>0){
                    at_order_nolist.setVisibility(View.GONE);
                }else{
                    at_order_nolist.setVisibility(View.VISIBLE);
                }
                // Load-more stays disabled after a failure until a refresh calls resetNoMoreData.
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                Gson gson = new Gson();
                // Parses the whole response into entry, appends this page's orders to the shared
                // list, and hands the same list to the adapter again.
                entry = gson.fromJson(response, AT_Order_Entry.class);
                order_list.addAll(entry.getData().getOrderInfoVOList().getOrderInfoVOList());
                adapter.setmList(order_list);
                // An isLast of 1 marks the final page and turns off load-more until the next
                // refresh.
                if(entry.getData().getOrderInfoVOList().getIsLast()==1){
                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                if(order_list.size()>0){
                    at_order_nolist.setVisibility(View.GONE);
                }else{
                    at_order_nolist.setVisibility(View.VISIBLE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String data) {
                // Error data from the server is handled exactly like a transport failure: spinners
                // stop, the empty view follows the list size, and load-more is disabled.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                if(order_list.size()>0){
                    at_order_nolist.setVisibility(View.GONE);
                }else{
                    at_order_nolist.setVisibility(View.VISIBLE);
                }
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        });
    }
}
