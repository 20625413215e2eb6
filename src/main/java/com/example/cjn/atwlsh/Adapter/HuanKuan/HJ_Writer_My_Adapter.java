package com.example.cjn.atwlsh.Adapter.HuanKuan;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * Tabs of the indicator over a ViewPager of fragments (my loans: repaying / settled; repay: this
 * period or overdue / all): one title per fragment, each tab a TextView so the indicator's
 * OnTransitionTextListener can colour and size it.
 */
public class HJ_Writer_My_Adapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private Context context;
    private String[] titles;
    private List<Fragment> fragmentList;

    public HJ_Writer_My_Adapter(Context context, FragmentManager fragmentManager, String[] titles, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.context = context;
        this.titles = titles;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.at_huankuan_tab, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(titles[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragmentList.get(position);
    }
}
