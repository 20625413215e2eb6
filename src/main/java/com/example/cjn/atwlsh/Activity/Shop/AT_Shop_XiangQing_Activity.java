/*
 * Shows the detail page of one shop item. newInstance starts it with the item id, and initView
 * reads the id back, sets up the two lists (introduction and notes), and posts a request for the
 * item's info. When the reply arrives, it is parsed into entry and fills the name, shop, prices,
 * discount rate, colored tag and both lists. The buy button later reads entry again to pass the
 * id, shop name and item name to AT_Confirm_Order_Activity. A loading dialog is shown before the
 * request and dismissed on each of the three callback paths.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.AT_Shop_XQ_JieShao_Adapter;
import com.example.cjn.atwlsh.Adapter.AT_Shop_XQ_XuZhi_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Shop_JieShao;
import com.example.cjn.atwlsh.Entry.AT_Shop_XiangQing_Entry;
import com.example.cjn.atwlsh.Entry.AT_Shop_XuZhi;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AT_Shop_XiangQing_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    //商品名称
    @BindView(R.id.at_shop_list1_name)
    TextView at_shop_list1_name;
    //商品店铺名称
    @BindView(R.id.at_shop_list1_shop_name)
    TextView at_shop_list1_shop_name;
    //商品价格
    @BindView(R.id.at_shop_list1_money)
    TextView at_shop_list1_money;
    /**
     * Pill-shaped tag whose text and background color both come from the response; it is shown
     * only when both are non-empty.
     */
    @BindView(R.id.at_shop_list1_tag1)
    TextView at_shop_list1_tag1;
    @BindView(R.id.at_shop_xq_money)
    TextView at_shop_xq_money;
    /**
     * Displays the discount rate with the 折 suffix.
     */
    @BindView(R.id.at_shop_xq_zhe)
    TextView at_shop_xq_zhe;
    /**
     * Original price, drawn crossed out.
     */
    @BindView(R.id.at_shop_xq_allmoney)
    TextView at_shop_xq_allmoney;
    //礼包介绍recy
    @BindView(R.id.at_shop_xiangqing_jieshao_recy)
    RecyclerView at_shop_xiangqing_jieshao_recy;
    //礼包须知recy
    @BindView(R.id.at_shop_xiangqing_xuzhi_recy)
    RecyclerView at_shop_xiangqing_xuzhi_recy;

    /**
     * Created in initAll before the request starts, so onResponse always has adapters to fill.
     */
    AT_Shop_XQ_JieShao_Adapter at_shop_jiesao_atapter;
    AT_Shop_XQ_XuZhi_Adapter at_shop_xuzhi_atapter;

    /**
     * These starting lists are never given to the adapters; onResponse replaces them with freshly
     * parsed lists.
     */
    List<AT_Shop_JieShao> jieshao_list = new ArrayList<AT_Shop_JieShao>();
    List<AT_Shop_XuZhi> xuzhi_list = new ArrayList<AT_Shop_XuZhi>();
    /**
     * Stores the id under "itemId", the same key initView reads, so both places must use the same
     * key.
     */
    public static void newInstance(Activity activity, String itemid){
        Bundle   bundle=new Bundle();
        bundle.putString("itemId",itemid);
        Intent intent=new Intent(activity,AT_Shop_XiangQing_Activity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
    /**
     * Starts empty and is set in initView; it is sent as "itemsId" in the request and passed on as
     * "itemSpecId" when buying.
     */
    public String itemId = "";
    @Override
    public int getLayoutId() {
        return R.layout.at_shop_xiangqing;
    }

    @Override
    public void initView() {
        // Light status bar with dark icons, and the content fitted below it; the settings take
        // effect only when init() is called.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)

                .init();  //必须调用方可应用以上所配置的参数
        // Read before Api_getShopInfo, which sends this id.
        itemId = getIntent().getExtras().getString("itemId");
        at_title_tv.setText(R.string.at_shop_xiangqing);
        // Must run before Api_getShopInfo, because onResponse calls setmList on the adapters that
        // initAll creates.
        initAll();
        Api_getShopInfo();
    }
    //适配器
    public void initAll(){
        LinearLayoutManager at_shop_jiesao=new LinearLayoutManager(this);
        at_shop_jiesao_atapter = new AT_Shop_XQ_JieShao_Adapter(this);
        at_shop_xiangqing_jieshao_recy.setLayoutManager(at_shop_jiesao);
        at_shop_xiangqing_jieshao_recy.setAdapter(at_shop_jiesao_atapter);
        // With nested scrolling off, each list scrolls along with its outer container instead of
        // inside its own area.
        at_shop_xiangqing_jieshao_recy.setNestedScrollingEnabled(false);

        LinearLayoutManager at_shop_xuzhi=new LinearLayoutManager(this);
        at_shop_xuzhi_atapter = new AT_Shop_XQ_XuZhi_Adapter(this);
        at_shop_xiangqing_xuzhi_recy.setLayoutManager(at_shop_xuzhi);
        at_shop_xiangqing_xuzhi_recy.setAdapter(at_shop_xuzhi_atapter);
        at_shop_xiangqing_xuzhi_recy.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.at_title_back,R.id.at_sho_xq_buying})
    public void onclick(View v) {
        switch (v.getId()) {
            // Reads entry filled by the response; the "" + prefix turns a null name into the text
            // "null" rather than leaving the extra unset.
            case R.id.at_sho_xq_buying:

                Bundle   bundle=new Bundle();
                bundle.putString("itemSpecId",""+itemId);
                bundle.putString("items_shop_name",""+ entry.getData().getShopVIPCardVO().getShopName());
                bundle.putString("items_item_name",""+ entry.getData().getShopVIPCardVO().getItemName());
                Intent intent=new Intent(this,AT_Confirm_Order_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // The new page slides in from the right while this one slides out to the left.
                overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);

                break;
            case R.id.at_title_back:
                finish();
                break;

        }
    }

    /**
     * Starts as an empty instance and is replaced whole by each parsed response.
     */
    AT_Shop_XiangQing_Entry entry = new AT_Shop_XiangQing_Entry();

    public void Api_getShopInfo() {
        ShowLoadDialog();
        HashMap<String, String> taskmap = new HashMap<>();
        // key16 takes a fresh value from Utils.getRandomValue on every call; itemsId selects the
        // item.
        taskmap.put("key16", Utils.getRandomValue());
        taskmap.put("itemsId", itemId);

        OkhttpUtil.okHttpPost("https://shop.example/smileShopApi/items/getIteamsInfo", taskmap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure, only the dialog is closed; the views keep what the layout gave them.
                DismissLoadDialog();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();

                Gson gson = new Gson();
                // Replaces entry, so the buy button from now on uses this response's names.
                entry = gson.fromJson(response, AT_Shop_XiangQing_Entry.class);

                at_shop_list1_name.setText("" + entry.getData().getShopVIPCardVO().getItemName());
                at_shop_list1_shop_name.setText("" + entry.getData().getShopVIPCardVO().getShopName());
                at_shop_list1_money.setText("" + entry.getData().getShopVIPCardVO().getPriceDiscount());
                // The tag is shown only when value is non-null and both value and code are
                // non-empty; if value is null, the tag keeps whatever visibility the layout gave
                // it.
                if (entry.getData().getShopVIPCardVO().getValue() != null) {
                    if (!entry.getData().getShopVIPCardVO().getValue().equals("") && !entry.getData().getShopVIPCardVO().getCode().equals("")) {
                    at_shop_list1_tag1.setVisibility(View.VISIBLE);
                    at_shop_list1_tag1.setText("" + entry.getData().getShopVIPCardVO().getValue());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // A radius of 100 is larger than half the height of a one-line label, so both
                    // ends become fully round.
                    gradientDrawable.setCornerRadius(100);
                    // code is parsed as a color string for the pill's fill.
                    gradientDrawable.setColor(Color.parseColor("" + entry.getData().getShopVIPCardVO().getCode()));
                    at_shop_list1_tag1.setBackground(gradientDrawable);
                }else {
                    at_shop_list1_tag1.setVisibility(View.GONE);
                }
            }

                // content is itself a JSON array inside a string, so it is parsed a second time;
                // the anonymous TypeToken subclass keeps the List element type that Gson needs.
                jieshao_list = gson.fromJson(entry.getData().getShopVIPCardVO().getContent(), new TypeToken<List<AT_Shop_JieShao>>() {
                }.getType());
                at_shop_jiesao_atapter.setmList(jieshao_list);

            // sellRemark is handled like content, producing the notes list.
            xuzhi_list = gson.fromJson(entry.getData().getShopVIPCardVO().getSellRemark(), new TypeToken<List<AT_Shop_XuZhi>>() {
            }.getType());
                at_shop_xuzhi_atapter.setmList(xuzhi_list);

                at_shop_xq_money.setText("" + entry.getData().getShopVIPCardVO().getPriceDiscount());
                // Adds strike-through to the paint's flags, so the original price appears crossed
                // out.
                at_shop_xq_allmoney.getPaint().setFlags(at_shop_xq_allmoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                at_shop_xq_allmoney.setText("原价￥" + entry.getData().getShopVIPCardVO().getPriceNormal());

                // A rate of 8.5 shows as "8.5折".
                at_shop_xq_zhe.setText( entry.getData().getShopVIPCardVO().getRate()+"折");
            }
            @Override
            public void Errordata(String response) {
                // Error replies, like failures, only close the dialog.
                DismissLoadDialog();
            }
        });
    }
}
