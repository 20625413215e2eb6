/*
 * Guides the user through photographing both sides of an ID card and sending each photo for
 * recognition; once both succeed, it passes the recognized fields to AT_PhotoID_Confirm_Activity.
 * Tapping the front area opens CameraActivity with request 10001. onActivityResult then gets the
 * photo as a string from Utils and calls Api_ocrCard with side "id_card", and a successful
 * response sets is_zhengfan, which unlocks the back capture. The back follows the same path with
 * 10002 and "id_card_backside", and its success sets is_click, which unlocks submission.
 * Api_loanMarket runs at startup so its result in entry is ready when recognition reports code
 * 4103.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.atwlsh.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Loan_Entry;
import com.example.cjn.atwlsh.Entry.AT_PhotoID_Img_Entry;
import com.example.cjn.atwlsh.Entry.At_PhotoID_Img_Entry2;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.GlideRoundTransform;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.example.cjn.atwlsh.View.CENTER_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AT_PhotoID_Activity extends BaseActivity{

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_photo_img1)
    RelativeLayout at_photo_img1;
    @BindView(R.id.at_photo_img2)
    RelativeLayout at_photo_img2;
    @BindView(R.id.at_photo_sfz_fan_img)
    ImageView at_photo_sfz_fan_img;
    @BindView(R.id.at_photo_sfz_fan_tv)
    TextView at_photo_sfz_fan_tv;
    @BindView(R.id.at_photo_sfz_zheng_img)
    ImageView at_photo_sfz_zheng_img;
    @BindView(R.id.at_photo_sfz_zheng_tv)
    TextView at_photo_sfz_zheng_tv;
    @BindView(R.id.at_photoid_sfz_img1)
    ImageView at_photoid_sfz_img1;
    @BindView(R.id.at_photoid_sfz_img2)
    ImageView at_photoid_sfz_img2;
    @BindView(R.id.at_photoid_tijiao)
    TextView at_photoid_tijiao;

    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_PhotoID_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_photoid;
    }

    /**
     * Set to the current instance in initView, giving static access to the most recently created
     * screen.
     */
    public static AT_PhotoID_Activity at_photoID_activity;

    /**
     * Shared by the three dialog builders, and each builder replaces it. A button listener
     * dismisses whatever the field holds when clicked, which is its own dialog as long as no other
     * dialog was built meanwhile.
     */
    CENTER_Dialog center_dialog;

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        at_title_tv.setText(R.string.at_photoid);
        at_photoID_activity = this;
        // Confirming this dialog closes the screen; the back key and the title back button only
        // show it.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        // Starts the loan market request early so entry is filled before a recognition error needs
        // it; until it answers, entry is the default instance.
        Api_loanMarket();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of back is consumed; other keys and the key release fall through to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Becomes true only after a successful front recognition; until then, tapping the back area
     * shows a toast asking for the front first.
     */
    public boolean is_zhengfan = false;

    /**
     * Becomes true only after a successful back recognition, and is the sole gate for moving on to
     * the confirm screen.
     */
    public boolean is_click = false;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_photoid_sfz_1, R.id.at_photoid_sfz_2,R.id.at_photoid_tijiao,R.id.at_title_back})
    public void onclick(View view){
        Intent intent;
        switch (view.getId()) {
            case R.id.at_photoid_sfz_1:
                intent = new Intent(this, CameraActivity.class);
                // The path must match the file that onResponse later loads into the front preview.
                intent.putExtra("outputFilePath", "/sdcard/at/sfz1.jpg");
                intent.putExtra("contentType", "IDCardFront");
                // 10001 is matched in onActivityResult to start front recognition.
                startActivityForResult(intent, 10001);
                break;
            case R.id.at_photoid_sfz_2:
                if (is_zhengfan) {
                    intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("outputFilePath", "/sdcard/at/sfz2.jpg");
                    intent.putExtra("contentType", "IDCardBack");
                    startActivityForResult(intent, 10002);
                }else{
                    AT_Toast.AT_Toast("请先拍摄身份证正面");
                }
                break;
            case R.id.at_photoid_tijiao:
                // Before both sides are recognized, the tap does nothing; only the button
                // background set in onResponse signals readiness.
                if(is_click){
                    Bundle bundle = new Bundle();
                    bundle.putString("custName",custName);
                    bundle.putString("idCard",idCard);
                    bundle.putString("address",address);
                    bundle.putString("issued",issued);
                    bundle.putString("validDate",validDate);
                    intent = new Intent(this, AT_PhotoID_Confirm_Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    // Because this screen finishes after starting the confirm screen, pressing
                    // back there does not return here.
                    finish();
                }

                break;
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
        }
    }

    /**
     * These start as empty strings, so the submit bundle never carries null. onResponse overwrites
     * all five with "" + value, which turns a null getter result into the text "null".
     */
    public String custName = "";
    public String idCard = "";
    public String address = "";
    public String issued = "";
    public String validDate = "";

    /**
     * Reused by both request callbacks; each error response replaces it.
     */
    ErrorBean errorBean = new ErrorBean();

    /**
     * Data is the encoded photo, and side is "id_card" or "id_card_backside"; the same value
     * decides below which entry is parsed and which preview updates. The loading dialog stays up
     * until one of the three callbacks dismisses it.
     */
    public void Api_ocrCard(String Data, final String side) {
        ShowLoadDialogtext("识别中");

        Map<String, String> map = new HashMap<String, String>();
        // A fresh random value from Utils goes with every request.
        map.put("key16", Utils.getRandomValue());
        map.put("image", "" + Data);
        map.put("side", "" + side);

        OkhttpUtil.okHttpPost("https://loanapp.example/loanApi/certify/ocrCard", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A transport failure only hides the loading dialog; no flag changes, so the user
                // can shoot again.
                DismissLoadDialog();
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();

                Gson gson = new Gson();
                if(side.equals("id_card")){
                    at_photoID_img_entry = gson.fromJson(response, AT_PhotoID_Img_Entry.class);

                    // Unlocks the back capture in onclick.
                    is_zhengfan = true;
                    File imgFile = new File("/sdcard/at/sfz1.jpg");

                    at_photo_img1.setBackground(getResources().getDrawable(R.drawable.at_c000000_50_3dp));
                    at_photo_sfz_zheng_img.setImageResource(R.mipmap.at_phone_photook);
                    at_photo_sfz_zheng_tv.setTextColor(ContextCompat.getColor(AT_PhotoID_Activity.this,R.color.cffffff));

                    // Memory and disk caching are both off, so a retake saved over the same file
                    // path is loaded fresh rather than served from Glide's cache under the
                    // unchanged path.
                    Glide.with(AT_PhotoID_Activity.this).load(imgFile).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop().transform(new CenterCrop(), new GlideRoundTransform(AT_PhotoID_Activity.this, 3))
                            .into(at_photoid_sfz_img1);
                }
                if (side.equals("id_card_backside")) {
                    at_photoID_img_entry2 = gson.fromJson(response, At_PhotoID_Img_Entry2.class);

                    is_click = true;
                    // Changing the submit background is the only visible cue that is_click is now
                    // true.
                    at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp));
                    at_photo_img2.setBackground(getResources().getDrawable(R.drawable.at_c000000_50_3dp));
                    at_photo_sfz_fan_img.setImageResource(R.mipmap.at_phone_photook);
                    at_photo_sfz_fan_tv.setTextColor(ContextCompat.getColor(AT_PhotoID_Activity.this,R.color.cffffff));

                    File imgFile = new File("/sdcard/at/sfz2.jpg");
                    Glide.with(AT_PhotoID_Activity.this).load(imgFile).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop().transform(new CenterCrop(), new GlideRoundTransform(AT_PhotoID_Activity.this, 3))
                            .into(at_photoid_sfz_img2);
                }

                // Every successful response rebuilds all five values from both stored entries: the
                // one just parsed, and the one kept from the other side, which is the default
                // instance if that side has not been recognized yet.
                custName =  ""+at_photoID_img_entry.getData().getCustName();
                idCard = ""+at_photoID_img_entry.getData().getIdCard();
                address = ""+at_photoID_img_entry.getData().getAddress();
                issued = ""+at_photoID_img_entry2.getData().getIssued();
                validDate = ""+at_photoID_img_entry2.getData().getValidDate();
            }

            @Override
            public void Errordata(String Errordata) {
                // The error body is parsed into errorBean, and its code picks the follow-up; any
                // code not listed below falls back to the retry dialog, the same as 4102.
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(Errordata, ErrorBean.class);

                if (errorBean.getCode().equals("4103")) {
                    // For 4103 the choice depends on the loan market data: a non-empty list opens
                    // AT_Home_Reject_Activity and closes this screen, while an empty one shows
                    // Dialog_ShouXin.
                    if (entry.getData().getLoanMarket().size() > 0) {
                        Intent intent = new Intent(AT_PhotoID_Activity.this, AT_Home_Reject_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        finish();
                    } else {
                        Dialog_ShouXin();
                    }
                } else if(errorBean.getCode().equals("4102")){
                    Dialog_photo(1);
                } else if(errorBean.getCode().equals("9009")){
                    // 9009 opens the limit dialog, whose button also closes this screen.
                    Dialog_photo(2);
                } else if(errorBean.getCode().equals("9008")){
                    // 9008 opens the age notice, whose button returns to MainActivity.
                    Dialog_18();
                } else{
                    Dialog_photo(1);
                }
            }
        });
    }

    /**
     * Only requests 10001 and 10002 are handled. RESULT_OK starts recognition of the matching
     * side; RESULT_CANCELED is only logged, and any other code changes nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogE.LogE("requestCode:   " + requestCode + "       resultCode:   " + resultCode);
        if (requestCode == 10001) {
            if (resultCode == RESULT_CANCELED) {
                LogE.LogE("身份证正面拍照取消了");
            }
            if (resultCode == RESULT_OK) {
                LogE.LogE("身份证正面拍照完成");

                // Utils.SFZZ_YS supplies the front photo as the string sent in the image
                // parameter.
                String sfz_zheng = Utils.SFZZ_YS(AT_PhotoID_Activity.this);
                Api_ocrCard(sfz_zheng, "id_card");

            }
        } else if (requestCode == 10002) {
            if (resultCode == RESULT_CANCELED) {
                LogE.LogE("身份证反面拍照取消了");
            }
            if (resultCode == RESULT_OK) {
                LogE.LogE("身份证反面拍照完成");
                String sfz_fan = Utils.SFZF_YS(AT_PhotoID_Activity.this);
                Api_ocrCard(sfz_fan, "id_card_backside");
            }
        }
    }

    /**
     * type 1 shows retry guidance and only closes the dialog; type 2 shows the daily limit text
     * and also finishes the activity. The count of 5 is fixed text, not a value tracked here.
     */
    @SuppressLint("WrongConstant")
    public void Dialog_photo(final int type){
        View view = View.inflate(this, R.layout.at_photoid_error, null);
        TextView tv_tite, tv_tite2, tv_tite3;
        tv_tite = (TextView) view.findViewById(R.id.at_bay_tetle1);
        tv_tite2 = (TextView) view.findViewById(R.id.at_bay_tetle2);
        tv_tite3 = (TextView) view.findViewById(R.id.at_bay_tetle3);

        TextView tv_qing;
        tv_qing = (TextView) view.findViewById(R.id.at_bay_btn1);

        if(type==1){
            tv_tite.setText(Html.fromHtml("识别失败，今日共有<font color='#006CFF'>5</font>次机会"));
            tv_tite2.setText("请确保拍摄身份证边框完整、");
            tv_tite3.setText("字体清晰、亮度均匀");
        }
        if(type==2){
            tv_tite.setText(Html.fromHtml("今日验证失败超过<font color='#006CFF'>5</font>次"));
            tv_tite2.setText("为保护您的账号安全");
            tv_tite3.setText("请明日重新尝试验证");
        }

        tv_qing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
                if(type==2){
                    finish();
                }

            }
        });
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        // Touches outside do not close it, but unlike Dialog_18, the back key still can.
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();

    }

    /**
     * Shown for code 9008; its single button leaves for MainActivity.
     */
    @SuppressLint("WrongConstant")
    public void Dialog_18() {
        View view = View.inflate(this, R.layout.at_photoid_error, null);
        TextView tv_tite, tv_tite2, tv_tite3;
        tv_tite = (TextView) view.findViewById(R.id.at_bay_tetle1);
        tv_tite2 = (TextView) view.findViewById(R.id.at_bay_tetle2);
        tv_tite3 = (TextView) view.findViewById(R.id.at_bay_tetle3);

        TextView tv_qing;
        tv_qing = (TextView) view.findViewById(R.id.at_bay_btn1);

        tv_tite.setText(Html.fromHtml("您还未满<font color='#006CFF'>18</font>岁"));
        tv_tite2.setText("根据相关法规要求，平台仅向18岁以上用户提供服务，请确认您的身份信息后再申请");
        tv_tite3.setVisibility(View.GONE);

        tv_qing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(AT_PhotoID_Activity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task forward,
                // removing the screens above it and handing it this intent instead of creating a
                // new instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        // Not cancelable, so neither back nor an outside touch skips the button's navigation.
        center_dialog.setCancelable(false);
        center_dialog.show();
    }

    /**
     * Shown for code 4103 when the loan market list is empty; its button closes the dialog and
     * this screen.
     */
    public void Dialog_ShouXin() {
        View view = View.inflate(this, R.layout.at_home_jujue, null);

        TextView tv_xy;
        tv_xy = (TextView) view.findViewById(R.id.at_bay_btn1);

        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
                finish();
            }
        });

        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    /**
     * Both start as default instances and are each replaced by the parsed response for their own
     * side.
     */
    AT_PhotoID_Img_Entry at_photoID_img_entry = new AT_PhotoID_Img_Entry();
    At_PhotoID_Img_Entry2 at_photoID_img_entry2 = new At_PhotoID_Img_Entry2();
    /**
     * Replaced only by a successful loan market response; the 4103 branch reads its list.
     */
    public AT_Loan_Entry entry = new AT_Loan_Entry();

    /**
     * Fetches the loan market list into entry. An error shows the server message as a toast, and a
     * transport failure is ignored, leaving entry as it was.
     */
    public void Api_loanMarket() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("key16", Utils.getRandomValue());

        OkhttpUtil.okHttpPost("https://loanapp.example/loanApi/cashloan/loanMarket", parameters, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("借款数据" + response);
                Gson gson = new Gson();
                entry = gson.fromJson(response, AT_Loan_Entry.class);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String Errordata) {
                LogE.LogE("请求失败: " + Errordata);
                Gson gson = new Gson();
                errorBean = gson.fromJson(Errordata, ErrorBean.class);
                // "" + getMsg() shows the text "null" when the message is absent.
                AT_Toast.AT_Toast(errorBean.getMsg() + "");
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {

            }

        });
    }


}
