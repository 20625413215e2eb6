package com.example.cjn.atwlsh;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Version_Entry;
import com.example.cjn.atwlsh.Fragment.Home.AT_Home_Fragment;
import com.example.cjn.atwlsh.Fragment.My.AT_My_Fragment;
import com.example.cjn.atwlsh.Fragment.Shop.AT_Shops_Fragment;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.Call;

/**
 * The launcher: three bottom tabs, Home (AT_Home_Fragment), Shop (AT_Shops_Fragment) and My
 * (AT_My_Fragment). A tab's fragment is added the first time the tab is chosen and then only shown
 * or hidden. Tapping the current tab again scrolls it to the top, or refreshes it when it is
 * already at the top. Screens come back here with CLEAR_TOP|SINGLE_TOP; onNewIntent then picks
 * the tab the Constant flags ask for. At start it reads the device's IP and checks for a new
 * version (Constant.hasUpdate ..., shown in AT_More_Activity).
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.at_main_tab_home)
    TextView at_main_tab_home;
    @BindView(R.id.at_main_tab_shop)
    TextView at_main_tab_shop;
    @BindView(R.id.at_main_tab_my)
    TextView at_main_tab_my;

    public static final int TAB_HOME = 0;
    public static final int TAB_SHOP = 1;
    public static final int TAB_MY = 2;
    private static final String[] TAGS = {"home", "shop", "my"};

    public AT_Home_Fragment at_home_fragment;
    public AT_Shops_Fragment at_shops_fragment;
    public AT_My_Fragment at_my_fragment;
    /** The tab shown now (TAB_HOME, TAB_SHOP, TAB_MY), -1 before the first. */
    public int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        Constant.IP = getIp();
        FragmentManager fm = getSupportFragmentManager();
        at_home_fragment = (AT_Home_Fragment) fm.findFragmentByTag(TAGS[TAB_HOME]);
        at_shops_fragment = (AT_Shops_Fragment) fm.findFragmentByTag(TAGS[TAB_SHOP]);
        at_my_fragment = (AT_My_Fragment) fm.findFragmentByTag(TAGS[TAB_MY]);
        selectTab(TAB_HOME);
        Api_version();
    }

    @OnClick({R.id.at_main_tab_home, R.id.at_main_tab_shop, R.id.at_main_tab_my})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_main_tab_home:
                tabClick(TAB_HOME);
                break;
            case R.id.at_main_tab_shop:
                tabClick(TAB_SHOP);
                break;
            case R.id.at_main_tab_my:
                tabClick(TAB_MY);
                break;
        }
    }

    /**
     * A tap on a tab: another tab is shown; the current one goes to its top, or refreshes when it
     * is there already (Constant.at_top says which fragment is showing).
     */
    public void tabClick(int tab) {
        if (tab != current) {
            selectTab(tab);
            return;
        }
        if (Constant.at_top == TAB_HOME && at_home_fragment != null && at_home_fragment.getView() != null) {
            if (at_home_fragment.isTop) {
                at_home_fragment.To_Refresh();
            } else {
                at_home_fragment.To_Top();
            }
        } else if (Constant.at_top == TAB_SHOP && at_shops_fragment != null && at_shops_fragment.getView() != null) {
            if (at_shops_fragment.isTop) {
                at_shops_fragment.To_Refresh();
            } else {
                at_shops_fragment.To_Top();
            }
        }
    }

    /**
     * Shows the fragment of tab (adding it the first time) and hides the others.
     */
    public void selectTab(int tab) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : new Fragment[]{at_home_fragment, at_shops_fragment, at_my_fragment}) {
            if (f != null && f.isAdded()) {
                ft.hide(f);
            }
        }
        Fragment shown = fragment(tab);
        if (shown == null) {
            shown = newFragment(tab);
            ft.add(R.id.at_main_fl, shown, TAGS[tab]);
        } else {
            ft.show(shown);
        }
        ft.commitNowAllowingStateLoss();
        current = tab;
        Constant.at_top = tab;
        TextView[] tabs = {at_main_tab_home, at_main_tab_shop, at_main_tab_my};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == tab ? R.color.cFA9000 : R.color.c999999));
        }
    }

    private Fragment fragment(int tab) {
        switch (tab) {
            case TAB_SHOP:
                return at_shops_fragment;
            case TAB_MY:
                return at_my_fragment;
            default:
                return at_home_fragment;
        }
    }

    private Fragment newFragment(int tab) {
        switch (tab) {
            case TAB_SHOP:
                at_shops_fragment = AT_Shops_Fragment.newInstance();
                return at_shops_fragment;
            case TAB_MY:
                at_my_fragment = AT_My_Fragment.newInstance();
                return at_my_fragment;
            default:
                at_home_fragment = AT_Home_Fragment.newInstance();
                return at_home_fragment;
        }
    }

    /**
     * Called by the home tab's loan link: the Home tab, with the list of recommended loan
     * platforms opened over it.
     */
    public void Junp_Loan() {
        if (current != TAB_HOME) {
            selectTab(TAB_HOME);
        }
        startActivity(new Intent(this, AT_Home_Reject_Activity.class));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    /**
     * Back from a screen started with CLEAR_TOP|SINGLE_TOP. With Constant.Mian set, shop_tpye asks
     * for the Shop tab (refreshed when shop_SuaXin is set), otherwise the Home tab (Home_ShuaXin:
     * after login/logout; the home tab refreshes itself on resume). Without Mian (the credit,
     * loan and repay flows' ends) the Home tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogE.LogCs("MainActivity.onNewIntent Mian=" + Constant.Mian + " shop_tpye=" + Constant.shop_tpye
                + " shop_SuaXin=" + Constant.shop_SuaXin + " Home_ShuaXin=" + Constant.Home_ShuaXin);
        if (Constant.Mian == 1 && Constant.shop_tpye == 1) {
            boolean existed = at_shops_fragment != null;
            selectTab(TAB_SHOP);
            if (Constant.shop_SuaXin == 1 && existed && at_shops_fragment.getView() != null) {
                at_shops_fragment.To_Refresh();
            }
        } else {
            selectTab(TAB_HOME);
        }
        Constant.Mian = 0;
        Constant.shop_tpye = 0;
        Constant.shop_SuaXin = 0;
        Constant.Home_ShuaXin = false;
    }

    /**
     * Asks the server whether a newer version exists; the answer fills Constant.hasUpdate,
     * isForce, updateversion, updateContent and updateUrl.
     */
    public void Api_version() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("versionCode", Utils.getVerName(this) + "");
        OkhttpUtil.okHttpPost(API.version, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                AT_Version_Entry entry = new Gson().fromJson(response, AT_Version_Entry.class);
                Constant.hasUpdate = "" + entry.getData().getHasUpdate();
                Constant.isForce = "" + entry.getData().getIsForce();
                Constant.updateversion = "" + entry.getData().getVersion();
                Constant.updateContent = "" + entry.getData().getContent();
                Constant.updateUrl = "" + entry.getData().getUrl();
            }

            @Override
            public void Errordata(String errorData) {
                LogE.LogE("版本检查失败: " + errorData);
            }
        });
    }

    /**
     * This device's IPv4 address (the first that is not loopback), "" when there is none.
     */
    public static String getIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogE.LogE("getIp: " + e);
        }
        return "";
    }
}
