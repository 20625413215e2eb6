/*
 * Screen for binding a bank card. It shows the saved customer name and ID number in masked form,
 * collects a card number, phone and SMS code, and sends them to two endpoints in turn. The three
 * text watchers and the agreement checkbox each set one boolean flag and then call denglu, which
 * picks the next button's background from those four flags. Tapping the code button posts
 * bindApply, and on success jishi60 runs a countdown that blocks further requests through timeok.
 * Tapping next, once all four flags hold, posts bindConfirm, which on success opens the message
 * screen and closes both this screen and the face-ID result screen, while back, from the key or
 * the title, goes through the leave dialog.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.example.cjn.atwlsh.View.KeyBoardShowListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Views are assigned by AT_BangKa_Activity_ViewBinding, which also routes the listed view clicks
 * to onclick.
 */
public class AT_BangKa_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_bangka_name)
    TextView at_bangka_name;
    @BindView(R.id.at_bangka_cord)
    TextView at_bangka_cord;
    @BindView(R.id.at_bangka_kahao)
    EditText at_bangka_kahao;
    @BindView(R.id.at_bangka_kahao_img)
    ImageView at_bangka_kahao_img;
    @BindView(R.id.at_bangka_photo)
    EditText at_bangka_photo;
    @BindView(R.id.at_bangka_photo_img)
    ImageView at_bangka_photo_img;
    @BindView(R.id.at_next)
    TextView at_next;
    @BindView(R.id.at_bangka_chebox)
    CheckBox at_bangka_chebox;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;
    @BindView(R.id.at_bangka_code)
    TextView at_bangka_code;
    @BindView(R.id.at_bangka_yanzhengma)
    EditText at_bangka_yanzhengma;

    /**
     * Each of these four flags records one input rule being met; denglu reads all four, so every
     * change to one is followed by a call to denglu.
     */
    public boolean isKa = false;
    public boolean isPhone = false;
    public boolean isCode = false;
    public boolean ischock = false;
    /**
     * True while the soft keyboard is visible, set by the listener registered in initView; the
     * title back button reads it to decide whether to hide the keyboard first.
     */
    public boolean isshow =false;


    //计时器
    private Timer timer1;
    /**
     * Both are created anew for each countdown in jishi60 and nulled when it ends or in onDestroy;
     * null means no countdown is running.
     */
    private TimerTask timerTask;


    /**
     * Starts the screen with an empty extras bundle, so nothing is passed in; the name and ID
     * shown are read from App.settings instead.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_BangKa_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_bangka;
    }

    /**
     * Replaced by the parsed body of each error response; only its message is used, for a toast.
     */
    ErrorBean errorBean = new ErrorBean();

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // The hint is wrapped in a span so its size is fixed at 16sp, apart from the text size the
        // field uses for typed input.
        SpannableString ss = new SpannableString("请输入短信验证码");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        at_bangka_yanzhengma.setHint(new SpannableString(ss));

        // Confirming the leave dialog dismisses it first and then finishes the activity, so the
        // dialog window is closed before the screen goes.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });

        // Both values default to empty strings when not stored, which keeps the masking below from
        // working on null.
        String custName_str = App.settings.getString("custName", "");
        String idCard_str = App.settings.getString("idCard", "");
        StringBuilder sb1 = new StringBuilder(custName_str);
        // Replaces only the first character, e.g. a two-character name becomes "*" followed by its
        // second character; an empty name yields just "*", since replacing at index 0 of an empty
        // builder inserts.
        sb1.replace(0, 1, "*");

        StringBuilder sb2 = new StringBuilder(idCard_str);
        // mask everything after the first 12 digits
        if (idCard_str.length() >= 12) {
            // For an 18-character ID the first 12 stay and the last 6 become six stars, so the
            // length stays 18; a 15-character ID also ends up 18 long, and anything shorter than
            // 12 is shown in full.
            sb2.replace(12, idCard_str.length(), "******");
        }

        at_bangka_name.setText("" + sb1.toString());
        at_bangka_cord.setText("" + sb2.toString());


        // TDialog must run here so TimeDialog exists before the agreement link is tapped; onclick
        // calls show on it without a null check.
        initEdtext();
        TDialog();



        // Mirrors keyboard visibility into isshow; the log calls only trace the change.
        new KeyBoardShowListener(this).setKeyboardListener(
                new KeyBoardShowListener.OnKeyboardVisibilityListener() {
                    @Override
                    public void onVisibilityChanged(boolean visible) {
                        if(visible == true){
                            isshow =true;
                            LogE.LogCs("111");
                        }
                        else {
                            LogE.LogCs("222");
                            isshow=false;
                        }
                    }
                }, this);
    }

    public void initEdtext() {
        at_bangka_kahao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty card number counts as valid here, with no length or digit check;
                // the clear icon is shown only while there is text.
                if (editable.length() > 0) {
                    at_bangka_kahao_img.setVisibility(View.VISIBLE);
                    isKa = true;
                    denglu();
                } else {
                    at_bangka_kahao_img.setVisibility(View.INVISIBLE);
                    isKa = false;
                    denglu();
                }

            }
        });


        at_bangka_photo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    at_bangka_photo_img.setVisibility(View.VISIBLE);
                } else {
                    at_bangka_photo_img.setVisibility(View.INVISIBLE);
                }

                // The clear icon follows mere length, while isPhone needs Utils.isMobileNum to
                // accept the whole text, so a partly typed number shows the icon but keeps the
                // next button in its first background.
                if (Utils.isMobileNum(editable.toString()) == true) {
                    isPhone = true;
                    denglu();
                } else {
                    isPhone = false;
                    denglu();
                }
            }
        });

        at_bangka_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly six characters are required; five or seven both leave isCode false.
                if (editable.length() == 6) {
                    isCode = true;
                    denglu();
                } else {
                    isCode = false;
                    denglu();
                }
            }
        });
        at_bangka_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the agreement hides at_xieyi_rl with INVISIBLE, which keeps its space
                // in the layout so the rest of the screen does not shift.
                if (isChecked == true) {
                    ischock = true;
                    denglu();
                    at_xieyi_rl.setVisibility(View.INVISIBLE);
                } else {
                    ischock = false;
                    denglu();
                    at_xieyi_rl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Chooses the next button's background: the second drawable only when isKa, isPhone, isCode
     * and ischock are all true, the first in every other case. For example, card and valid phone
     * filled and a 6-character code but the box unchecked still gives the first drawable. It only
     * sets the background.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        if (isKa == false) {
            at_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp));
        } else {
            if (isPhone == false) {
                at_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp));
            } else {
                if (isCode == false) {
                    at_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp));
                } else {
                    if (ischock == false) {
                        at_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp));
                    } else {
                        at_next.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp));
                    }
                }
            }
        }
    }

    /**
     * Intercepts the hardware back key on its down event and returns true to consume it, so the
     * activity is finished only through the leave dialog's confirm action; other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            at_sx_back_dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels the countdown task and timer so no further ticks are posted to this destroyed
     * activity, then resets timeok and the code button's label and color.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;
        at_bangka_code.setText("获取验证码");
        at_bangka_code.setTextColor(ContextCompat.getColor(this, R.color.c333333));
    }

    /**
     * True when a new SMS code may be requested; jishi60 sets it false and the countdown's final
     * tick sets it back.
     */
    boolean timeok = true;

    /**
     * One click handler for all six bound views, dispatched by view id.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_next, R.id.at_title_back, R.id.at_bangka_code, R.id.at_bangka_kahao_img, R.id.at_bangka_photo_img,R.id.at_xieyi_tv1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                // Hides the keyboard only when the listener reported it open, then shows the leave
                // dialog.
                if(isshow==true){
                    hideInput();
                }
                at_sx_back_dialog.show();
                break;
            // Checks run in order, card first, then phone, each with its own toast; when both pass
            // but a countdown is running, timeok is false and the tap is ignored without a
            // message.
            case R.id.at_bangka_code:
                if (isKa == true) {
                    if (isPhone == true) {
                        if (timeok) {
                            Api_bindApply();
                        }
                    } else {
                        AT_Toast.AT_Toast("请输入正确的手机号");
                    }
                } else {
                    AT_Toast.AT_Toast("请输入银行卡号");
                }
                break;
            // Clearing the text fires the field's watcher, which hides this icon and updates the
            // flag and the button.
            case R.id.at_bangka_kahao_img:
                at_bangka_kahao.setText("");
                break;
            case R.id.at_bangka_photo_img:
                at_bangka_photo.setText("");
                break;
            case R.id.at_next:
                // Sends only when card, phone, code and agreement all hold, as denglu shows.
                if (isKa == true && isPhone == true && isCode == true && ischock == true) {
                    Api_bindConfirm();
                }
                break;
            case R.id.at_xieyi_tv1:
                TimeDialog.show();
                break;
        }
    }


    /**
     * Bottom dialog listing the two agreements; built once in TDialog and shown by the
     * at_xieyi_tv1 click.
     */
    BottomDialog TimeDialog;

    /**
     * Inflates the agreement layout and wires its three entries: two open AT_Web_Activity with a
     * url and a title extra and then dismiss the dialog, the third only dismisses.
     */
    public void TDialog() {
        //创建TimeDialog视图
        View communicationView = View.inflate(this, R.layout.at_bangka_hetong, null);
        communicationView.findViewById(R.id.at_ht_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The first agreement's address carries the stored name, ID number and
                // Utils.toDay() as query parameters, so the page is built for this customer when
                // it is opened.
                bundle.putString("url", "https://www.contracts.example/contract/agreement/CCS_7.html?name="+ App.settings.getString("custName","")+"&idNo="+App.settings.getString("idCard","")+"&sign_date="+ Utils.toDay());
                bundle.putString("title", "《账户服务协议》");
                Intent intent = new Intent(AT_BangKa_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });
        communicationView.findViewById(R.id.at_ht_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.contracts.example/contract/agreement/CCS_2.html");
                bundle.putString("title", "《委托扣款协议》");
                Intent intent = new Intent(AT_BangKa_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });
        communicationView.findViewById(R.id.at_ht_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeDialog.dismiss();
            }
        });
        TimeDialog = new BottomDialog(AT_BangKa_Activity.this);
        TimeDialog.setContentView(communicationView);
        // Touches outside do not close it, so it closes through one of its three entries.
        TimeDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Posts the trimmed card number and phone to request an SMS code; the loading dialog is
     * dismissed on every outcome.
     */
    public void Api_bindApply() {

        ShowLoadDialog();

        HashMap<String, String> params = new HashMap<>();
        // key16 gets a fresh value from Utils.getRandomValue on every request.
        params.put("key16", Utils.getRandomValue());
        params.put("bankCard", "" + at_bangka_kahao.getText().toString().trim());
        params.put("phone", "" + at_bangka_photo.getText().toString().trim());

        OkhttpUtil.okHttpPost("https://api.lender.example/smileCashLoanApi/certify/bindApply", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A transport failure only closes the loading dialog; no message is shown and no
                // countdown starts, so the user can tap again.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The countdown starts only after a successful response.
                jishi60();
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Error bodies are parsed as ErrorBean and its message is toasted; timeok stays
                // true, so a new request is allowed at once.
                errorBean = gson.fromJson(s, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Sends the same card and phone plus the typed code to confirm the binding.
     */
    public void Api_bindConfirm() {

        ShowLoadDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("key16", Utils.getRandomValue());
        params.put("bankCard", "" + at_bangka_kahao.getText().toString().trim());
        params.put("phone", "" + at_bangka_photo.getText().toString().trim());
        params.put("messageCode", "" + at_bangka_yanzhengma.getText().toString().trim());

        OkhttpUtil.okHttpPost("https://api.lender.example/smileCashLoanApi/certify/bindConfirm", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                Intent intent = new Intent(AT_BangKa_Activity.this, AT_Message_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                // On success this closes the face-ID result screen through its static reference
                // and then this screen, so neither remains behind the message screen.
                AT_FaceID_Ok_Activity.at_faceID_ok_activity.finish();
                finish();
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(s, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Runs the resend countdown. The timer fires at once and then every 1000 ms, and each tick is
     * posted to the UI thread because views may only be changed there. cnt starts at 60 and is
     * printed before it is decremented, so labels go from 60s down to 0s over 61 ticks; on the
     * 62nd tick cnt is -1, the button is reset and both timer objects are cancelled and nulled.
     */
    public void jishi60() {
        // Set before scheduling, so any tap on the code button from now on is refused until the
        // last tick.
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = 60;

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cnt >= 0) {
                                at_bangka_code.setText(cnt-- + "s后重新获取");
                                at_bangka_code.setTextColor(ContextCompat.getColor(AT_BangKa_Activity.this, R.color.c999999));
                            } else {
                                timeok = true;
                                at_bangka_code.setText("获取验证码");
                                at_bangka_code.setTextColor(ContextCompat.getColor(AT_BangKa_Activity.this, R.color.c333333));
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        } catch (Exception ex) {
                            // Any exception in a tick is logged instead of being thrown on the UI
                            // thread.
                            LogE.LogE("看看这个Exception：  " + ex);
                        }
                    }
                });
            }
        };
        timer1.schedule(timerTask, 0, 1000);
    }
}
