/*
 * Shows a help page in a WebView with JavaScript enabled and keeps every link the page follows
 * inside that same WebView. The back view closes the screen and the bottom view shows gzh_dialog.
 * The title is set in initView and the layout id comes from getLayoutId.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Help_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Help_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true,0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_my_help);
        at_web.loadUrl(" https://www.app-host.example/otherpage/#/pages/index/help");
        WebSettings webSettings = at_web.getSettings();
        // Lets the help page's scripts run; without this a script-driven page would not build its
        // content.
        webSettings.setJavaScriptEnabled(true);
        at_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back,R.id.at_bottom})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_bottom:
                // Only shows the dialog; this screen stays open underneath.
                gzh_dialog.show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_help;
    }
}
