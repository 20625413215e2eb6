/*
 * Shows the user's orders in five tabs, one for each status. Each tab is an AT_Order_Fragment made
 * from the STATUS entry at the same index. IndicatorViewPager joins the tab row to the pager, and
 * HJ_Writer_My_Adapter pairs each CONTENT title with the fragment at that position. All of this is
 * built in initView, which needs the views already bound.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Fragment.Order.AT_Order_Fragment;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one AT_Order_Fragment per order status in tabs (all, unpaid, paid, used, expired).
 */
public class AT_Order_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.hj_writer_title)
    FixedIndicatorView hj_writer_title;
    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Tab titles. CONTENT and STATUS must stay the same length and in the same order, because
     * titles and fragments are matched by position.
     */
    String[] CONTENT = new String[]{"全部", "待付款", "待使用", "已使用", "已过期"};
    /**
     * The status each tab asks order/getOrderInfo for, in CONTENT's order; "0" is every status.
     */
    String[] STATUS = new String[]{"0", "1", "2", "3", "4"};
    List<Fragment> fragmentList = new ArrayList<>();
    HJ_Writer_My_Adapter adapter;
    float unSelectSize = 14;
    /**
     * Text size of the selected tab: 14 × 1.1875 = 16.625.
     */
    float selectSize = unSelectSize * 1.1875f;

    /**
     * The bundle stays empty because this screen reads no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Order_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("我的订单");
        // Fragments are added in STATUS order, so tab 1 (待付款) asks for status "1".
        for (String status : STATUS) {
            fragmentList.add(AT_Order_Fragment.newInstance(status));
        }
        // The selected tab is drawn in cFA9000 at selectSize and the others in c999999 at
        // unSelectSize. The listener moves between these values while the pager is being swiped.
        hj_writer_title.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(ContextCompat.getColor(this, R.color.cFA9000), ContextCompat.getColor(this, R.color.c999999))
                .setSize(selectSize, unSelectSize));
        // The drawable is used as the bar under the current tab.
        hj_writer_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        // Every tab stays alive: AT_Order_Fragment keeps its list and page across views, so a
        // re-created view would load its page again on top of the list.
        hj_writer_vp.setOffscreenPageLimit(CONTENT.length);
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);
        // The adapter takes the titles and fragments as parallel lists, so their lengths must
        // match.
        adapter = new HJ_Writer_My_Adapter(this, getSupportFragmentManager(), CONTENT, fragmentList);
        indicatorViewPager.setAdapter(adapter);
    }

    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}
