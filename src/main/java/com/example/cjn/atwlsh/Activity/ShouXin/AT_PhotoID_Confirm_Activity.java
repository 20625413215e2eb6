/*
 * Shows the identity read from both ID card photos (extras custName, idCard, address, issued,
 * validDate) for the user to check. Each _img icon clears its field and puts the cursor there for
 * retyping; the two validity dates are picked with a date dialog. Confirm sends the five values to
 * certify/realName; on success the name and ID number are stored in App.settings (the face and
 * bank card screens show them) and the face check screen opens. Back goes through the leave dialog.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;
import java.util.HashMap;

import okhttp3.Call;

/**
 * at_sx_back_dialog and the loading-dialog calls are inherited from BaseActivity.
 */
public class AT_PhotoID_Confirm_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_photo_confirm_custname_et)
    EditText at_photo_confirm_custname_et;
    @BindView(R.id.at_photo_confirm_custname_img)
    ImageView at_photo_confirm_custname_img;
    @BindView(R.id.at_photo_confirm_idcard_et)
    EditText at_photo_confirm_idcard_et;
    @BindView(R.id.at_photo_confirm_idcard_img)
    ImageView at_photo_confirm_idcard_img;
    @BindView(R.id.at_photo_confirm_address_et)
    EditText at_photo_confirm_address_et;
    @BindView(R.id.at_photo_confirm_address_img)
    ImageView at_photo_confirm_address_img;
    @BindView(R.id.at_photo_confirm_issued_et)
    EditText at_photo_confirm_issued_et;
    @BindView(R.id.at_photo_confirm_issued_img)
    ImageView at_photo_confirm_issued_img;
    /**
     * Start and end of validity; both are TextViews, filled from the extra and changed afterwards
     * only through Dialog_Date.
     */
    @BindView(R.id.at_photo_confirm_validdate_tv1)
    TextView at_photo_confirm_validdate_tv1;
    @BindView(R.id.at_photo_confirm_validdate_tv2)
    TextView at_photo_confirm_validdate_tv2;

    /**
     * Packs the five values read from the card photos as extras for initView.
     */
    public static void newInstance(Context context, String custName, String idCard, String address, String issued, String validDate) {
        Bundle bundle = new Bundle();
        bundle.putString("custName", custName);
        bundle.putString("idCard", idCard);
        bundle.putString("address", address);
        bundle.putString("issued", issued);
        bundle.putString("validDate", validDate);
        Intent intent = new Intent(context, AT_PhotoID_Confirm_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_photoid_confirm;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // A missing bundle becomes an empty one, so every field falls back to "".
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        at_photo_confirm_custname_et.setText(bundle.getString("custName", ""));
        at_photo_confirm_idcard_et.setText(bundle.getString("idCard", ""));
        at_photo_confirm_address_et.setText(bundle.getString("address", ""));
        at_photo_confirm_issued_et.setText(bundle.getString("issued", ""));
        // validDate reads "start-end", e.g. "2016.05.12-2036.05.12"; the end may be "长期".
        String validDate = bundle.getString("validDate", "");
        // Splits at the first '-', so any later '-' stays in the end date. A value without '-'
        // goes whole into tv1 and leaves tv2 empty, which Next then rejects.
        int i = validDate.indexOf("-");
        at_photo_confirm_validdate_tv1.setText(i < 0 ? validDate : validDate.substring(0, i));
        at_photo_confirm_validdate_tv2.setText(i < 0 ? "" : validDate.substring(i + 1));

        // Confirming the leave dialog closes this screen.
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
        // Only the back key's down event opens the leave dialog; other keys go to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.at_photo_confirm_custname_img, R.id.at_photo_confirm_idcard_img, R.id.at_photo_confirm_address_img,
            R.id.at_photo_confirm_issued_img, R.id.at_photo_confirm_validdate_tv1, R.id.at_photo_confirm_validdate_tv2,
            R.id.at_title_back, R.id.at_photo_confirm_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_photo_confirm_custname_img:
                Edit(at_photo_confirm_custname_et);
                break;
            case R.id.at_photo_confirm_idcard_img:
                Edit(at_photo_confirm_idcard_et);
                break;
            case R.id.at_photo_confirm_address_img:
                Edit(at_photo_confirm_address_et);
                break;
            case R.id.at_photo_confirm_issued_img:
                Edit(at_photo_confirm_issued_et);
                break;
            case R.id.at_photo_confirm_validdate_tv1:
                Dialog_Date(at_photo_confirm_validdate_tv1);
                break;
            case R.id.at_photo_confirm_validdate_tv2:
                Dialog_Date(at_photo_confirm_validdate_tv2);
                break;
            case R.id.at_title_back:
                at_sx_back_dialog.show();
                break;
            case R.id.at_photo_confirm_next:
                // Text fields are checked after trimming and the two dates as shown; one toast
                // covers all six.
                if (at_photo_confirm_custname_et.getText().toString().trim().length() == 0
                        || at_photo_confirm_idcard_et.getText().toString().trim().length() == 0
                        || at_photo_confirm_address_et.getText().toString().trim().length() == 0
                        || at_photo_confirm_issued_et.getText().toString().trim().length() == 0
                        || at_photo_confirm_validdate_tv1.getText().toString().length() == 0
                        || at_photo_confirm_validdate_tv2.getText().toString().length() == 0) {
                    AT_Toast.AT_Toast("请填写完整的身份信息");
                } else {
                    Api_realName();
                }
                break;
        }
    }

    /**
     * Clears the field and puts the cursor in it so the user retypes the value.
     */
    public void Edit(EditText editText) {
        editText.setText("");
        editText.requestFocus();
    }

    /**
     * Opens a date dialog on the date the view shows ("yyyy.MM.dd"), or on today when it shows
     * something else such as "长期"; the picked date is written back in the same form.
     */
    public void Dialog_Date(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        // The split uses an escaped dot because split takes a regex. Only a text with exactly
        // three parts replaces today's date.
        String[] parts = textView.getText().toString().split("\\.");
        if (parts.length == 3) {
            try {
                // Calendar months count from 0, so "2036.05.12" sets month 4. A lenient Calendar
                // rolls out-of-range values over, so "2020.02.30" opens on 1 March 2020.
                calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                // A part that is not a number falls back to today.
                calendar = Calendar.getInstance();
            }
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker's month counts from 0, hence +1. Zero padding keeps the form this
                // method parses back: 2036, 4, 12 gives "2036.05.12".
                textView.setText(String.format("%04d.%02d.%02d", year, month + 1, day));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Holds the last parsed error body; each Errordata replaces it.
     */
    ErrorBean errorBean = new ErrorBean();

    public void Api_realName() {
        ShowLoadDialog();
        // Captured before the request, so the success callback stores exactly what was sent even
        // if the fields change meanwhile.
        final String custName = at_photo_confirm_custname_et.getText().toString().trim();
        final String idCard = at_photo_confirm_idcard_et.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("custName", custName);
        params.put("idCard", idCard);
        params.put("address", at_photo_confirm_address_et.getText().toString().trim());
        params.put("issued", at_photo_confirm_issued_et.getText().toString().trim());
        // Joined with '-' into the same start-end form the extra arrived in.
        params.put("validDate", at_photo_confirm_validdate_tv1.getText().toString() + "-" + at_photo_confirm_validdate_tv2.getText().toString());

        OkhttpUtil.okHttpPost(API.realName, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // Committed before the face check screen starts, so the later screens find the
                // values.
                App.editor.putString("custName", custName);
                App.editor.putString("idCard", idCard);
                App.editor.commit();
                Intent intent = new Intent(AT_PhotoID_Confirm_Activity.this, AT_FaceID_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                // finish() removes this step, so going back from the face check does not return
                // here.
                finish();
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(s, ErrorBean.class);
                // Shows the server's message and stays here with the fields unchanged.
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
