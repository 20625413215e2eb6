/*
 * Success screen shown after the contract step. Both of its buttons and the back key send the user
 * to MainActivity and close this screen. newInstance starts it from any given context.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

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

public class AT_ShouXin_OK_Activity extends BaseActivity {
    /**
     * The bundle is empty, so the started activity receives no extras from it.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_ShouXin_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.at_shouxin_ok;
    }

    @Override
    public void initView() {
        ImmersionBar
                .with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

    }
    //单击监听
    @OnClick({R.id.at_wxok_back,R.id.at_wxok_order})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onclick(View v){
        // Both ids fall through to the same case, so the two buttons behave the same.
        switch (v.getId()){
            case R.id.at_wxok_back:
            case R.id.at_wxok_order:
                Intent intent = new Intent();
                intent.setClass(this,MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP finishes the activities stacked above an existing
                // MainActivity and delivers the intent to that instance instead of creating a new
                // one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does what the buttons do, so back never returns to the screens before this
        // one.
        if(event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode){
            Intent intent=new Intent();
            intent.setClass(this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);

    }
}
