/*
 * Confirmation screen shown after login: it only styles the status bar, and either of its two
 * buttons returns to MainActivity and closes this screen.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_Log_OK_Activity extends BaseActivity {
    public AT_Log_OK_Activity() {

    }

    /**
     * Starts the screen with an empty extras Bundle; nothing is read from it.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Log_OK_Activity.class);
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
    }

    @OnClick({R.id.at_title_end, R.id.at_login})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_end:
                intents_main();
                break;
            case R.id.at_login:
                intents_main();
                break;
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP closes every activity above an existing MainActivity in
     * the task and hands the intent to that instance instead of creating a new one. finish() then
     * removes this screen in case MainActivity was not below it and a new instance was started.
     */
    public void intents_main() {
        Intent intent = new Intent();
        intent.setClass(AT_Log_OK_Activity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_log_ok;
    }
}
