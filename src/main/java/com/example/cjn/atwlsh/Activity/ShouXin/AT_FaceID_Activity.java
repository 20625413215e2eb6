/*
 * Shows the face-capture prompt with the stored customer name masked. Once camera and
 * external-storage permissions are both granted, it opens FaceLivenessExpActivity. initView fills
 * the prompt and wires the back-confirmation dialog, and onclick routes the title-back and login
 * buttons. checkPhoto either launches capture or asks for the permissions under request code
 * Int_CAMERA. Both back paths, the hardware key and the title button, show at_sx_back_dialog,
 * whose item click dismisses it and finishes the activity.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.BaiDu_New_Face.FaceLivenessExpActivity;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.gyf.immersionbar.ImmersionBar;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 类描述：人脸采集
 *
 */
public class AT_FaceID_Activity extends BaseActivity {
    String[] WRITE_parames = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set to the current instance in initView, so the live screen can be reached through the
     * class.
     */
    public static AT_FaceID_Activity at_faceID_activity;
    /**
     * checkPhoto needs every permission in this array; if either one is missing, it requests both.
     */
    String[] CAMERA_parames = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int Int_WRITE_EXTERNAL_STORAGE = 100;
    public static final int Int_CAMERA = 200;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_face_name)
    TextView at_face_name;

    @Override
    public int getLayoutId() {
        return R.layout.at_faceid;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        at_faceID_activity = this;
        String name = App.settings.getString("custName", "");
        StringBuilder contentText = new StringBuilder(name);
        // Replaces the first character of the stored name with an asterisk, so "张三" becomes "*三".
        // With an empty stored name, replace clamps the end index to the length, so the text
        // becomes just "*".
        contentText.replace(0, 1, "*");
        at_face_name.setText("请确保是"+contentText+"本人操作");
        // The dialog's item click is the step that actually leaves this screen, for both the
        // hardware back key and the title-back button.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not finished directly; closing
        // is left to the dialog's item click.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_login})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_login:
                checkPhoto();
                break;
        }
    }

    private void checkPhoto() {
        // Capture starts only when both entries of CAMERA_parames are granted; otherwise
        // permissions are requested with Int_CAMERA as the request code.
        if (EasyPermissions.hasPermissions(this, CAMERA_parames)) {
            // Have permission, do the thing!
            Intent intent = new Intent(AT_FaceID_Activity.this, FaceLivenessExpActivity.class);
            startActivity(intent);
        } else {
            // Ask for both permissions
            EasyPermissions.requestPermissions(this, "需要照相机权限",
                    Int_CAMERA, CAMERA_parames);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs the request and result codes of every returned result before the switch; request
        // codes other than the settings screen's fall through with no action.
        LogE.LogCs("返回的事件怎么走了两次"+requestCode+"   "+resultCode);
        switch (requestCode) {
            // The app-settings screen's request code; on return only a missing permission is
            // reported, nothing is retried.
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                if (!EasyPermissions.hasPermissions(this, CAMERA_parames)) {
                    Toast.makeText(this, "没有权限打开相机权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

}
