/*
 * Collects a feedback message and posts it to a server. A text watcher keeps the character counter
 * and the submit button's look in step with the input and sets isclick, while a keyboard
 * visibility listener keeps isshow current and clears focus when the keyboard closes. onclick
 * reads both flags to decide whether to hide the keyboard first and whether to submit at all.
 * Api_opinion shows a loading dialog and posts the trimmed text with a random value and the
 * version name; every callback dismisses the dialog, and success toasts and closes the screen
 * three seconds later.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.KeyBoardShowListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class AT_FanKui_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_my_fankui)
    TextView at_my_fankui;
    @BindView(R.id.tv_num)
    TextView tvNumber;
    @BindView(R.id.et_input_message)
    EditText messageTextView;// 评论内容
    private InputMethodManager imm;
    /**
     * The LengthFilter set in initAll also uses 200, so while both stay equal typed text never
     * exceeds maxNumber.
     */
    private int minNumber = 5;
    private int maxNumber = 200;
    /**
     * Written only by the text watcher and read by onclick to gate submission.
     */
    public boolean isclick = false;//是否可以点击
    /**
     * Mirrors keyboard visibility from KeyBoardShowListener; onclick hides the keyboard only when
     * this is true.
     */
    public boolean isshow = false;//软键盘是否显示

    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_FanKui_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Keyboard handling by the status-bar library is off here; keyboard state is tracked by
        // KeyBoardShowListener in initAll instead.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_my_fankui);
        initAll();
    }
    @SuppressLint("WrongConstant")
    public void initAll() {
        // Starts with no focus and no cursor, so the field looks idle until the user taps it.
        messageTextView.clearFocus();
        messageTextView.setCursorVisible(false);

        KeyBoardShowListener keyBoardShowListener = new KeyBoardShowListener(this);
        keyBoardShowListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {  //软键盘弹出
                if (isOpen) {
                    isshow = true;
                    LogE.LogCs("111");
                } else {
                    LogE.LogCs("222");
                    isshow = false;
                    messageTextView.clearFocus();
                    messageTextView.setCursorVisible(false);

                }
            }
        }, this);
        messageTextView.setOnClickListener(new View.OnClickListener() {
            //获取焦点
            @Override
            public void onClick(View v) {
                // A tap restores focus and cursor; both are undone when the keyboard closes.
                messageTextView.requestFocus();
                messageTextView.setFocusableInTouchMode(true);
                messageTextView.setFocusable(true);
                messageTextView.setCursorVisible(true);
            }
        });
        messageTextView.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NewApi")
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length including spaces, so "  abcd  " shows 8 yet
                // stays disabled because its trimmed length 4 is below 5.
                tvNumber.setText(s.length() + "");
                // Bounds are inclusive: 5 characters without the leading and trailing spaces and
                // 200 in all both enable submit, and empty or blank text disables it.
                if(s.toString().trim().length()>=minNumber&&s.length()<=maxNumber){
                    isclick = true;
                    // Only the button background changes here; isclick is what actually lets
                    // onclick submit.
                    at_my_fankui.setBackground(getResources().getDrawable(R.drawable.at_cfaa93a_5dp));
                }else {
                    isclick = false;
                    at_my_fankui.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        //过滤表情符号
        InputFilter emojiFilter = new InputFilter() {
            // Matches characters in two surrogate-pair ranges and the U+2600 to U+27FF symbol
            // range.
            Pattern pattern = Pattern.compile(
                    "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher m = pattern.matcher(source);
                // Returning "" drops the whole inserted chunk, not only the matched character, so
                // pasting "ok" followed by a matched symbol inserts nothing; null keeps the input
                // as typed.
                if (m.find()) {
                    return "";
                }
                return null;

            }
        };
        // setFilters replaces any filters from the layout; the emoji filter runs first, then the
        // 200-character cap.
        messageTextView.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(200)});
    }
    @Override
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state rather than only hiding it, which is why
        // callers check isshow first; on a hidden keyboard it could open it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back,R.id.at_my_fankui})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.at_title_back:
                if(isshow){
                    hideInput();
                }
                finish();
                break;
            case R.id.at_my_fankui:
                // Taps while the text is out of bounds do nothing and show no message.
                if(isclick){

                    if(isshow){
                        hideInput();
                    }
                    Api_opinion();
                }
                break;
        }
    }



    public void Api_opinion() {
        ShowLoadDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("key16", Utils.getRandomValue());
        // The trimmed text is sent, the same text the 5-character minimum counts.
        params.put("content", messageTextView.getText().toString().trim() + "");
        params.put("versionCode", Utils.getVerName(this) + "");
        OkhttpUtil.okHttpPost("https://www.app-host.example/shopApi/appconfig/opinion", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("提交成功");
                // A one-shot Timer waits 3000 ms so the toast can be read, then finishes the
                // screen and cancels itself so its thread ends.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                        timer.cancel();
                    }
                }, 3000);
            }

            @Override
            public void Errordata(String data) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The error payload is parsed as ErrorBean JSON and its msg is shown; a null msg
                // shows as "null" because of the string concatenation.
                ErrorBean errorBean = gson.fromJson(data, ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_my_fankui;
    }
}
