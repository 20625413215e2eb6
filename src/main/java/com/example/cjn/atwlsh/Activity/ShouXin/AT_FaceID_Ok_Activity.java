/*
 * Holds the agreement step after face capture: a checkbox gates the at_login button, and a bottom
 * dialog lists three documents. Each document opens AT_Web_Activity with a url and title built
 * from the stored customer name, ID-card number and today's date, plus the phone for the third.
 * initView wires the back-confirmation dialog, builds the bottom dialog once through TDialog, and
 * mirrors the checkbox into ischock. onclick then shows the dialog for at_faceid_ok_xieyi. When
 * ischock is true, it finishes this screen and opens AT_BangKa_Activity with a slide transition.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.gyf.immersionbar.ImmersionBar;

public class AT_FaceID_Ok_Activity extends BaseActivity {
    /**
     * Set to the current instance in initView, so the live screen can be reached through the
     * class.
     */
    public static AT_FaceID_Ok_Activity at_faceID_ok_activity;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_login_chebox)
    CheckBox at_login_chebox;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;
    @BindView(R.id.at_login)
    TextView at_login;
    BottomDialog TimeDialog;
    /**
     * Mirrors the checkbox state through the change listener; it starts false, so at_login does
     * nothing until the box is checked.
     */
    public boolean ischock = false;


    @Override
    public int getLayoutId() {
        return R.layout.at_faceid_ok;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_faceID_ok_activity = this;
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });

        // TimeDialog is created here, once; the at_faceid_ok_xieyi click calls show() on it and
        // would hit null if this call were dropped.
        TDialog();
        at_login_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking hides at_xieyi_rl and gives at_login the at_cfaa93a_5dp background;
                // unchecking reverses both. INVISIBLE rather than GONE keeps the row's space, so
                // the layout does not shift.
                if (isChecked) {
                    ischock = true;
                    at_xieyi_rl.setVisibility(View.INVISIBLE);
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp));
                } else {
                    ischock = false;
                    at_xieyi_rl.setVisibility(View.VISIBLE);
                    at_login.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp));
                }


            }
        });
    }

    /**
     * Inflates at_faceid_hetong and wires three document rows and a back row. The listeners read
     * the TimeDialog field when clicked, so assigning it at the end still works: no click can fire
     * before the dialog holding these views is shown.
     */
    public void TDialog() {
        View item_dialog = View.inflate(this, R.layout.at_faceid_hetong, null);
        item_dialog.findViewById(R.id.at_ht_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Query values are read from App.settings at click time, not when the dialog is
                // built; missing keys become empty strings.
                bundle.putString("url", "https://www.agreements.example/contract/agreement/CCS_3.html?customer_name=" + App.settings.getString("custName", "") + "&customer_idcard_type=身份证&customer_idcard_no=" + App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay());
                bundle.putString("title", "《百信银行征信授权查询书》");
                Intent intent = new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                // 将Bundle传递给Intent
                intent.putExtras(bundle);
                startActivity(intent);
                // 添加 切换动画
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });

        item_dialog.findViewById(R.id.at_ht_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.agreements.example/contract/agreement/CCS_4.html?customer_name=" + App.settings.getString("custName", "") + "&customer_idcard_type=身份证&customer_idcard_no=" + App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay());
                bundle.putString("title", "《个人信息查询及使用授权书》");
                Intent intent = new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                // 将Bundle传递给Intent
                intent.putExtras(bundle);
                startActivity(intent);
                // 添加 切换动画
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });

        item_dialog.findViewById(R.id.at_ht_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Same query as the other two documents, plus customer_phone taken from the stored
                // phone.
                bundle.putString("url", "https://www.agreements.example/contract/agreement/CCS_17.html?customer_name=" + App.settings.getString("custName", "") + "&customer_idcard_type=身份证&customer_idcard_no=" + App.settings.getString("idCard", "") + "&sign_date=" + Utils.toDay() + "&customer_phone=" + App.settings.getString("phone", ""));
                bundle.putString("title", "《个人授信借款合同》");
                Intent intent = new Intent(AT_FaceID_Ok_Activity.this, AT_Web_Activity.class);
                // 将Bundle传递给Intent
                intent.putExtras(bundle);
                startActivity(intent);
                // 添加 切换动画
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });
        item_dialog.findViewById(R.id.at_ht_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeDialog.dismiss();
            }
        });

        TimeDialog = new BottomDialog(this);
        TimeDialog.setContentView(item_dialog);
        // Tapping outside does not dismiss the sheet; at_ht_back or one of the document rows
        // closes it.
        TimeDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and shows the confirmation dialog instead of leaving; the dialog's
        // item click finishes the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_faceid_ok_xieyi, R.id.at_login})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_faceid_ok_xieyi:
                TimeDialog.show();
                break;
            case R.id.at_login:
                if (ischock) {
                    // Finishing first removes this screen from the back stack, so backing out of
                    // AT_BangKa_Activity does not return here; the following startActivity still
                    // runs. The bundle is empty, so no extras are passed.
                    finish();
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(this, AT_BangKa_Activity.class);
                    // 将Bundle传递给Intent
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // 添加 切换动画
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                }
                break;
        }
    }

}
