/*
 * Shows a web page inside the app. newInstance packs a url and a title into the launching Intent,
 * and initView reads both back, puts the title in the title bar and loads the url in a WebView
 * with JavaScript on. The back button in the title bar just finishes the screen.
 */
package com.example.cjn.atwlsh.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Web page screen: the title bar shows the `title` extra and the WebView loads the `url` extra
 * (guides, agreements, partner pages).
 */
public class AT_Web_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;

    /**
     * Filled from the Intent extras in initView; the empty defaults hold only until then.
     */
    public String url = "";
    public String title = "";

    /**
     * Puts the two strings under the keys "url" and "title" that initView reads, then starts the
     * screen from the given context.
     */
    public static void newInstance(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(context, AT_Web_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_web;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // getExtras is not null when the screen is opened through newInstance, which attaches a
        // Bundle.
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        at_title_tv.setText(title + "");
        // Pages that need scripts render only with JavaScript enabled.
        at_web.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in the browser.
        at_web.setWebViewClient(new WebViewClient());
        at_web.loadUrl(url + "");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        // Only the back button is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }
}
