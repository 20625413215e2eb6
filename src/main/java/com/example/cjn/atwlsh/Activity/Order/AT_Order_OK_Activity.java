/*
 * Confirmation screen that newInstance opens with an empty Bundle of extras. initView gives it a
 * white status bar with dark icons. The two back views and the hardware back key each set the
 * shared Constant values Mian, shop_tpye and shop_SuaXin to 1. They then bring MainActivity back
 * to the front and clear the activities above it. The order view opens AT_Order_Activity instead
 * and leaves those values untouched.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 微信支付成功
 */
public class AT_Order_OK_Activity extends BaseActivity {

    public static void newInstance(Context context) {
        Bundle bundle=new Bundle();
        Intent intent=new Intent(context,AT_Order_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_order_ok;
    }

    @Override
    public void initView() {
        // keyboardEnable lets the layout adjust when the soft keyboard opens, and
        // fitsSystemWindows keeps content out from under the status bar.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
    }


    /**
     * The binding class attaches this handler to the three listed views, so each case here must
     * match one of those IDs.
     */
    @OnClick({R.id.at_wxok_backs, R.id.at_wxok_order,R.id.at_wxok_back})
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.at_wxok_backs:
                LogE.LogE("点击跳转");
                // These static values are written before startActivity, so they already hold 1
                // when MainActivity is brought back.
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin=1;
                Intent intent = new Intent();
                intent.setClass(AT_Order_OK_Activity.this, MainActivity.class);
                // CLEAR_TOP finishes every activity above an existing MainActivity, this one
                // included; with SINGLE_TOP that instance gets the intent through onNewIntent
                // instead of being recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.at_wxok_order:
                // Unlike the back paths, this keeps the current stack and the shared values, so
                // backing out of the order list returns here.
                AT_Order_Activity.newInstance(AT_Order_OK_Activity.this);
                break;
            // Same path as at_wxok_backs, so both views behave alike.
            case R.id.at_wxok_back:
                LogE.LogE("点击跳转");
                Constant.Mian = 1;
                Constant.shop_tpye = 1;
                Constant.shop_SuaXin=1;
                Intent intents = new Intent();
                intents.setClass(AT_Order_OK_Activity.this, MainActivity.class);
                intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intents.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intents);
                break;

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled. Returning true consumes the back key, so the default finish
        // of this activity does not run; MainActivity is shown through the same path as the back
        // views instead.
        if ( event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK://返回键
                    Constant.Mian = 1;
                    Constant.shop_tpye = 1;
                    Constant.shop_SuaXin=1;
                    Intent intent = new Intent();
                    intent.setClass(AT_Order_OK_Activity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    return true;
            }

        }
        // Other keys, and other actions of the back key, keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
