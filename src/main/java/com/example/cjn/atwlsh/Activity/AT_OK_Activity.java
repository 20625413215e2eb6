/*
 * Shows a confirmation screen titled with at_faceid_ok whose only button returns to MainActivity
 * and closes this screen. Launching, status-bar styling and the return navigation follow the same
 * pattern as the home screen.
 */
package com.example.cjn.atwlsh.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.R;
import com.gyf.immersionbar.ImmersionBar;

public class AT_OK_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;

    /**
     * The extras bundle is empty; callers pass nothing to this screen.
     */
    public static void newInstance(Context context){
        Bundle bundle=new Bundle();
        Intent intent=new Intent(context,AT_OK_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText(R.string.at_faceid_ok);
    }

    /**
     * The API-level annotation only marks onclick as needing KITKAT or later for lint; it adds no
     * runtime check.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_main})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.at_main:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                // These flags bring an existing MainActivity to the front with everything above it
                // cleared, and finish removes this screen even when MainActivity is newly created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_ok;
    }
}
