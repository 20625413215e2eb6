/*
 * Shows a web page in a WebView under a title bar. newInstance packs the url and title extras into
 * the Intent, and initView reads them back, styles the status bar, enables JavaScript and loads
 * the url. Download requests from the page are passed to downloadByBrowser. MyWebViewClient only
 * logs page, resource and error events and leaves navigation to the WebView. The back button in
 * the title bar finishes the activity.
 */
package com.example.cjn.atwlsh.Activity.Loan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Loan_Web_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_web)
    WebView at_web;

    public String url = "";
    public String title = "";
    public String money = "";

    public AT_Loan_Web_Activity() {

    }

    /**
     * Puts url and title as extras but no money extra, so initView falls back to "0" for money.
     */
    public static void newInstance(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(context, AT_Loan_Web_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)          // 状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)                // 解决状态栏和布局重叠问题
                .statusBarColor(R.color.cffffff)     // 状态栏颜色，不写默认透明色
                .init();
        // The Intent must carry extras, as newInstance ensures, because getExtras() is used
        // directly; getString returns null for a missing url or title key.
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        // The title bar always shows this fixed text; the title extra is only kept in its field.
        at_title_tv.setText("平台详情");
        money = getIntent().getExtras().getString("money", "0");

        // money is read as both an int and a double so it can be logged in units of 10000. For
        // example, "30000" divides evenly and logs 3, while "25000" leaves 5000 and logs the
        // double 2.5. parseInt needs a whole number, and the default "0" logs 0.
        int amount = Integer.parseInt(money);
        double amountDouble = Double.parseDouble(money);
        int unit = 10000;
        if (amount % unit == 0) {
            LogE.LogCs("测试有多少钱" + amount / unit);
        } else {
            LogE.LogCs("测试有多少钱" + amountDouble / unit + "");
        }

        // JavaScript is switched on before loadUrl so that scripts on the first page can run.
        at_web.getSettings().setJavaScriptEnabled(true);
        at_web.setWebChromeClient(new WebChromeClient());
        at_web.requestFocus();
        at_web.setWebViewClient(new MyWebViewClient());
        // Appending "" turns a null url into the text "null" rather than passing null to loadUrl.
        at_web.loadUrl(url + "");

        // Any link that the page serves as a download reaches this listener, which logs the
        // request details and passes only the url on.
        at_web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // 下载链接交给浏览器处理
                LogE.LogCs("url  " + url + "   userAgent  " + userAgent + "   contentDisposition  " + contentDisposition + "   mimeType  " + mimetype + "   contentLength  " + contentLength);
                downloadByBrowser(url);
            }
        });

    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_loan_web;
    }

    /**
     * Logs navigation, page lifecycle, resource and error events for the WebView.
     */
    public class MyWebViewClient extends WebViewClient {
        public boolean shouldOverviewUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            LogE.LogCs("shouldOverviewUrlLoading    " + url);
            return true;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogE.LogCs("shouldOverrideUrlLoading" + view.getUrl());
            LogE.LogCs("shouldOverrideUrlLoading" + request.getUrl());
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogE.LogCs("onPageStarted    " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogE.LogCs("onPageFinished    " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogE.LogCs("onReceivedError    " + failingUrl + "      " + description);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // Runs once for every resource the page loads, so each log line pairs the current page
            // url with the resource url.
            LogE.LogCs("AAAAAAAAAAAA    " + view.getUrl() + "      " + url);
            super.onLoadResource(view, url);
        }

    }
}
