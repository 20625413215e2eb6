/*
 * Success screen shown after a repayment request is accepted. It sets a white status bar with dark
 * icons. The hardware back key and two of its buttons return to MainActivity and clear every
 * activity stacked above it, while the third button opens the loan list with a slide transition.
 * Each of these paths also finishes this screen, so the user cannot navigate back to it.
 */
package com.example.cjn.atwlsh.Activity.HuanKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_HuanKuan_OK_Activity extends BaseActivity {
    /**
     * Starts the screen with an empty extras bundle, since the screen reads no arguments.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_HuanKuan_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The status bar is set to white with dark icons, and the layout is fitted to the system
        // windows with keyboard handling turned on.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_huankuan_ok;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of the back key is consumed here; the key release and all other keys go
        // to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 如果目标Activity已存在，不管其是否处于栈顶，都会把目标 Activity 上面的所有 Activity 都结束掉，让目标Activity成为栈顶 Activity。
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);// 如果栈顶正是目标Activity，则不需要创建新的Activity实例，而是会调用其 onNewIntent() 方法，并把 Intent 对象发送过去。
            startActivity(intent);
            // finish is still needed: if no MainActivity is in the task, CLEAR_TOP has nothing to
            // clear above, and this screen would stay in the back stack below the new one.
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_wxok_back, R.id.at_wxok_order1, R.id.at_wxok_order})
    public void onclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.at_wxok_back:
            // Falls through on purpose, so both buttons share the return-to-main path.
            case R.id.at_wxok_order1:
                Intent intent1 = new Intent();
                intent1.setClass(this, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 如果目标Activity已存在，不管其是否处于栈顶，都会把目标 Activity 上面的所有 Activity 都结束掉，让目标Activity成为栈顶 Activity。
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);// 如果栈顶正是目标Activity，则不需要创建新的Activity实例，而是会调用其 onNewIntent() 方法，并把 Intent 对象发送过去。
                startActivity(intent1);
                finish();
                break;
            case R.id.at_wxok_order:
                // Opens the loan list with the right-to-left slide, then finishes this screen so
                // that pressing back from the list skips it.
                intent = new Intent(this, AT_My_JieKuan_Activity.class);
                startActivity(intent);
                // 订单
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                finish();
                break;
            default:
                break;
        }
    }
}
