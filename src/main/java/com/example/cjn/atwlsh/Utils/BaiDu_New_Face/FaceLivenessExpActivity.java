/*
 * Face check, started by AT_FaceID_Activity once the camera permission is granted (own code in
 * place of the vendor liveness screen). It takes the face photo through the camera screen
 * (CameraActivity, request 10003, written to face.jpg in the app's files) and sends it base64 as
 * image to certify/face. On success it opens AT_FaceID_Ok_Activity and closes itself and the face
 * check intro; on a refusal it shows the server's message and a retry button; a cancelled photo
 * goes back to the intro.
 */
package com.example.cjn.atwlsh.Utils.BaiDu_New_Face;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_FaceID_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_FaceID_Ok_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class FaceLivenessExpActivity extends BaseActivity {
    @BindView(R.id.at_face_hint)
    TextView at_face_hint;
    @BindView(R.id.at_face_retry)
    TextView at_face_retry;

    public static final int Int_FACE = 10003;

    @Override
    public int getLayoutId() {
        return R.layout.at_face_liveness;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        TakePhoto();
    }

    /**
     * The file the camera screen writes the face photo to.
     */
    public File FacePhoto() {
        return new File(getFilesDir(), "face.jpg");
    }

    public void TakePhoto() {
        at_face_hint.setText("请正对屏幕，拍摄本人正脸照片");
        at_face_retry.setVisibility(View.GONE);
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", FacePhoto().getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, Int_FACE);
    }

    @OnClick({R.id.at_title_back, R.id.at_face_retry})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_face_retry:
                TakePhoto();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Int_FACE) {
            if (resultCode == RESULT_OK) {
                Api_face(Photo_YS(FacePhoto()));
            } else {
                finish();
            }
        }
    }

    /**
     * The photo file, compressed like the ID card photos, as base64; "" when there is none.
     */
    public static String Photo_YS(File file) {
        return Utils.compressToBase64(file.getPath());
    }

    ErrorBean errorBean = new ErrorBean();

    public void Api_face(String image) {
        ShowLoadDialogtext("识别中");
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("image", image);

        OkhttpUtil.okHttpPost(API.face, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                at_face_hint.setText("网络异常，请重试");
                at_face_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Intent intent = new Intent(FaceLivenessExpActivity.this, AT_FaceID_Ok_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                if (AT_FaceID_Activity.at_faceID_activity != null) {
                    AT_FaceID_Activity.at_faceID_activity.finish();
                }
                finish();
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(s, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
                at_face_hint.setText("" + errorBean.getMsg());
                at_face_retry.setVisibility(View.VISIBLE);
            }
        });
    }
}
