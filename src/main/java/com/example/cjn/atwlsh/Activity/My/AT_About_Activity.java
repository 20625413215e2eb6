/*
 * Shows the About screen, with back and two agreement rows that all route through onclick. Each
 * agreement row puts a "url" and a "title" into a Bundle and starts the web activity with a slide
 * transition, so that activity reads those two keys to know what to load and what to show as its
 * heading. The layout id comes from getLayoutId and the title text is set in initView.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_About_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    /**
     * Starts this screen from any Context; the extras Bundle is empty, so nothing is passed in.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_About_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // White status bar with dark icons, and content kept below it by fitsSystemWindows.
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true,0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_my_about);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back,R.id.at_about_user,R.id.at_about_userys})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_about_user:
                Bundle bundle = new Bundle();
                bundle.putString("url","https://www.app-host.example/contract/agreement/serviceAgreement.html");
                bundle.putString("title","示例应用用户服务协议");
                Intent intent = new Intent(AT_About_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Called right after startActivity so the web page slides in from the right while
                // this one leaves to the left.
                overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                break;
            case R.id.at_about_userys:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url","https://www.app-host.example/contract/agreement/privacyPolicy.html");
                bundle1.putString("title","示例应用用户隐私保护政策");
                Intent intent1 = new Intent(AT_About_Activity.this, AT_Web_Activity.class);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_about;
    }
}
