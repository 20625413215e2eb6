/*
 * Loan list screen with two tabs, labelled "还款中" and "已结清", each backed by its own fragment in a
 * ViewPager that is linked to a fixed indicator. initView sets the title, stores this instance in
 * a static field, and builds the pager. The repayment screen later uses that static field to
 * finish this screen. The indicator colours and enlarges the selected tab's text and draws a
 * drawable bar under it.
 */
package com.example.cjn.atwlsh.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Adapter.HuanKuan.HJ_Writer_My_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Fragment.HuanKuan.AT_My_JieKuan_HuanKuan_Fragment;
import com.example.cjn.atwlsh.Fragment.HuanKuan.AT_My_JieKuan_JieQing_Fragment;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class AT_My_JieKuan_Activity extends BaseActivity {
    /**
     * Assigned in initView; the repayment screen calls finish through it after a successful
     * repayment.
     */
    public static AT_My_JieKuan_Activity at_my_jieKuan_activity;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.hj_writer_title)
    FixedIndicatorView hj_writer_title;
    @BindView(R.id.hj_writer_vp)
    ViewPager hj_writer_vp;
    private IndicatorViewPager indicatorViewPager;
    //下面title数组
    String[] CONTENT = new String[]{"还款中", "已结清"};
    List<Fragment> fragmentList = new ArrayList<>();
    HJ_Writer_My_Adapter adapter;
    float unSelectSize = 16;
    /**
     * 16 × 1.1875 = 19, so the selected tab's text is size 19 against 16 for the other tab.
     */
    float selectSize = unSelectSize * 1.1875f;

    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_My_JieKuan_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("我的借款");
        at_my_jieKuan_activity = this;
        initvpfragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_jiekuan;
    }


    /**
     * Each call appends two more fragments to fragmentList, so the method is meant to run once,
     * from initView.
     */
    public void initvpfragment() {
        fragmentList.add(AT_My_JieKuan_HuanKuan_Fragment.newInstance());
        fragmentList.add(AT_My_JieKuan_JieQing_Fragment.newInstance());
        // The selected tab gets the first colour and selectSize; the unselected tab gets the
        // second colour and unSelectSize.
        hj_writer_title.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(ContextCompat.getColor(this, R.color.cFA9000), ContextCompat.getColor(this, R.color.c999999))
                .setSize(selectSize, unSelectSize));
        hj_writer_title.setScrollBar(new DrawableBar(this, R.drawable.at_jb_c62a5ff_c336cfe_2dp));
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        hj_writer_vp.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(hj_writer_title, hj_writer_vp);
        // The two titles and two fragments go to the adapter together, which keeps their counts
        // equal.
        adapter = new HJ_Writer_My_Adapter(this,getSupportFragmentManager(), CONTENT, fragmentList);
        indicatorViewPager.setAdapter(adapter);
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                // Back only finishes this screen and returns no result to the caller.
                finish();
                break;

            default:
                break;
        }
    }
}
