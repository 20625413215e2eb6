/*
 * Contact details step of the credit authorization: work type, employer and work address, home
 * address, and one emergency contact whose relation is chosen from a list. The work type, the two
 * areas and the relation come from public/dictionary (types work, area, relation) and are picked
 * in a bottom sheet. Next checks every field and the contact's mobile number, sends them to
 * customer/contact and then opens the agreement screen. Back goes through the leave dialog.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Dictionary_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.API;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import okhttp3.Call;

/**
 * at_sx_back_dialog, hideInput and the loading-dialog calls are inherited from BaseActivity.
 */
public class AT_Message_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_message_work)
    TextView at_message_work;
    @BindView(R.id.atmessage_work_name)
    EditText atmessage_work_name;
    /**
     * Shows the chosen work area name, which Api_contact sends as is; it stays empty until a pick,
     * and Next rejects an empty value.
     */
    @BindView(R.id.at_message_work_address)
    TextView at_message_work_address;
    @BindView(R.id.at_message_work_alladd)
    EditText at_message_work_alladd;
    @BindView(R.id.at_message_home_address)
    TextView at_message_home_address;
    @BindView(R.id.at_message_home_alladd)
    EditText at_message_home_alladd;
    @BindView(R.id.at_message_lxr_name)
    EditText at_message_lxr_name;
    @BindView(R.id.at_message_gx)
    TextView at_message_gx;
    /**
     * The contact's mobile number, checked by Utils.isMobileNum only after every other field
     * passes.
     */
    @BindView(R.id.at_message_photo)
    EditText at_message_photo;

    /**
     * Codes of the chosen work type and relation; "" until chosen. The areas are sent by name.
     */
    public String workCode = "";
    public String relationCode = "";

    /**
     * The open choice sheet, replaced each time a list is shown.
     */
    public BottomDialog ListDialog;

    /**
     * Starts the screen with an empty extras bundle, because this step needs no input.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Message_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_message;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // Confirming the leave dialog closes this step; the back key and the title back button
        // both open that same dialog.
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
        // Only the back key's down event is taken here; the up event and every other key go to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.at_title_back, R.id.at_message_work_click, R.id.at_message_work_address_rl,
            R.id.at_message_home_address_rl, R.id.at_message_gx_rl, R.id.at_next})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                // The keyboard is closed before the leave dialog shows.
                hideInput();
                at_sx_back_dialog.show();
                break;
            case R.id.at_message_work_click:
                // Each tap fetches its list again. Both area rows use the "area" type but write
                // into their own TextView.
                Api_dictionary("work", "工作类型", at_message_work);
                break;
            case R.id.at_message_work_address_rl:
                Api_dictionary("area", "单位所在地区", at_message_work_address);
                break;
            case R.id.at_message_home_address_rl:
                Api_dictionary("area", "居住所在地区", at_message_home_address);
                break;
            case R.id.at_message_gx_rl:
                Api_dictionary("relation", "与联系人关系", at_message_gx);
                break;
            case R.id.at_next:
                // Work type and relation are checked by their codes, the two areas by their shown
                // text, and the typed fields after trimming, so a work name of only spaces fails.
                // One toast covers all eight fields, and the phone check runs only once they all
                // pass.
                if (workCode.length() == 0
                        || atmessage_work_name.getText().toString().trim().length() == 0
                        || at_message_work_address.getText().toString().length() == 0
                        || at_message_work_alladd.getText().toString().trim().length() == 0
                        || at_message_home_address.getText().toString().length() == 0
                        || at_message_home_alladd.getText().toString().trim().length() == 0
                        || at_message_lxr_name.getText().toString().trim().length() == 0
                        || relationCode.length() == 0) {
                    AT_Toast.AT_Toast("请填写完整的信息");
                } else if (!Utils.isMobileNum(at_message_photo.getText().toString().trim())) {
                    AT_Toast.AT_Toast("请输入正确的联系人手机号");
                } else {
                    Api_contact();
                }
                break;
        }
    }

    /**
     * Holds the last parsed error body; each Errordata replaces it.
     */
    ErrorBean errorBean = new ErrorBean();

    /**
     * Fetches one dictionary type and shows its names in a bottom sheet titled title; a tap writes
     * the name into textView and, for work and relation, keeps the code.
     */
    public void Api_dictionary(final String type, final String title, final TextView textView) {
        // Each of the three callbacks dismisses the loading dialog.
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        // A fresh random key16 is sent with each request.
        params.put("key16", Utils.getRandomValue());
        params.put("type", type);

        OkhttpUtil.okHttpPost(API.dictionary, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Dictionary_Entry entry = new Gson().fromJson(response, AT_Dictionary_Entry.class);
                // The sheet is built only after a successful response; a failure or an error
                // leaves the target field unchanged.
                Dialog_List(type, title, textView, entry);
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                // The server's error body is parsed for the message shown in the toast.
                errorBean = new Gson().fromJson(s, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Adds one inflated row per dictionary entry, in the order returned; with an empty list the
     * sheet shows only the title and the back button.
     */
    public void Dialog_List(final String type, String title, final TextView textView, AT_Dictionary_Entry entry) {
        View view = View.inflate(this, R.layout.at_message_dialog, null);
        ((TextView) view.findViewById(R.id.at_message_dialog_title)).setText(title);
        LinearLayout list = (LinearLayout) view.findViewById(R.id.at_message_dialog_list);
        for (final AT_Dictionary_Entry.DataBean.DictionaryBean bean : entry.getData().getDictionary()) {
            TextView item = (TextView) View.inflate(this, R.layout.at_message_item, null);
            item.setText(bean.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setText(bean.getName());
                    // Work and relation keep the code as well as the name. An area pick keeps only
                    // the shown name, which is what Api_contact sends.
                    if (type.equals("work")) {
                        workCode = bean.getCode();
                    }
                    if (type.equals("relation")) {
                        relationCode = bean.getCode();
                    }
                    // Dismisses through the field, which already holds this sheet: ListDialog is
                    // assigned below before show(), and a row can only be tapped after show().
                    ListDialog.dismiss();
                }
            });
            list.addView(item);
        }
        view.findViewById(R.id.at_message_dialog_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialog.dismiss();
            }
        });
        // Assigned before show(), because the row and back listeners dismiss through this field
        // when they are clicked.
        ListDialog = new BottomDialog(this);
        ListDialog.setContentView(view);
        // A touch outside the sheet closes it without changing the field.
        ListDialog.setCanceledOnTouchOutside(true);
        ListDialog.show();
    }

    /**
     * Sends the nine values that Next validated: codes for work type and relation, names for both
     * areas, and trimmed text for the typed fields.
     */
    public void Api_contact() {
        ShowLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("workType", workCode);
        params.put("workName", atmessage_work_name.getText().toString().trim());
        // The area names come only from the picker, so they are sent untrimmed.
        params.put("workArea", at_message_work_address.getText().toString());
        params.put("workAddress", at_message_work_alladd.getText().toString().trim());
        params.put("homeArea", at_message_home_address.getText().toString());
        params.put("homeAddress", at_message_home_alladd.getText().toString().trim());
        params.put("contactName", at_message_lxr_name.getText().toString().trim());
        params.put("contactRelation", relationCode);
        params.put("contactPhone", at_message_photo.getText().toString().trim());

        OkhttpUtil.okHttpPost(API.contact, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Intent intent = new Intent(AT_Message_Activity.this, AT_ShouQuan_Web_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                // finish() removes this step, so going back from the next screen does not return
                // here.
                finish();
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                errorBean = new Gson().fromJson(s, ErrorBean.class);
                // Shows the server's message and stays on this step with the fields unchanged.
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
